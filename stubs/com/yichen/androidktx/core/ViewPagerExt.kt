// Stand-in for the AndroidKTX library's ViewPager2 extension (com.yichen.androidktx.core.bindFragment):
// pages the given fragments with a FragmentStateAdapter of the activity.
package com.yichen.androidktx.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.bindFragment(activity: FragmentActivity, fragments: List<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }
    return this
}
