/*
 * Returns a new empty ArrayList of CleanItem whenever this singleton function object is invoked.
 */
package com.module.cleaner.professional

import base.clean.data.entity.CleanItem

object EmptyItemListFactory4: Function0<ArrayList<CleanItem>> {
    override operator fun invoke(): ArrayList<CleanItem> = ArrayList<CleanItem>()
}
