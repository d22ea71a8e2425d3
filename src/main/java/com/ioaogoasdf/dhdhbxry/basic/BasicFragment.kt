/*
 * Template for fragments: it inflates getLayoutId, runs initMain and then initOther once the view
 * exists, and folds resume, pause and show or hide changes into one onVisibilityChanged callback.
 */
package com.ioaogoasdf.dhdhbxry.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates the page's layout, then calls [initMain] and [initOther]; [onVisibilityChanged] tells
 * when the page is shown or hidden.
 */
abstract class BasicFragment : Fragment() {
    abstract fun getLayoutId(): Int?

    open fun initMain() {
    }

    open fun initOther() {
    }

    open fun onVisibilityChanged(visible: Boolean) {
    }

    /**
     * A null layout id yields no view, so onViewCreated and both init hooks never run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getLayoutId()?.let { inflater.inflate(it, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initOther()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still gets resumed, so the isHidden check keeps it from reporting
        // itself visible.
        if (!isHidden) onVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onVisibilityChanged(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This reports on show and hide transactions, separately from resume and pause.
        onVisibilityChanged(!hidden)
    }
}
