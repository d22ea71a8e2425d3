package com.module.clean.result

/** What a scan found: the files' total size and how many there are. */
class ScanResult(val size: Long, val fileCount: Int)
