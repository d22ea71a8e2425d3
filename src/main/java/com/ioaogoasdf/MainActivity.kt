/*
 * Launcher activity that places a ToolBoxFragment in the content root.
 */
package com.ioaogoasdf

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.module.syrsyfdhcdvvv.ToolBoxFragment

/** The app's launcher: it shows the toolbox tab. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ToolBoxFragment()).commit()
        }
    }
}
