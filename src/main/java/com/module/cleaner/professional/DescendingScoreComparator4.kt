/*
 * Orders CleanItem elements by descending score, because the second argument's score is passed to
 * compareValues first.
 */
package com.module.cleaner.professional

import base.clean.data.entity.CleanItem

class DescendingScoreComparator4<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((second as CleanItem).score(), (first as CleanItem).score())
    }
}
