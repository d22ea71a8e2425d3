/*
 * Holds the application Context for code that has none; calling get before init throws
 * UninitializedPropertyAccessException.
 */
package com.base.core

import android.content.Context

/** The application context, set up by the app when it starts. */
object AppContext {
    private lateinit var context: Context

    fun init(context: Context) {
        // Storing applicationContext avoids keeping an Activity alive.
        this.context = context.applicationContext
    }

    fun get(): Context = context
}
