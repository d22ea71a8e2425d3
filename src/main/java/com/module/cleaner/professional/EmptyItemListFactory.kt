/*
 * Supplies a new, empty, mutable CleanItem list on every invocation, usable as a function value.
 */
package com.module.cleaner.professional

import base.clean.data.entity.CleanItem

object EmptyItemListFactory: Function0<ArrayList<CleanItem>> {
    override operator fun invoke(): ArrayList<CleanItem> = ArrayList<CleanItem>()
}
