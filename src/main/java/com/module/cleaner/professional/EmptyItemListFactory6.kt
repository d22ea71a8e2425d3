/*
 * Provides an empty CleanItem ArrayList, newly allocated on each call, so adding items affects
 * only that list.
 */
package com.module.cleaner.professional

import base.clean.data.entity.CleanItem

object EmptyItemListFactory6: Function0<ArrayList<CleanItem>> {
    override operator fun invoke(): ArrayList<CleanItem> = ArrayList<CleanItem>()
}
