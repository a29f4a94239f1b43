/*
 * Gives Kotlin Number values JavaScript-style behaviour: global checks and parsers,
 * toFixed/toPrecision formatting, and operator overloads so two values typed only as Number can be
 * compared and combined. Each binary operator first narrows the left operand by its runtime type,
 * then the right one, and calls the member operator of that concrete pair. The result type
 * therefore follows Kotlin's own widening: Byte and Short become Int, Int with Long gives Long,
 * and any Float gives Float. Every other Number subclass is treated as a Double. The parsers
 * signal failure with Double.NaN instead of null, so their results may be either Int or Double.
 */
package io.dcloud.uts

/**
 * Only Double and Float can hold infinity or NaN, so every other Number counts as finite,
 * including integer types and any other subclass.
 */
fun isFinite(number: Number): Boolean {
    // 检查Double类型的有限性
    if (number is Double) {
        if (number.isInfinite() || number.isNaN()) return false;
    }
    // 检查Float类型的有限性
    else if (number is Float) {
        if (number.isInfinite() || number.isNaN()) return false;
    }
    return true;
}

/**
 * Uses the same type split as isFinite; the NaN returned by parseInt or parseFloat on failure is a
 * Double, so it is detected here.
 */
fun isNaN(number: Number): Boolean {
    // 检查Double类型是否是NaN
    if (number is Double) {
        return number.isNaN();
    }
    // 检查Float类型是否是NaN
    else if (number is Float) {
        return number.isNaN();
    }
    // 其他类型直接返回false，因为它们不能是NaN
    return false;
}

fun parseFloat(string: String): Number {
    // The whole string must parse as a Double, so "abc" yields NaN instead of throwing; the result
    // is always a Double.
    return string.toDoubleOrNull() ?: Double.NaN;
}

fun parseInt(string: String, radix: Number? = 10): Number {
    // The radix is truncated with toInt, so 16.9 acts as 16, and a null radix also means base 10.
    // A string with a fraction or a value outside the Int range, such as "12.5" or "3000000000",
    // gives null and therefore Double.NaN; a successful parse returns an Int. A radix outside
    // 2..36 makes toIntOrNull throw instead of returning NaN.
    return (if (radix != null) string.toIntOrNull(radix.toInt()) else string.toIntOrNull()) ?: Double.NaN;
}

/**
 * With the default of 0 digits no decimal point is written, so 5.toFixed() gives "5" and
 * 3.14159.toFixed(2) gives "3.14". As with toPrecision, the default locale chooses the decimal
 * separator.
 */
fun Number.toFixed(fractionDigits: Number = 0): String {
    // Every type is formatted as a Double because %f rejects integer arguments with
    // IllegalFormatConversionException, and the digits are taken as an Int.
    return String.format("%." + fractionDigits.toInt() + "f", this.toDouble());
}

fun Number.toPrecision(precision: Number): String {
    // A precision of zero or below is replaced by 16 significant digits instead of being passed to
    // the format string.
    val p = if (precision.toInt() <= 0) 16 else precision.toInt();
    // %g switches to scientific notation by the magnitude of the value, and String.format uses the
    // default locale, so the decimal separator can differ between devices. Integer types are
    // formatted as a Double, since %g rejects them.
    var result = String.format("%." + p + "g", this.toDouble());
    // 去掉指数部分的前导零，如 `e+05` 转为 `e+5`
    result = result.replace("e+0", "e+");
    // Java's %g always writes at least two exponent digits, so removing one zero is enough. For
    // example, 123456.toPrecision(2) formats as "1.2e+05" and ends as "1.2e+5", and
    // 0.00001234.toPrecision(2) goes from "1.2e-05" to "1.2e-5". Three-digit exponents contain no
    // "e+0" or "e-0" and stay unchanged.
    result = result.replace("e-0", "e-");
    return result;
}

/**
 * Inside each branch the smart cast gives `this` a concrete type, so compareTo resolves to that
 * type's member function. Members take priority over this extension, which prevents recursion.
 * Mixed pairs compare after Kotlin's widening, so a Long against a Float compares as Float; any
 * other type on either side is compared as a Double.
 */
