package app.numeric.parse

/**
 * The digits of an integer literal without its prefix, and the radix they are written in.
 */
data class RadixInteger(val digits: String, val radix: Int)
