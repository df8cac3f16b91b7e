/*
 * Shows the premium offer screen. The buy button creates a fresh AppBillingUtils bound to this
 * activity and calls purchase with the product id "remove_ads". The close button only finishes the
 * activity.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.ActivityPremiumScreenBinding

class PremiumScreenActivity : AppCompatActivity() {

    lateinit var binding: ActivityPremiumScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        clicklistners()
    }

    private fun clicklistners() {
        binding.buybtn.setOnClickListener {
            // A new AppBillingUtils is built on every tap rather than kept in a field.
            AppBillingUtils(this).purchase(this, "remove_ads")
        }
        binding.closebtn.setOnClickListener {
            finish()
        }
    }
}