operator fun Number.compareTo(other: Number) = when (this) {
    is Byte -> when (other) {
        is Byte -> compareTo(other);
        is Short -> compareTo(other);
        is Int -> compareTo(other);
        is Long -> compareTo(other);
        is Float -> compareTo(other);
        else -> compareTo(other.toDouble());
    }
    is Short -> when (other) {
        is Byte -> compareTo(other);
        is Short -> compareTo(other);
        is Int -> compareTo(other);
        is Long -> compareTo(other);
        is Float -> compareTo(other);
        else -> compareTo(other.toDouble());
    }
    is Int -> when (other) {
        is Byte -> compareTo(other);
        is Short -> compareTo(other);
        is Int -> compareTo(other);
        is Long -> compareTo(other);
        is Float -> compareTo(other);
        else -> compareTo(other.toDouble());
    }
    is Long -> when (other) {
        is Byte -> compareTo(other);
        is Short -> compareTo(other);
        is Int -> compareTo(other);
        is Long -> compareTo(other);
        is Float -> compareTo(other);
        else -> compareTo(other.toDouble());
    }
    is Float -> when (other) {
        is Byte -> compareTo(other);
        is Short -> compareTo(other);
        is Int -> compareTo(other);
        is Long -> compareTo(other);
        is Float -> compareTo(other);
        else -> compareTo(other.toDouble());
    }
    else -> when (other) {
        is Byte -> toDouble().compareTo(other);
        is Short -> toDouble().compareTo(other);
        is Int -> toDouble().compareTo(other);
        is Long -> toDouble().compareTo(other);
        is Float -> toDouble().compareTo(other);
        else -> toDouble().compareTo(other.toDouble());
    }
};

/**
 * Results follow Kotlin's promotion rules: a Byte 1 plus a Byte 2 is the Int 3, Int plus Long is a
 * Long, and anything with a Float is a Float. Integer sums wrap on overflow, so Int.MAX_VALUE + 1
 * gives Int.MIN_VALUE.
 */
operator fun Number.plus(other: Number): Number = when (this) {
    is Byte -> when (other) {
        is Byte -> this + other;
        is Short -> this + other;
        is Int -> this + other;
        is Long -> this + other;
        is Float -> this + other;
        else -> this + other.toDouble();
    }
    is Short -> when (other) {
        is Byte -> this + other;
        is Short -> this + other;
        is Int -> this + other;
        is Long -> this + other;
        is Float -> this + other;
        else -> this + other.toDouble();
    }
    is Int -> when (other) {
        is Byte -> this + other;
        is Short -> this + other;
        is Int -> this + other;
        is Long -> this + other;
        is Float -> this + other;
        else -> this + other.toDouble();
    }
    is Long -> when (other) {
        is Byte -> this + other;
        is Short -> this + other;
        is Int -> this + other;
        is Long -> this + other;
        is Float -> this + other;
        else -> this + other.toDouble();
    }
    is Float -> when (other) {
        is Byte -> this + other;
        is Short -> this + other;
        is Int -> this + other;
        is Long -> this + other;
        is Float -> this + other;
        else -> this + other.toDouble();
    }
    else -> this.toDouble() + when (other) {
        is Byte -> other.toDouble();
        is Short -> other.toDouble();
        is Int -> other.toDouble();
        is Long -> other.toDouble();
        is Float -> other.toDouble();
        else -> other.toDouble();
    }
};

/**
 * Concatenates the number's toString with the string, so 1 + "a" gives "1a" and 1.0 + "a" gives
 * "1.0a".
 */
operator fun Number.plus(other: String): String {
    return this.toString() + other;
};

/**
 * Uses the same dispatch and promotion as plus. Integer differences wrap on overflow, so
 * Int.MIN_VALUE - 1 gives Int.MAX_VALUE.
 */
