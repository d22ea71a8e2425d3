/*
 * Checks that four comparators all order CleanItem by score from highest to lowest, and that seven
 * factories each return a fresh, mutable, empty list on every call.
 */
package com.module.cleaner.professional

import base.clean.data.entity.CleanItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CleanItemOrderTest {
    @Test
    fun everyComparatorSortsHighestScoreFirst() {
        val items = listOf(CleanItem(2), CleanItem(9), CleanItem(5))
        listOf(DescendingScoreComparator<CleanItem>(), DescendingScoreComparator2<CleanItem>(),
            DescendingScoreComparator3<CleanItem>(), DescendingScoreComparator4<CleanItem>()).forEach {
            assertEquals(listOf(9, 5, 2), items.sortedWith(it).map { item -> item.score() })
        }
    }

    @Test
    fun everyFactoryCallGivesANewEmptyList() {
        listOf(EmptyItemListFactory, EmptyItemListFactory2, EmptyItemListFactory3, EmptyItemListFactory4,
            EmptyItemListFactory5, EmptyItemListFactory6, EmptyItemListFactory7).forEach { factory ->
            val first = factory()
            first.add(CleanItem(1))
            val second = factory()
            assertNotSame(first, second)
            assertTrue(second.isEmpty())
        }
    }
}
