// Stand-in for the AndroidKTX library's PagerLazyFragment (com.yichen.androidktx.base): a fragment
// for pagers that inflates getLayoutId() and runs initData() then initView() the first time it is
// shown (resumed), again after its view was destroyed.
package com.yichen.androidktx.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class PagerLazyFragment : Fragment() {

    private var initialized = false

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            initialized = true
            initData()
            initView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
    }
}