operator fun Number.minus(other: Number): Number = when (this) {
    is Byte -> when (other) {
        is Byte -> this - other;
        is Short -> this - other;
        is Int -> this - other;
        is Long -> this - other;
        is Float -> this - other;
        else -> this - other.toDouble();
    }
    is Short -> when (other) {
        is Byte -> this - other;
        is Short -> this - other;
        is Int -> this - other;
        is Long -> this - other;
        is Float -> this - other;
        else -> this - other.toDouble();
    }
    is Int -> when (other) {
        is Byte -> this - other;
        is Short -> this - other;
        is Int -> this - other;
        is Long -> this - other;
        is Float -> this - other;
        else -> this - other.toDouble();
    }
    is Long -> when (other) {
        is Byte -> this - other;
        is Short -> this - other;
        is Int -> this - other;
        is Long -> this - other;
        is Float -> this - other;
        else -> this - other.toDouble();
    }
    is Float -> when (other) {
        is Byte -> this - other;
        is Short -> this - other;
        is Int -> this - other;
        is Long -> this - other;
        is Float -> this - other;
        else -> this - other.toDouble();
    }
    else -> this.toDouble() - when (other) {
        is Byte -> other.toDouble();
        is Short -> other.toDouble();
        is Int -> other.toDouble();
        is Long -> other.toDouble();
        is Float -> other.toDouble();
        else -> other.toDouble();
    }
};

/**
 * Uses the same dispatch as plus. Integer products stay integral and wrap on overflow, so 65536 *
 * 65536 as Ints gives 0.
 */
operator fun Number.times(other: Number): Number = when (this) {
    is Byte -> when (other) {
        is Byte -> this * other;
        is Short -> this * other;
        is Int -> this * other;
        is Long -> this * other;
        is Float -> this * other;
        else -> this * other.toDouble();
    }
    is Short -> when (other) {
        is Byte -> this * other;
        is Short -> this * other;
        is Int -> this * other;
        is Long -> this * other;
        is Float -> this * other;
        else -> this * other.toDouble();
    }
    is Int -> when (other) {
        is Byte -> this * other;
        is Short -> this * other;
        is Int -> this * other;
        is Long -> this * other;
        is Float -> this * other;
        else -> this * other.toDouble();
    }
    is Long -> when (other) {
        is Byte -> this * other;
        is Short -> this * other;
        is Int -> this * other;
        is Long -> this * other;
        is Float -> this * other;
        else -> this * other.toDouble();
    }
    is Float -> when (other) {
        is Byte -> this * other;
        is Short -> this * other;
        is Int -> this * other;
        is Long -> this * other;
        is Float -> this * other;
        else -> this * other.toDouble();
    }
    else -> this.toDouble() * when (other) {
        is Byte -> other.toDouble();
        is Short -> other.toDouble();
        is Int -> other.toDouble();
        is Long -> other.toDouble();
        is Float -> other.toDouble();
        else -> other.toDouble();
    }
};

/**
 * Only the Int-by-Int pair checks divisibility: 132 / 11 leaves remainder 0 and returns the Int
 * 12, while 7 / 2 leaves 1 and returns the Double 3.5. Every other integer pair truncates, so 7L /
 * 2 is the Long 3. An integer divisor of zero throws ArithmeticException, and for Int by Int it
 * does so already in the % check. A Float or Double operand instead yields Infinity or NaN.
 */
operator fun Number.div(other: Number): Number = when (this) {
    is Byte -> when (other) {
        is Byte -> this / other;
        is Short -> this / other;
        is Int -> this / other;
        is Long -> this / other;
        is Float -> this / other;
        else -> this / other.toDouble();
    }
    is Short -> when (other) {
        is Byte -> this / other;
        is Short -> this / other;
        is Int -> this / other;
        is Long -> this / other;
        is Float -> this / other;
        else -> this / other.toDouble();
    }
    is Int -> when (other) {
        is Byte -> this / other;
        is Short -> this / other;
        is Int -> {
            // `132 / 11` 这种除法需要抹平为 int 类型
            if (this % other == 0) this / other else this / other.toDouble();
        }
        is Long -> this / other;
        is Float -> this / other;
        else -> this / other.toDouble();
    }
    is Long -> when (other) {
        is Byte -> this / other;
        is Short -> this / other;
        is Int -> this / other;
        is Long -> this / other;
        is Float -> this / other;
        else -> this / other.toDouble();
    }
    is Float -> when (other) {
        is Byte -> this / other;
        is Short -> this / other;
        is Int -> this / other;
        is Long -> this / other;
        is Float -> this / other;
        else -> this / other.toDouble();
    }
    else -> this.toDouble() / when (other) {
        is Byte -> other.toDouble();
        is Short -> other.toDouble();
        is Int -> other.toDouble();
        is Long -> other.toDouble();
        is Float -> other.toDouble();
        else -> other.toDouble();
    }
};

