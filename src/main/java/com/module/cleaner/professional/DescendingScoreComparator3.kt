/*
 * Ranks CleanItem elements by descending score: for scores 3 and 7, compareValues(7, 3) is
 * positive, so 7 sorts first.
 */
package com.module.cleaner.professional

import base.clean.data.entity.CleanItem

class DescendingScoreComparator3<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((second as CleanItem).score(), (first as CleanItem).score())
    }
}
