/*
 * Loads and shows a single app-open ad for the application, passing its callbacks through the ads
 * SDK. The constructor registers this object for activity lifecycle callbacks and process
 * lifecycle events, so the most recently started or resumed activity is tracked as the place to
 * show the ad. Either fetchAd overload starts at most one load at a time, guarded by
 * isAdrequestSend, and keeps the result in appOpenAd. showAdIfAvailable then uses that cached ad
 * and the tracked activity, and calls its callback once the ad is dismissed, fails to show, or is
 * skipped.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.services.AdsMangerCompass

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.renladex.qiblacompass.gpscompass.finddirection.Activities.SplashActivity
import com.renladex.qiblacompass.gpscompass.finddirection.MyApp
import com.renladex.qiblacompass.gpscompass.finddirection.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import org.koin.core.component.KoinComponent

class OpenAppAd(globalClass: MyApp) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver,
    KoinComponent {

    /**
     * Updated on every start and resume, so it holds the last foregrounded activity; it is null
     * until the first activity starts.
     */
    private var currentActivity: Activity? = null
    private var myApplication: MyApp? = null
    /**
     * A non-null value means an ad is ready. It is cleared after dismissal or a failed show, so
     * the next fetch loads a new ad.
     */
    private var appOpenAd: AppOpenAd? = null
    private var isShowingAd: Boolean = false
    /**
     * True while a load is in flight. Both fetchAd overloads check it so repeated calls start no
     * duplicate request, and both load callbacks reset it.
     */
    var isAdrequestSend: Boolean = false
    private var fullScreenContentCallback: FullScreenContentCallback? = null

    init {
        this.myApplication = globalClass
        this.myApplication?.registerActivityLifecycleCallbacks(this)
        // Observing ProcessLifecycleOwner delivers app-wide ON_START events to the annotated
        // method below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun fetchAd() {
        // Returns without doing anything when an ad is already cached or still loading.
        if (isAdAvailable() || isAdrequestSend) {
            return
        }
        isAdrequestSend = true
        val loadCallback: AppOpenAd.AppOpenAdLoadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    this@OpenAppAd.appOpenAd = appOpenAd
                    isAdrequestSend = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    isAdrequestSend = false
                }
            }

        val request = getAdRequest()
        // The ad unit id comes from string resources, and the load result arrives asynchronously
        // in loadCallback.
        myApplication?.applicationContext?.getString(R.string.app_open_ad)
            ?.let { AppOpenAd.load(myApplication!!.applicationContext, it, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
        }
    }


    /**
     * Unlike the overload above, onLoad runs at once if an ad is cached, and again after a load
     * succeeds or fails. If a request is already in flight, it returns without calling onLoad.
     */
    fun fetchAd(onLoad: () -> Unit) {
        if (isAdAvailable()) {
            onLoad()
            return
        }
        if (isAdrequestSend) {
            return
        }
        isAdrequestSend = true
        val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                this@OpenAppAd.appOpenAd = appOpenAd
                isAdrequestSend = false
                onLoad()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                isAdrequestSend = false
                // A failed load still calls onLoad, so the caller can continue without an ad.
                onLoad()
            }
        }

        val request = getAdRequest()
        myApplication?.applicationContext?.getString(R.string.app_open_ad)
            ?.let { AppOpenAd.load(myApplication!!.applicationContext, it, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
        }
    }

    /**
     * Creates and returns ad request.
     */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(onAdFinished: () -> Unit) {
        // Only show ad if there is not already an app open ad or interstitial currently showing
        // and an ad is available.
        if (isShowingAd || !isAdAvailable() || InterstitialAdsClass.isInterstitalIsShowing) {
            // Skipping still calls onAdFinished right away, so the caller's flow goes on whether
            // or not an ad appears.
            onAdFinished()
            return
        }

        // The callback is rebuilt on each call so that it captures this call's onAdFinished.
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false


                onAdFinished()
            }


            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Cleared as on dismiss, so the next fetch loads a fresh ad instead of this one.
                appOpenAd = null
                onAdFinished()
            }


            override fun onAdShowedFullScreenContent() {
                // isShowingAd becomes true only once the SDK reports the ad as visible, and
                // dismissal resets it.
                isShowingAd = true

            }
        }
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback

        // Shows the ad on the activity that most recently started or resumed.
        appOpenAd!!.show(currentActivity!!)

    }

    /**
     * Check if ad exists and can be shown.
     */
    private fun isAdAvailable(): Boolean {
        // Availability rests only on a cached ad being present, with no check of its age.
        return appOpenAd != null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForegrounded() {
        if (currentActivity is SplashActivity) {
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Both the start and resume callbacks set this, so returning to an activity refreshes the
        // reference.
        currentActivity = activity

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }


}
