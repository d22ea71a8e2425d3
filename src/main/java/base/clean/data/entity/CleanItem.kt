/*
 * Holds a fixed integer score, exposed through score().
 */
package base.clean.data.entity

/**
 * One entry a cleaner offers to remove; the score ranks it among the others, higher first.
 */
open class CleanItem(private val score: Int) {
    fun score(): Int = score
}
