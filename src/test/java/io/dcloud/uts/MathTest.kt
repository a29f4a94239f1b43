/*
 * Pins down how the library's Math object treats mixed numeric types: which calls keep the
 * argument's type, which widen to Double or narrow to Int, and where rounding and edge cases land.
 * The test methods share no state, so they can run in any order.
 */
package io.dcloud.uts

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class MathTest {
    @Test
    fun constants() {
        assertEquals(kotlin.math.E, Math.E)
        assertEquals(kotlin.math.PI, Math.PI)
        assertEquals(2.302585092994046, Math.LN10)
        assertEquals(0.6931471805599453, Math.LN2)
        assertEquals(0.4342944819032518, Math.LOG10E)
        assertEquals(1.4426950408889634, Math.LOG2E)
        assertEquals(0.7071067811865476, Math.SQRT1_2)
        assertEquals(1.4142135623730951, Math.SQRT2)
    }

    @Test
    fun absKeepsTypeAndWidensOthers() {
        assertEquals(3, Math.abs(-3))
        assertEquals(2.5f, Math.abs(-2.5f))
        assertEquals(7L, Math.abs(-7L))
        // A Short is not kept as Short: the result is the Double 5.0, while Int, Float and Long
        // come back in their own type.
        assertEquals(5.0, Math.abs((-5).toShort()))
    }

    @Test
    fun trigonometry() {
        assertEquals(1.0, Math.cos(0))
        assertEquals(kotlin.math.acos(0.5).toFloat(), Math.acos(0.5f))
        assertEquals(Math.PI / 2, Math.atan2(1, 0))
        assertEquals(0.0, Math.sin(0f))
        assertEquals(0.0f, Math.acosh(1f))
    }

    @Test
    fun rounding() {
        // ceil, floor and trunc return Int values, so expecting 2 rather than 2.0 also checks the
        // result type.
        assertEquals(2, Math.ceil(1.2))
        assertEquals(-2, Math.floor(-1.2))
        assertEquals(-4, Math.trunc(-4.7))
        assertEquals(3.0, Math.round(2.5))
        // Halves round toward positive infinity: 2.5 gives 3.0 but -2.5 gives -2.0, not -3.0.
        assertEquals(-2.0, Math.round(-2.5))
        assertEquals(2.0, Math.round(2.4))
        assertEquals(3.0f, Math.round(2.5f))
        assertEquals(5.05f, Math.fround(5.05))
    }

    @Test
    fun powersRootsAndLogarithms() {
        assertEquals(4.0, Math.sqrt(16))
        assertEquals(5.0, Math.hypot(3, 4))
        assertEquals(5.0f, Math.hypot(3f, 4f))
        assertEquals(3.0, Math.log10(1000))
        assertEquals(3.0, Math.log2(8))
        assertEquals(0.0, Math.log1p(0))
        // A plain log(1 + x) would give 0.0 here because 1 + 1e-20 rounds to 1.0, so the exact
        // match checks that precision is kept for tiny inputs.
        assertEquals(1e-20, Math.log1p(1e-20))
        assertEquals(1.4142135623730951, Math.pow(2, 0.5))
        assertEquals(-2.0, Math.cbrt(-8))
        assertEquals(4.0, Math.cbrt(64))
    }

    @Test
    fun clz32() {
        assertEquals(32, Math.clz32())
        assertEquals(31, Math.clz32(1))
        assertEquals(0, Math.clz32(-1))
        // The fraction is dropped before counting: 3.9 becomes 3, binary 11, which leaves 30
        // leading zero bits out of 32.
        assertEquals(30, Math.clz32(3.9))
        assertEquals(29, Math.clz32(7L))
        assertEquals(32, Math.clz32(0))
        assertEquals(32, Math.clz32(0.0))
        assertEquals(32, Math.clz32(0L))
        assertEquals(32, Math.clz32(0 as Number))
    }

    @Test
    fun maxAndMin() {
        assertEquals(5.5, Math.max(1, 5.5, 3))
        assertEquals(2, Math.min(4, 2, 2.0))
        assertEquals(7L, Math.max(7L))
        assertEquals(-1, Math.max())
        assertEquals(0, Math.min())
    }

    @Test
    fun randomStaysBelowOne() {
        repeat(100000) {
            val r = Math.random() as Double
            assertTrue(r >= 0.0 && r < 1.0)
        }
    }

    @Test
    fun sign() {
        assertEquals(-1, Math.sign(-5))
        assertEquals(1, Math.sign(3.2))
        for (zero in listOf<Number>(0, 0.0, 0L, 0f)) assertEquals(0, Math.sign(zero))
    }
}
