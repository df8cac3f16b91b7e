/*
 * Loads one native ad with the unit id from the native_advance string. When the ad arrives, it
 * inflates layoutRes as a NativeAdView, copies the ad's headline, body, call-to-action and icon
 * into the views with the matching ids, and puts that view in the container. A failed load only
 * hides the container. Until either callback runs, the container keeps its earlier children and
 * visibility.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.services.AdsMangerCompass

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.renladex.qiblacompass.gpscompass.finddirection.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Fills a container with a native ad inflated from layoutRes; the container is hidden when no ad
 * comes.
 */
object NativeMediumAd {
    fun loadNativeMediumAd(activity: Activity, container: FrameLayout, layoutRes: Int) {
        AdLoader.Builder(activity, activity.getString(R.string.native_advance))
            .forNativeAd { ad ->
                val adView = activity.layoutInflater.inflate(layoutRes, container, false) as NativeAdView
                adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline).apply { text = ad.headline }
                adView.bodyView = adView.findViewById<TextView>(R.id.ad_body).apply { text = ad.body }
                adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action).apply { text = ad.callToAction }
                adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon).apply { setImageDrawable(ad.icon?.drawable) }
                adView.setNativeAd(ad)
                // Clearing first makes a second load replace the earlier ad instead of stacking
                // beside it.
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    container.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
