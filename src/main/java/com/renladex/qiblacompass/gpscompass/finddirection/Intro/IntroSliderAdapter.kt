/*
 * Feeds a ViewPager2 one IntroFragment per entry of slider, so the page count equals the array
 * size and an empty array gives no pages. Each page is built through newInstance.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class IntroSliderAdapter(activity: FragmentActivity,private val slider : Array<ItemInteroModel>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return slider.size
    }

    override fun createFragment(position: Int): Fragment {
        return IntroFragment.newInstance(slider[position])
    }
}
