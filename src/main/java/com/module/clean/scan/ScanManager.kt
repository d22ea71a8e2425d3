/*
 * startScan marks a function SCANNING and queues a walk of its folders on one worker thread. After
 * each folder it posts the folder path and the running byte total to the listeners. At the end it
 * stores the size, sets SCAN_FINISH and posts a ScanResult. getState and getSize read the stored
 * values, so callers can show the last result without listening.
 */
package com.module.clean.scan

import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.module.BoostFunction
import com.module.clean.result.ScanResult
import java.io.File
import java.util.concurrent.Executors

/**
 * Scans, off the main thread, the folders on external storage where each junk function's files
 * lie, and keeps each function's state and size. Listeners are called on the main thread.
 */
class ScanManager private constructor() {
    interface ScanListener {
        fun onScanResult(function: BoostFunction, scanResult: ScanResult)
        fun onScanProgress(function: BoostFunction, progress: Long)
        fun onScanPath(function: BoostFunction, path: String)
    }

    enum class ScanState { IDLE, SCANNING, SCAN_FINISH }

    /**
     * FILE_CLEAN_ALL scans every other entry's folders plus the thumbnail folder, so its size
     * covers theirs.
     */
    private val folders = mapOf(
        BoostFunction.FILE_CLEAN_WECHAT to listOf("tencent/MicroMsg", "Android/data/com.tencent.mm/cache"),
        BoostFunction.FILE_CLEAN_QQ to listOf("tencent/MobileQQ", "Android/data/com.tencent.mobileqq/cache"),
        BoostFunction.FILE_CLEAN_SHORTVIDEO to listOf("Android/data/com.ss.android.ugc.aweme/cache"),
        BoostFunction.FILE_CLEAN_TB to listOf("Android/data/com.taobao.taobao/cache")
    ).let { it + (BoostFunction.FILE_CLEAN_ALL to it.values.flatten() + "DCIM/.thumbnails") }

    /**
     * One worker thread: scans run one after another in call order, never in parallel.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<ScanListener>()
    private val states = mutableMapOf<BoostFunction, ScanState>()
    private val sizes = mutableMapOf<BoostFunction, Long>()

    fun addListener(listener: ScanListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ScanListener) {
        listeners.remove(listener)
    }

    /**
     * IDLE for a function that was never started here.
     */
    fun getState(function: BoostFunction): ScanState = states[function] ?: ScanState.IDLE

    /**
     * 0 until a scan of that function has finished; after that, the last finished total.
     */
    fun getSize(function: BoostFunction): Long = sizes[function] ?: 0L

    fun startScan(function: BoostFunction) {
        // Functions without folders, such as BOOST, return here with their state untouched.
        val paths = folders[function] ?: return
        // Set on the calling thread before the work is queued, so getState reports SCANNING at
        // once.
        states[function] = ScanState.SCANNING
        val root = Environment.getExternalStorageDirectory()
        executor.execute {
            var size = 0L
            var count = 0
            // One main-thread update a folder, not one a file.
            paths.map { File(root, it) }.forEach { folder ->
                folder.walkTopDown().filter { it.isFile }.forEach {
                    size += it.length()
                    count++
                }
                // The copy fixes the value for the posted lambda; capturing size itself would let
                // it read a later total. Example: folders of 10 MB and 5 MB post 10 MB, then 15
                // MB.
                val progress = size
                mainHandler.post {
                    // Iterating a copy lets a listener remove itself inside a callback.
                    listeners.toList().forEach {
                        it.onScanPath(function, folder.path)
                        it.onScanProgress(function, progress)
                    }
                }
            }
            val result = ScanResult(size, count)
            mainHandler.post {
                // Stored before the listeners run, so a listener that calls getSize or getState
                // sees the finished scan.
                sizes[function] = size
                states[function] = ScanState.SCAN_FINISH
                listeners.toList().forEach { it.onScanResult(function, result) }
            }
        }
    }

    companion object {
        val instance = ScanManager()
    }
}
