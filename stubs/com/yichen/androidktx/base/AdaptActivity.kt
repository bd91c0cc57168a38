// Stand-in for the AndroidKTX library's AdaptActivity (com.yichen.androidktx.base): an activity
// that sets getLayoutId() as its content, then calls initView() and initData(); its "pt" unit is
// scaled so that getDesignWidth() pt span the screen width.
package com.yichen.androidktx.base

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class AdaptActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun initData()

    open fun getDesignWidth(): Int = 360
    open fun getDesignHeight(): Int = 640

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()
        initView()
        initData()
    }

    protected open fun setContentLayout() {
        setContentView(getLayoutId())
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val metrics = res.displayMetrics
        metrics.xdpi = metrics.widthPixels * 72f / getDesignWidth()
        return res
    }
}
