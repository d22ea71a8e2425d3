/*
 * Each invoke builds a new empty CleanItem ArrayList, while the factory object itself is shared.
 */
package com.module.cleaner.professional

import base.clean.data.entity.CleanItem

object EmptyItemListFactory7: Function0<ArrayList<CleanItem>> {
    override operator fun invoke(): ArrayList<CleanItem> = ArrayList<CleanItem>()
}
