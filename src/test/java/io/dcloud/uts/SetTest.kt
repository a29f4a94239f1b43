/*
 * Checks the has and delete extensions on a mutable set; delete reports true only when the element
 * was present and removed.
 */
package io.dcloud.uts

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class SetTest {
    @Test
    fun hasAndDelete() {
        val set = linkedSetOf("a", "b")
        assertTrue(set.has("a"))
        assertFalse(set.has("c"))
        assertTrue(set.delete("a"))
        assertFalse(set.delete("a"))
        assertEquals(setOf("b"), set)
    }
}
