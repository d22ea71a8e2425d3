/*
 * Acts as a zero-argument function that returns a fresh empty ArrayList of CleanItem on each call.
 */
package com.module.cleaner.professional

import base.clean.data.entity.CleanItem

object EmptyItemListFactory2: Function0<ArrayList<CleanItem>> {
    override operator fun invoke(): ArrayList<CleanItem> = ArrayList<CleanItem>()
}
