/*
 * Adds has and delete to LinkedHashSet; delete returns true only when it removed something.
 */
package io.dcloud.uts

import java.util.LinkedHashSet

fun <E> LinkedHashSet<E>.has(key: E): Boolean {
    return this.contains(key);
}

fun <E> LinkedHashSet<E>.delete(key: E): Boolean {
    if (this.contains(key)) {
        remove(key);
        return true;
    }
    return false;
}
