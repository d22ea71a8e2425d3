package com.module

import android.view.Window

/** Hands every call to the window callback it wraps; subclasses step in where they need. */
open class WindowCallbackWrapper(wrapped: Window.Callback) : Window.Callback by wrapped
