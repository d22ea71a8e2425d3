package com.module.event

import com.module.BoostFunction

/** A function's result page was shown. */
class FunctionResultEvent(val function: BoostFunction)

/** The new-user guide's result page was shown (true) or closed (false). */
class GuideResultShowEvent(val show: Boolean)

/** A function was done; the toolbox moves its guidance on. */
class FunctionFinishEvent(val function: BoostFunction)

/** How many notifications could be cleaned now. */
class NotificationCountEvent(val count: Int)
