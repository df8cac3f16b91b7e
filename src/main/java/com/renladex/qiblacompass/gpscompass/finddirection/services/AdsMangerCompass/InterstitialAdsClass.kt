package com.renladex.qiblacompass.gpscompass.finddirection.services.AdsMangerCompass

import android.app.Activity
import android.content.Context

import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Shows an interstitial before an action for non-premium users. The action runs once: at once for
 * premium users, else when the ad is dismissed or fails to load or show.
 */
object InterstitialAdsClass {
    /** Read by OpenAppAd so an app-open ad never shows over an interstitial. */
    var isInterstitalIsShowing = false

    fun request_interstitial(context: Context, activity: Activity, adUnitId: String, action: () -> Unit) {
        if (AppBillingUtils.isPremium()) {
            action()
            return
        }
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        isInterstitalIsShowing = true
                    }

                    override fun onAdDismissedFullScreenContent() {
                        isInterstitalIsShowing = false
                        action()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        isInterstitalIsShowing = false
                        action()
                    }
                }
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                action()
            }
        })
    }
}
