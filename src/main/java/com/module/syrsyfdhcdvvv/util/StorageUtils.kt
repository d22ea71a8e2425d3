/*
 * Reads the total and available bytes of the data directory's filesystem through StatFs; available
 * counts the bytes the app can use.
 */
package com.module.syrsyfdhcdvvv.util

import android.content.Context
import android.os.Environment
import android.os.StatFs

/** The phone's own storage, in bytes. */
object StorageUtils {
    fun getTotalSpace(context: Context): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    fun getAvailableSpace(context: Context): Long = StatFs(Environment.getDataDirectory().path).availableBytes
}
