/*
 * Counts calls to requestReviewIfCriteriaMet in its own preferences file. On qualifying calls it
 * asks the Play review API for a ReviewInfo, then launches the review flow on the held activity.
 * Both steps are asynchronous; only the counter update happens inline.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.services

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class AppReviewManager(private val context: Context, val activity: Activity) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("AppReviewPrefs", Context.MODE_PRIVATE)
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)

    companion object {
        private const val KEY_APP_OPEN_COUNT = "app_open_count"
        private const val OPEN_THRESHOLD = 2
    }

    fun requestReviewIfCriteriaMet() {
        val appOpenCount = sharedPreferences.getInt(KEY_APP_OPEN_COUNT, 0)

        // Ask for a review on every second launch once the threshold is reached
        if (appOpenCount >= OPEN_THRESHOLD && appOpenCount % 2 == 0) {
            requestInAppReview()
        }

        // The count is tested before it is raised: stored values 0 and 1 skip, 2 asks, 3 skips and
        // 4 asks. apply() saves in the background.
        sharedPreferences.edit().putInt(KEY_APP_OPEN_COUNT, appOpenCount + 1).apply()
    }

    private fun requestInAppReview() {
        val reviewRequest = reviewManager.requestReviewFlow()
        reviewRequest.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { }
            }
        }
    }
}
