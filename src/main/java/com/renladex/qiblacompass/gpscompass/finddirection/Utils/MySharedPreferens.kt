/*
 * Wraps one private SharedPreferences file with typed setters and getters that all go through a
 * single editor created at construction. Each setter puts one value under the caller's key and
 * commits it synchronously, and each getter reads that key back with a fixed default. The methods
 * differ only in value type and default, so any setter and getter can reach the same key. An Int
 * getter on a key saved as a Boolean throws ClassCastException.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Utils

import android.content.Context
import android.content.SharedPreferences

class MySharedPreferens(context: Context) {
    private val sharedPrefs: SharedPreferences
    /**
     * Reused by every setter. commit() writes on the calling thread, and its success result is
     * ignored.
     */
    private val prefsEditor: SharedPreferences.Editor

    init {
        sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE)
        prefsEditor = sharedPrefs.edit()
    }

    fun getprimum(key: String?): Boolean {
        return sharedPrefs.getBoolean(key, false)
    }

    fun saveprimium(key: String?, state: Boolean?) {
        // state!! throws NullPointerException for a null value before anything is stored, as in
        // every setter here.
        prefsEditor.putBoolean(key, state!!)
        prefsEditor.commit()
    }

    fun setcountinue(key: String?, state: Boolean?) {
        prefsEditor.putBoolean(key, state!!)
        prefsEditor.commit()
    }

    fun getcountinue(key: String?): Boolean {
        return sharedPrefs.getBoolean(key, false)
    }

    fun setScreenOn(key: String?, state: Boolean?) {
        prefsEditor.putBoolean(key, state!!)
        prefsEditor.commit()
    }

    fun getScreenOn(key: String?): Boolean {
        return sharedPrefs.getBoolean(key, false)
    }

    fun setCurrentCity(key: String?, state: Boolean?) {
        prefsEditor.putBoolean(key, state!!)
        prefsEditor.commit()
    }

    fun getCurrentCity(key: String?): Boolean {
        // Unlike the other Boolean getters, an absent key reads as true here and in
        // get_permission.
        return sharedPrefs.getBoolean(key, true)
    }

    fun setCurrentDialer1(key: String?, state: Int?) {
        prefsEditor.putInt(key, state!!)
        prefsEditor.commit()
    }

    fun getCurrentDialer1(key: String?): Int {
        return sharedPrefs.getInt(key, 0)
    }

    fun setCurrentDialer2(key: String?, state: Int?) {
        prefsEditor.putInt(key, state!!)
        prefsEditor.commit()
    }

    fun getCurrentDialer2(key: String?): Int {
        return sharedPrefs.getInt(key, 0)
    }

    fun setCurrentDialer3(key: String?, state: Int?) {
        prefsEditor.putInt(key, state!!)
        prefsEditor.commit()
    }

    fun getCurrentDialer3(key: String?): Int {
        return sharedPrefs.getInt(key, 0)
    }

    fun setaltitude(key: String?, state: Int?) {
        prefsEditor.putInt(key, state!!)
        prefsEditor.commit()
    }

    fun getaltitude(key: String?): Int {
        return sharedPrefs.getInt(key, 0)
    }

    fun set_permission(key: String?, state: Boolean?) {
        prefsEditor.putBoolean(key, state!!)
        prefsEditor.commit()
    }

    fun get_permission(key: String?): Boolean {
        return sharedPrefs.getBoolean(key, true)
    }

    companion object {
        private const val APP_SHARED_PREFS = "Location"
    }
}