/**
 * The result takes the sign of the left operand, so -7 % 3 is -1. As with div, an integer divisor
 * of zero throws ArithmeticException, whereas with a Float or Double operand the result is NaN.
 */
operator fun Number.rem(other: Number): Number = when (this) {
    is Byte -> when (other) {
        is Byte -> this % other;
        is Short -> this % other;
        is Int -> this % other;
        is Long -> this % other;
        is Float -> this % other;
        else -> this % other.toDouble();
    }
    is Short -> when (other) {
        is Byte -> this % other;
        is Short -> this % other;
        is Int -> this % other;
        is Long -> this % other;
        is Float -> this % other;
        else -> this % other.toDouble();
    }
    is Int -> when (other) {
        is Byte -> this % other;
        is Short -> this % other;
        is Int -> this % other;
        is Long -> this % other;
        is Float -> this % other;
        else -> this % other.toDouble();
    }
    is Long -> when (other) {
        is Byte -> this % other;
        is Short -> this % other;
        is Int -> this % other;
        is Long -> this % other;
        is Float -> this % other;
        else -> this % other.toDouble();
    }
    is Float -> when (other) {
        is Byte -> this % other;
        is Short -> this % other;
        is Int -> this % other;
        is Long -> this % other;
        is Float -> this % other;
        else -> this % other.toDouble();
    }
    else -> this.toDouble() % when (other) {
        is Byte -> other.toDouble();
        is Short -> other.toDouble();
        is Int -> other.toDouble();
        is Long -> other.toDouble();
        is Float -> other.toDouble();
        else -> other.toDouble();
    }
};

/**
 * Byte and Short are incremented as Int and narrowed back, so they keep their type and wrap
 * around: a Byte 127 becomes -128. Int and Long wrap the same way at their limits, and other
 * subclasses become a Double.
 */
operator fun Number.inc(): Number = when (this) {
    is Byte -> (this + 1).toByte();
    is Short -> (this + 1).toShort();
    is Int -> this + 1;
    is Long -> this + 1L;
    is Float -> this + 1F;
    else -> this.toDouble() + 1;
};

/**
 * Mirrors inc: Byte and Short keep their type through the narrowing cast, so a Byte -128 becomes
 * 127.
 */
operator fun Number.dec(): Number = when (this) {
    is Byte -> (this - 1).toByte();
    is Short -> (this - 1).toShort();
    is Int -> this - 1;
    is Long -> this - 1;
    is Float -> this - 1F;
    else -> this.toDouble() - 1;
};

/**
 * Byte and Short come back widened to Int, and any other subclass comes back as a Double; Int,
 * Long and Float keep their type and value.
 */
operator fun Number.unaryPlus(): Number = when (this) {
    is Byte -> +this.toInt();
    is Short -> +this.toInt();
    is Int -> +this;
    is Long -> +this;
    is Float -> +this;
    else -> +this.toDouble();
};

/**
 * Kotlin's unary minus on Byte and Short returns Int, so negating a Byte 5 yields the Int -5.
 * Negating Int.MIN_VALUE or Long.MIN_VALUE wraps back to the same value.
 */
operator fun Number.unaryMinus(): Number = when (this) {
    is Byte -> -this;
    is Short -> -this;
    is Int -> -this;
    is Long -> -this;
    is Float -> -this;
    else -> -this.toDouble();
};

/**
 * Returns the receiver itself without any conversion, so its runtime type is unchanged.
 */
fun Number.valueOf(): Number = this;
