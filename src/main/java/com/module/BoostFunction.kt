/*
 * A closed, serializable set of function constants that works like an enum. The private
 * constructor allows only the companion's instances, and readResolve maps a deserialized copy back
 * to the instance with the same name, so reference equality keeps working across intents.
 */
package com.module

import java.io.Serializable

/**
 * The app's functions, each with the name its events use.
 */
class BoostFunction private constructor(val functionName: String) : Serializable {
    /** Keeps one instance per function when one is read back from an intent. */
    private fun readResolve(): Any = values.first { it.functionName == functionName }

    override fun toString(): String = functionName

    companion object {
        /**
         * These names also key the usage times in preferences and title the result page, so
         * renaming one drops its stored last-used time.
         */
        @JvmField val BOOST = BoostFunction("手机加速")
        @JvmField val FILE_CLEAN_ALL = BoostFunction("垃圾清理")
        @JvmField val FILE_CLEAN_WECHAT = BoostFunction("微信专清")
        @JvmField val FILE_CLEAN_QQ = BoostFunction("QQ专清")
        @JvmField val FILE_CLEAN_SHORTVIDEO = BoostFunction("抖音专清")
        @JvmField val NOTIFICATION = BoostFunction("通知专清")
        @JvmField val BATTERY_COOL = BoostFunction("手机降温")
        @JvmField val BATTERY_OPTIMIZE = BoostFunction("电池优化")
        @JvmField val VIRUS = BoostFunction("病毒查杀")
        @JvmField val CAMERA_CHECK = BoostFunction("摄像头检测")
        @JvmField val ACCOUNT = BoostFunction("泄露检测")
        @JvmField val FILE_CLEAN_TB = BoostFunction("淘宝专清")

        /**
         * Declared after the constants so they are initialised first. This order breaks ties in
         * guidance picks, and readResolve throws NoSuchElementException for a name missing here.
         */
        val values = listOf(BOOST, FILE_CLEAN_ALL, FILE_CLEAN_WECHAT, FILE_CLEAN_QQ, FILE_CLEAN_SHORTVIDEO,
            NOTIFICATION, BATTERY_COOL, BATTERY_OPTIMIZE, VIRUS, CAMERA_CHECK, ACCOUNT, FILE_CLEAN_TB)
    }
}
