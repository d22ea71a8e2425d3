/*
 * Sorts CleanItem elements with the highest score first; arguments that are not CleanItem cause a
 * ClassCastException.
 */
package com.module.cleaner.professional

import base.clean.data.entity.CleanItem

class DescendingScoreComparator2<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((second as CleanItem).score(), (first as CleanItem).score())
    }
}
