package com.module.syrsyfdhcdvvv.event

/** A new phone report is due. */
class ReportEvent
