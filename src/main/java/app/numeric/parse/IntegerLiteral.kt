package app.numeric.parse

/**
 * Split an integer literal into its digits and radix, recognising the `0x` / `0X`
 * and `0b` / `0B` prefixes; anything else is taken as plain decimal.
 */
fun parseInteger(value: String): RadixInteger = when {
    // Prefix is dropped, so "0x1F" gives digits "1F"; a bare "0x" gives empty digits.
    value.startsWith("0x") || value.startsWith("0X") -> RadixInteger(value.substring(2), 16)
    value.startsWith("0b") || value.startsWith("0B") -> RadixInteger(value.substring(2), 2)
    else -> RadixInteger(value, 10)
}
