package com.common.util.storage

/** The same store as the base module's [com.base.core.prefs.Prefs]. */
typealias KvStore = com.base.core.prefs.Prefs
