/*
 * Builds the slide pager and then leaves for the next screen. onCreate makes one slide per title
 * from three parallel resource arrays and keeps the indicator images in step with the selected
 * page. finishIntro saves the flag that SplashActivity reads, so later launches skip the slides.
 * It then starts the screen picked by screenAfterIntro and finishes, so Back does not return here.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Intro

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.renladex.qiblacompass.gpscompass.finddirection.Activities.MainActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Permissions.PermissionAllowActivity
import com.renladex.qiblacompass.gpscompass.finddirection.R
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.MySharedPreferens
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.ActivityIntroductionBinding

/**
 * First-run slides. Skip, or start on the last page, marks the intro as seen and goes on.
 */
class IntroductionActivity : AppCompatActivity() {
    lateinit var binding: ActivityIntroductionBinding

    companion object {
        /**
         * Preference key shared with SplashActivity; changing it loses flags saved under the old
         * key, so the slides would show again.
         */
        const val INTRO_SEEN = "countinue"

        /** The permission screen while fine location is not granted, else the main screen. */
        fun screenAfterIntro(context: Context): Class<*> =
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            ) MainActivity::class.java else PermissionAllowActivity::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val titles = resources.getStringArray(R.array.title_slide)
        val details = resources.getStringArray(R.array.title_detaisl)
        val images = resources.obtainTypedArray(R.array.image_slide)
        // Sized by titles, so details and image_slide need at least as many entries; getResourceId
        // gives 0 for an entry that is not a resource.
        val slides = Array(titles.size) { ItemInteroModel(titles[it], images.getResourceId(it, 0), details[it]) }
        images.recycle()
        binding.pageSlider.adapter = IntroSliderAdapter(this, slides)

        // The three indicators are fixed: a fourth page would light none of them, and with fewer
        // slides the extra ones are only ever set inactive.
        val indicators = listOf(binding.indicatorFirst, binding.indicatorSecond, binding.indicatorThree)
        binding.pageSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicators.forEachIndexed { index, indicator ->
                    indicator.setImageResource(
                        if (index == position) R.drawable.active_indicator_slider else R.drawable.inactive_indicator_slider
                    )
                }
            }
        })

        binding.skip.setOnClickListener { finishIntro() }
        binding.startBtn.setOnClickListener {
            if (binding.pageSlider.currentItem == slides.size - 1) {
                finishIntro()
            } else {
                // Setting currentItem also fires onPageSelected, which moves the active indicator.
                binding.pageSlider.currentItem += 1
            }
        }
    }

    private fun finishIntro() {
        MySharedPreferens(this).setcountinue(INTRO_SEEN, true)
        startActivity(Intent(this, screenAfterIntro(this)))
        finish()
    }
}
