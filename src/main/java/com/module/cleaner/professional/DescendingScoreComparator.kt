/*
 * Orders CleanItem elements from highest to lowest score by swapping the compared operands.
 */
package com.module.cleaner.professional

import base.clean.data.entity.CleanItem

class DescendingScoreComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((second as CleanItem).score(), (first as CleanItem).score())
    }
}
