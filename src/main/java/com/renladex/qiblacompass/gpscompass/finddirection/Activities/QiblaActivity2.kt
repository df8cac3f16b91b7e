/*
 * Displays the activity_qibla2 layout, inflated straight from its resource id, with no binding,
 * listeners or other logic of its own.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renladex.qiblacompass.gpscompass.finddirection.R

class QiblaActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qibla2)
    }
}
