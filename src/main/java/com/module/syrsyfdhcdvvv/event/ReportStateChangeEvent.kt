package com.module.syrsyfdhcdvvv.event

/** The current report was read. */
class ReportStateChangeEvent
