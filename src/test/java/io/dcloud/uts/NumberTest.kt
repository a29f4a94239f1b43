/*
 * Checks the library's global number helpers and the operator extensions on Number, with each test
 * pinning down which concrete type a mixed-type result has. assertEquals compares boxed values, so
 * a result with the right value but the wrong type, such as 3.0 for 3, fails.
 */
package io.dcloud.uts

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertSame
import kotlin.test.assertTrue

class NumberTest {
    @Test
    fun finiteAndNaN() {
        assertFalse(isFinite(Double.POSITIVE_INFINITY))
        assertFalse(isFinite(Float.NaN))
        assertTrue(isFinite(1))
        assertTrue(isNaN(Float.NaN))
        assertTrue(isNaN(Double.NaN))
        assertFalse(isNaN(1))
    }

    @Test
    fun parsing() {
        assertEquals(3.14, parseFloat("3.14"))
        assertEquals(Double.NaN, parseFloat("abc"))
        assertEquals(42, parseInt("42"))
        assertEquals(255, parseInt("ff", 16))
        assertEquals(12, parseInt("12", null))
        assertEquals(Double.NaN, parseInt("x"))
        assertFailsWith<IllegalArgumentException> { parseInt("1", 37) }
    }

    @Test
    fun toFixed() {
        assertEquals("3.14", 3.14159.toFixed(2))
        assertEquals("5.00", 5.toFixed(2))
        assertEquals("3", 2.5f.toFixed())
        assertEquals("16777217", 16777217.toFixed(0))
        assertEquals("5.0", 5L.toFixed(1))
        assertEquals("3.14", 3.14159.toFixed(2.0))
    }

    @Test
    fun toPrecision() {
        assertEquals("123.5", 123.456.toPrecision(4))
        // Two significant digits of 123456 would need an exponent, so the result switches to the
        // exponential form 1.2e+5.
        assertEquals("1.2e+5", 123456.0.toPrecision(2))
        assertEquals("123.4560000000000", 123.456.toPrecision(0))
        assertEquals("5.0", 5.toPrecision(2))
        assertEquals("7.00", 7L.toPrecision(3))
        assertEquals("123.5", 123.456.toPrecision(4.0))
    }

    @Test
    fun operatorsWidenPerTypePair() {
        val one: Number = 1
        assertEquals(3L, one + 2L)
        assertEquals(1.5f, one + 0.5f)
        assertEquals(1.5, one + 0.5)
        assertEquals(-1L, one - 2L)
        assertEquals(6f, (2 as Number) * 3f)
        assertEquals(3, 7L.toByte() as Number / 2.toByte())
        assertEquals(-1, (-7 as Number) % 3)
        assertEquals(-1, -one)
        assertEquals(1, +(1.toByte() as Number))
    }

    @Test
    fun intDivisionIsIntOnlyWhenExact() {
        // Int division yields Int only when it is exact: 132 / 11 gives 12, while 7 / 2 becomes
        // the Double 3.5, and with a Long operand 7L / 2 truncates to 3L.
        assertEquals(12, (132 as Number) / 11)
        assertEquals(3.5, (7 as Number) / 2)
        assertEquals(3L, (7L as Number) / 2)
        assertFailsWith<ArithmeticException> { (1 as Number) / 0 }
        assertFailsWith<ArithmeticException> { (1L as Number) % 0 }
    }

    @Test
    fun comparisonAndIncrement() {
        // 2^53 + 1 cannot be held exactly in a Double, so this comparison passes only if Long
        // operands are compared without converting them to Double.
        val big: Number = (1L shl 53) + 1
        assertTrue(big > (1L shl 53))
        assertTrue((2 as Number) < 2.5)
        var b: Number = 127.toByte()
        // Increment keeps the Byte type, so 127 wraps to -128.
        b++
        assertEquals((-128).toByte(), b)
        var i: Number = 0
        i--
        assertEquals(-1, i)
        assertSame(big, big.valueOf())
    }

    @Test
    fun numberPlusString() {
        assertEquals("7x", 7 + "x")
        assertEquals("1.0a", 1.0 + "a")
    }
}
