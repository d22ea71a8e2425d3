/*
 * Checks that parseInteger reads a 0x or 0B prefix as radix 16 or 2 and defaults to 10. A bare
 * prefix leaves an empty digit string.
 */
package app.numeric.parse

import org.junit.Assert.assertEquals
import org.junit.Test

class IntegerLiteralTest {
    @Test
    fun prefixesChooseTheRadix() {
        assertEquals(RadixInteger("1F", 16), parseInteger("0x1F"))
        assertEquals(RadixInteger("101", 2), parseInteger("0B101"))
        assertEquals(RadixInteger("42", 10), parseInteger("42"))
        assertEquals(RadixInteger("", 16), parseInteger("0x"))
    }
}
