/*
 * Shows a dialog listing two country dialing codes and records which one the user taps.
 * onCreateView inflates the layout, onViewCreated binds it and then runs initView, which fills a
 * CountryCodeAdapter and wires the cancel and item click handlers. Every access to binding goes
 * through the current view, so it only works between onViewCreated and onDestroyView. A tap stores
 * a country type in EventTracker and closes the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.fox.R
import com.live.fox.common.BaseDialogFragment
import com.live.fox.databinding.DialogCountryCodeSelectBinding
import com.live.fox.ui.login.CountryCodeAdapter
import app.country.CountryEntity
import app.user.EventTracker
import decoration.SpaceItemDecoration
import com.live.fox.utils.DensityUtils

class CountryCodeSelectDialog : BaseDialogFragment() {
    private val tagName = "CountryCodeSelectDialog"
    override fun getRequestTag(): String = tagName

    companion object {
        /**
         * Stores the given code in the arguments under "code"; the dialog itself never reads it
         * back.
         */
        fun newInstance(code: String): CountryCodeSelectDialog {
            val fragment = CountryCodeSelectDialog()
            val args = Bundle().apply {
                putString("code", code)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Looks the binding up from requireView() on each read, so reading it before the view exists
     * or after it is destroyed throws.
     */
    val binding: DialogCountryCodeSelectBinding
        get() = DataBindingUtil.bind<DialogCountryCodeSelectBinding>(requireView())!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_country_code_select, container, false)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches a binding to the inflated view before initView reads binding through the getter
        // above.
        DataBindingUtil.bind<ViewDataBinding>(view)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener(this::dismissOnClick)
        val mAdapter = CountryCodeAdapter()
        // The display names come from string resources, so they follow the current locale.
        val mData = arrayOf(
            CountryEntity(
                this.getString(R.string.country_china),
                "+86"
            ), CountryEntity(
                this.getString(R.string.country_vn),
                "+84"
            )
        )

        mAdapter.addData(mData.toMutableList())
        val spaceDecoration: SpaceItemDecoration =
            SpaceItemDecoration(DensityUtils.dp2px(context, 10f))
        this.binding.rvCountryCode.layoutManager = LinearLayoutManager(context)
        this.binding.rvCountryCode.adapter = mAdapter
        this.binding.rvCountryCode.addItemDecoration(spaceDecoration)
        // Each item is matched by comparing its display name with the same resource string, so a
        // tap on the +86 entry sets "0", and a tap on any other row, here the +84 entry, sets "1".
        mAdapter.setOnItemClickListener() { adapter, view, position ->
            if (this.getString(R.string.country_china) == (adapter.data[position] as CountryEntity).name) {
                EventTracker.setCountryType("0")
            } else {
                EventTracker.setCountryType("1")
            }
            dismiss()
        }
    }

    private fun dismissOnClick(view: View?) {
        dismiss()
    }
}
