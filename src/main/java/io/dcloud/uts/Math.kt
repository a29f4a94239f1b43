package io.dcloud.uts

import kotlin.math.pow

object Math {
    val E: Double = kotlin.math.E;
    val LN10: Double = kotlin.math.ln(10.0);
    val LN2: Double = kotlin.math.ln(2.0);
    /**
     * Base-10 logarithm of e, about 0.434, the reciprocal of LN10.
     */
    val LOG10E: Double = kotlin.math.log10(E);
    val LOG2E: Double = kotlin.math.log2(E);
    val PI: Double = kotlin.math.PI;
    val SQRT1_2: Double = kotlin.math.sqrt(0.5);
    val SQRT2: Double = kotlin.math.sqrt(2.0);
    fun abs(x: Number): Number {
        // Int, Float, Double and Long keep their own type; any other Number subclass gives its
        // absolute value as a Double.
        when (x) {
            is Int -> return kotlin.math.abs(x)
            is Float -> return kotlin.math.abs(x)
            is Double -> return kotlin.math.abs(x)
            is Long -> return kotlin.math.abs(x)
        }
        return kotlin.math.abs(x.toDouble())
    }

    fun acos(x: Number): Number {
        // A Float argument is computed in Double and narrowed back to Float; any other Number type
        // returns Double.
        when (x) {
            is Float -> return kotlin.math.acos(x.toDouble()).toFloat()
        }
        return kotlin.math.acos(x.toDouble())
    }

    fun acosh(x: Number): Number {
        // Float uses kotlin.math's own Float overload instead of widening.
        when (x) {
            is Float -> return kotlin.math.acosh(x)
        }
        return kotlin.math.acosh(x.toDouble())
    }

    fun asin(x: Number): Number {
        when (x) {
            is Float -> return kotlin.math.asin(x.toDouble()).toFloat()
        }
        return kotlin.math.asin(x.toDouble())
    }

    fun asinh(x: Number): Number {
        when (x) {
            is Float -> return kotlin.math.asinh(x)
        }
        return kotlin.math.asinh(x.toDouble())
    }

    fun atan(x: Number): Number {
        when (x) {
            is Float -> return kotlin.math.atan(x.toDouble()).toFloat()
        }
        return kotlin.math.atan(x.toDouble())
    }

    fun atanh(x: Number): Number {
        when (x) {
            is Float -> return kotlin.math.atanh(x)
        }
        return kotlin.math.atanh(x.toDouble())
    }

    fun atan2(x: Number, y: Number): Number {
        // The first argument is passed as the vertical coordinate, so atan2(1, 0) gives π/2 and
        // atan2(0, 1) gives 0.
        return kotlin.math.atan2(x.toDouble(), y.toDouble());
    }

    fun cbrt(x: Number): Double {
        return kotlin.math.cbrt(x.toDouble())
    }

    fun ceil(x: Number): Number {
        // The Double ceiling is converted with toInt, which clamps to the Int range and turns NaN
        // into 0, so ceil(2.1) gives 3 as an Int.
        when (x) {
            is Float -> return kotlin.math.ceil(x.toDouble()).toFloat().toInt()
        }
        return kotlin.math.ceil(x.toDouble()).toInt()
    }

    fun clz32(): Number {
        // With no argument the count is 32, the same as for zero.
        return 32;
    }

    fun clz32(x: Number): Number {
        when (x) {
            is Int -> {
                // toUInt keeps the same 32 bits, so a negative Int gives a 32-digit binary string
                // and a count of 0. For example, 1 gives "1", which is 32 - 1 = 31; zero's "0" is
                // trimmed to no digit, which is 32.
                val to32 = x.toUInt().toString(2).trimStart('0')
                return 32 - to32.length
            }
        }
        // Non-Int values go through toInt first, so 3.7 becomes 3, binary "11", giving 30. A Long
        // keeps only its low 32 bits.
        val to32 = x.toInt().toUInt().toString(2).trimStart('0')
        return 32 - to32.length
    }

    fun clz32(x: Double): Number {
        // toInt on a Double clamps, so 1e10 becomes Int.MAX_VALUE, with 31 binary digits, giving
        // 1.
        val to32 = x.toInt().toUInt().toString(2).trimStart('0')
        return 32 - to32.length
    }

    fun clz32(x: Int): Number {
        val to32 = x.toUInt().toString(2).trimStart('0')
        return 32 - to32.length
    }


