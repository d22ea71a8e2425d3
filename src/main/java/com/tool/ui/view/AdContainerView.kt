package com.tool.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds the native ad of a side window. */
class AdContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
