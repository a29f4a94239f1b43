import io.dcloud.uts.Math
import io.dcloud.uts.delete
import io.dcloud.uts.div
import io.dcloud.uts.parseInt
import io.dcloud.uts.toFixed

// A caller of the library: calls a few of its functions on its own values and prints the results.
fun main() {
    println("Math.max(1, 5.5, 3) = " + Math.max(1, 5.5, 3))
    println("Math.round(2.5) = " + Math.round(2.5))
    println("3.14159.toFixed(2) = " + 3.14159.toFixed(2))
    println("parseInt(\"ff\", 16) = " + parseInt("ff", 16))
    val seven: Number = 7
    // seven is typed Number so the library division applies; 7 / 2 is not exact, so this prints
    // 3.5.
    println("7 / 2 = " + (seven / 2))
    val set = linkedSetOf("a", "b")
    println("delete(\"a\") = " + set.delete("a") + ", left: " + set)
}
