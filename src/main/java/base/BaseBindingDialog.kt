/*
 * Gives dialog fragments a typed binding to their layout and two setup hooks. A subclass passes
 * its layout id to the constructor and supplies initView, initData and the onClick that this class
 * declares through View.OnClickListener.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose content is a data-binding layout: the binding is inflated from layoutId,
 * with this dialog as its lifecycle owner; initView then initData run once the view exists.
 */
abstract class BaseBindingDialog<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : DialogFragment(),
    View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Bound LiveData and observable fields update the views only while this dialog is at least
        // started.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    /** Drops views a subclass looked up and kept; called when its view goes. */
    open fun clearViewCache() {
    }

    /**
     * Uses requireContext, so it throws IllegalStateException when the dialog is not attached.
     */
    fun color(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)
}
