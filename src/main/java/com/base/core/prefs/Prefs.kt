/*
 * A process-wide singleton that reads and writes longs and booleans in one private
 * SharedPreferences file, app_prefs, fetched through AppContext on every call.
 */
package com.base.core.prefs

import android.content.Context
import android.content.SharedPreferences
import com.base.core.AppContext

/** The app's key-value store, kept in its shared preferences. */
class Prefs private constructor() {
    /**
     * This is looked up on every access, so no call may come before AppContext.init.
     */
    private val prefs: SharedPreferences
        get() = AppContext.get().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    /**
     * apply updates the in-memory values at once and writes to disk in the background.
     */
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    companion object {
        private val instance = Prefs()

        @JvmStatic
        fun getInstance(): Prefs = instance
    }
}