    fun cos(x: Number): Number {
        when (x) {
            is Float -> return kotlin.math.cos(x.toDouble()).toFloat()
        }
        return kotlin.math.cos(x.toDouble())
    }

    fun cosh(x: Number): Number {
        when (x) {
            is Float -> return kotlin.math.cosh(x.toDouble()).toFloat()
        }
        return kotlin.math.cosh(x.toDouble())
    }

    fun exp(x: Number): Number {
        when (x) {
            is Float -> return kotlin.math.exp(x.toDouble()).toFloat()
        }
        return kotlin.math.exp(x.toDouble())
    }

    fun expm1(x: Number): Number {
        when (x) {
            is Float -> return kotlin.math.expm1(x.toDouble()).toFloat()
        }
        return kotlin.math.expm1(x.toDouble())
    }
    fun floor(x: Number): Number {
        // Same conversion as ceil, so floor(-1.5) gives -2 as an Int.
        when (x) {
            is Float -> return kotlin.math.floor(x.toDouble()).toFloat().toInt()
        }
        return kotlin.math.floor(x.toDouble()).toInt()
    }

    fun fround(x: Number): Number {
        // Narrowing rounds to the nearest single-precision value and returns it as Float.
        return x.toFloat()
    }

    fun hypot(x: Number, y: Number): Number {
        // The result is Float only when both arguments are Float; any other mix returns Double.
        when (x) {
            is Float -> {
                when (y) {
                    is Float -> return kotlin.math.hypot(x.toDouble(), y.toDouble()).toFloat()
                }
            }
        }
        return kotlin.math.hypot(x.toDouble(), y.toDouble())
    }

    fun log(x: Number): Number {
        return kotlin.math.ln(x.toDouble())
    }
    fun log10(x: Number): Number {
        return kotlin.math.log10(x.toDouble())
    }

    fun log1p(x: Number): Number {
        // ln1p on the widened value keeps precision for tiny inputs and cannot overflow an Int sum.
        return kotlin.math.ln1p(x.toDouble())
    }

    fun log2(x: Number): Number {
        return kotlin.math.log2(x.toDouble());
    }

    /**
     * Keeps the original element with its own type, so max(1, 2.5, 2) returns 2.5 as a Double. On
     * ties the earliest element wins. A call with no arguments returns -1.
     */
    fun max(vararg values: Number): Number {
        if (values.size == 0) {
            return -1;
        }
        var max: Number = values[0];
        values.forEach { value -> if (value > max) max = value }
        return max
    }

    /**
     * Mirrors max with the opposite comparison; a call with no arguments returns 0.
     */
    fun min(vararg values: Number): Number {
        if (values.size == 0) {
            return 0;
        }
        var min: Number = values[0];
        values.forEach { value -> if (value < min) min = value }
        return min
    }

    fun pow(x: Number, y: Number): Number {
        // Both operands are widened, so pow(2, 3) returns 8.0, a Double.
        return x.toDouble().pow(y.toDouble())
    }

    fun random(): Number {
        // picks from 0 until 10000, so the result stays below 1.0
        return (0 until 10000).random() / 10000.0
    }

    fun round(x: Number): Number {
        // Float input stays Float; all other types round in Double and return Double. Ties go up,
        // so 2.5 gives 3.0 and -2.5 gives -2.0.
        val floor = kotlin.math.floor(x.toDouble())
        val rounded = if (x.toDouble() - floor >= 0.5) floor + 1 else floor
        when (x) {
            is Float -> return rounded.toFloat()
        }
        return rounded
    }


    fun sign(x: Number): Number {
        // The zero test compares as Double, so 0, 0L and -0.0 all give 0; the result is always an
        // Int.
        return if (x < 0) -1 else if (x.toDouble() == 0.0) 0 else 1
    }

    fun sin(x: Number): Number {
        // Unlike cos, this and the functions below it return Double even for a Float argument.
        return kotlin.math.sin(x.toDouble())
    }

    fun sinh(x: Number): Number {
        return kotlin.math.sinh(x.toDouble())
    }

    fun sqrt(x: Number): Number {
        return kotlin.math.sqrt(x.toDouble())
    }

    fun tan(x: Number): Number {
        return kotlin.math.tan(x.toDouble())
    }

    fun tanh(x: Number): Number {
        return kotlin.math.tanh(x.toDouble())
    }

    fun trunc(x: Number): Number {
        // toInt truncates toward zero, so -2.7 gives -2. Doubles outside the Int range clamp to
        // its limits.
        return x.toInt();
    }
}
