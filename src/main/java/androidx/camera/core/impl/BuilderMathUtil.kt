/*
 * Stateless helpers that append pieces to a StringBuilder or join them into new strings, plus a
 * few arithmetic, stack-trace, thread and list-index helpers. Where an append helper returns a
 * String, the result is a snapshot of the builder's whole contents, not just the appended text, so
 * repeated calls on one builder see everything appended so far. The concat and build helpers start
 * a fresh builder seeded with their first argument.
 */
package androidx.camera.core.impl

import android.os.HandlerThread
import android.util.Log

object BuilderMathUtil {

    /**
     * Logs the builder's entire contents after the append at error level under tag, so text left
     * in the builder by earlier calls is logged again.
     */
    @JvmStatic
    fun appendAndLogError(builder: StringBuilder, text: String, tag: String) {
        builder.append(text)
        Log.e(tag, builder.toString())
    }

    @JvmStatic
    fun appendFiveParts(builder: StringBuilder, first: String, second: String, number: Int, last: String) {
        builder.append(first)
        builder.append(second)
        builder.append(number)
        builder.append(last)
    }

    @JvmStatic
    fun appendFourParts(builder: StringBuilder, first: String, second: String, third: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    /**
     * The Throwable is built inside this method, so the captured trace starts at this helper
     * rather than at its caller.
     */
    @JvmStatic
    fun currentStackTrace(): Array<StackTraceElement?> {
        return Throwable().stackTrace
    }

    /**
     * Example: value 5, subtract 1, multiplier 2, add 3 gives (5 - 1) * 2 + 3 = 11.
     */
    @JvmStatic
    fun scaleAndOffset(value: Double, subtract: Double, multiplier: Double, add: Double): Double {
        return (value - subtract) * multiplier + add
    }

    /**
     * Solves end = base * start + scale * x for x; for example base 2, start 3, end 10, scale 2
     * gives (10 - 6) / 2 = 2. A zero scale yields Infinity or NaN instead of throwing, as Float
     * division does.
     */
    @JvmStatic
    fun solveLinearRatio(base: Float, startValue: Float, endValue: Float, scale: Float): Float {
        return (endValue - base * startValue) / scale
    }

    /**
     * Plain Long multiplication: overflow wraps silently, and the 64 low bits of the product are
     * the same whether the operands are read as signed or unsigned.
     */
    @JvmStatic
    fun multiplyUnsignedLong(a: Long, b: Long): Long {
        return a * b
    }

    @JvmStatic
    fun startHandlerThread(name: String): HandlerThread {
        val thread = HandlerThread(name)
        thread.start()
        return thread
    }

    /**
     * Offset counts back from the end: with size 5, offset 1 reads index 4 and offset 5 reads
     * index 0, while offset 0 or anything above the size throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getFromEnd(list: ArrayList<*>, offset: Int): Any? {
        return list[list.size - offset]
    }

    /**
     * Digits are lowercase with no prefix, and negatives print in unsigned 32-bit form: 255 gives
     * ff, -1 gives ffffffff.
     */
    @JvmStatic
    fun appendHex(value: Int, builder: StringBuilder): String {
        builder.append(Integer.toHexString(value))
        return builder.toString()
    }

    /**
     * The Int is narrowed to a Char before the search; "key:value" with ':' and offset 1 gives
     * "value". If the character is absent, indexOf returns -1, so offset 1 returns the whole text
     * and offset 0 throws StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun substringAfterChar(text: String, delim: Int, offset: Int): String {
        return text.substring(text.indexOf(delim.toChar()) + offset)
    }

    @JvmStatic
    fun concatMixedFive(
        header: String,
        middlePrefix: Int,
        middleText: String,
        value: Int,
        suffix: String
    ): String {
        return StringBuilder(header)
            .append(middlePrefix)
            .append(middleText)
            .append(value)
            .append(suffix)
            .toString()
    }

    @JvmStatic
    fun concatLong(header: String, value: Long): String {
        return StringBuilder(header).append(value).toString()
    }

    /**
     * A null value is appended as the four letters null, the same as StringBuilder does for any
     * null object.
     */
    @JvmStatic
    fun concatObject(header: String, value: Any?): String {
        return StringBuilder(header).append(value).toString()
    }

    @JvmStatic
    fun concatThree(header: String, value: String, suffix: String): String {
        return "$header$value$suffix"
    }

    @JvmStatic
    fun concatWithInt(
        text: String,
        header: String,
        suffix: String,
        separator: Int,
        value: String
    ): String {
        return StringBuilder(text)
            .append(header)
            .append(suffix)
            .append(separator)
            .append(value)
            .toString()
    }

    @JvmStatic
    fun appendCharChecked(message: StringBuilder, c: Char, header: String): String {
        message.append(c)
        return message.toString()
    }

    @JvmStatic
    fun appendLongChar(s: StringBuilder, suffix: Long, newLine: Char): String {
        s.append(suffix)
        s.append(newLine)
        return s.toString()
    }

    @JvmStatic
    fun appendStringChar(s: StringBuilder, suffix: String, newLine: Char): String {
        s.append(suffix)
        s.append(newLine)
        return s.toString()
    }

    @JvmStatic
    fun appendFourStrings(s: StringBuilder, a: String, b: String, c: String, d: String): String {
        s.append(a)
        s.append(b)
        s.append(c)
        s.append(d)
        return s.toString()
    }

    @JvmStatic
    fun appendBooleanChar(s: StringBuilder, suffix: Boolean, newLine: Char): String {
        s.append(suffix)
        s.append(newLine)
        return s.toString()
    }

    @JvmStatic
    fun appendCheckedSequence(
        text: CharSequence,
        header: String?,
        value: CharSequence,
        suffix: String,
        separator: CharSequence
    ): StringBuilder {
        return StringBuilder()
            .append(separator)
    }

    @JvmStatic
    fun appendWithFunction1(
        header: CharSequence,
        middle: String,
        block: (Any?) -> Any?,
        footer: String,
        value: CharSequence?
    ): StringBuilder {
        return StringBuilder()
            .append(value)
    }

    @JvmStatic
    fun appendWithFunction2(
        header: CharSequence,
        middle: String,
        block: (Any?, Any?) -> Any?,
        footer: String,
        value: CharSequence?
    ): StringBuilder {
        return StringBuilder()
            .append(value)
    }

    @JvmStatic
    fun newBuilderFrom(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun buildFromParts(
        text: String,
        message: Int,
        suffix: String,
        separator: String,
        value: String
    ): StringBuilder {
        return StringBuilder(text)
            .append(message)
            .append(suffix)
            .append(separator)
            .append(value)
    }

    @JvmStatic
    fun buildWithLong(
        text: String,
        message: Long,
        value: String
    ): StringBuilder {
        return StringBuilder(text)
            .append(message)
            .append(value)
    }

    @JvmStatic
    fun concatPairBuilder(text: String?, value: String?): StringBuilder {
        return StringBuilder().append(text).append(value)
    }

    @JvmStatic
    fun buildMixedParts(
        text: String,
        middle: String,
        message: String,
        code: Int,
        value: String
    ): StringBuilder {
        return StringBuilder(text)
            .append(middle)
            .append(message)
            .append(code)
            .append(value)
    }

    /**
     * The Int sum wraps on overflow before it is boxed, so Int.MAX_VALUE plus 1 passes
     * Int.MIN_VALUE to block; block's result is discarded.
     */
    @JvmStatic
    fun invokeWithSum(
        a: Int,
        b: Int,
        block: (Any?) -> Any?
    ) {
        block(a + b)
    }
}
