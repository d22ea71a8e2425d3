/*
 * Template for activities: onCreate sets the layout from getLayoutId and then calls initView, so
 * subclasses can find their views there.
 */
package com.ioaogoasdf.dhdhbxry.basic

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets the page's layout, then calls [initView]; [initUpLoad] runs on the system back press.
 */
abstract class BasicActivity : AppCompatActivity() {
    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initUpLoad() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Runs before the default back handling, so the activity is still up while initUpLoad
        // works.
        initUpLoad()
        super.onBackPressed()
    }
}
