// Stand-in for the AndroidKTX library's AdaptVBActivityVB (com.yichen.androidktx.baseVB): an
// AdaptActivity whose content is the binding class named by its type argument (inflated through
// the binding's static inflate(LayoutInflater)), with this activity as the binding's lifecycle owner.
package com.yichen.androidktx.baseVB

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.yichen.androidktx.base.AdaptActivity
import java.lang.reflect.ParameterizedType

abstract class AdaptVBActivityVB<VB : ViewDataBinding> : AdaptActivity() {

    lateinit var binding: VB

    override fun getLayoutId(): Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun setContentLayout() {
        var type = javaClass.genericSuperclass
        var cls: Class<*> = javaClass
        while (!(type is ParameterizedType && type.rawType == AdaptVBActivityVB::class.java)) {
            cls = cls.superclass
            type = cls.genericSuperclass
        }
        val vbClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = vbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }
}
