package com.renladex.qiblacompass.gpscompass.finddirection

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The run command (see README): starts the manifest's MAIN/LAUNCHER activity as Android does, then
 * each activity that one opens in turn, printing each one's class and the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent?.component != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            idle()
            println("== ${type.name}")
            shownTexts(activity.window.decorView).forEach { println("   $it") }
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
