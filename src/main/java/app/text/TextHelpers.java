/*
 * Static helpers that join strings and numbers, do small arithmetic, and add CameraX
 * SurfaceConfigs to SurfaceCombinations. The methods share no state. The append* methods write
 * into a builder the caller owns and return its whole contents, including any earlier text. Most
 * concat* methods start a new builder from their first argument. The class is abstract and has
 * only static members, so it is used without instances.
 */
package app.text;

import android.net.Uri;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TextHelpers {

    /**
     * This returns the builder rather than a String, so callers can keep appending. new
     * StringBuilder(first) throws NullPointerException when first is null, but a null passed to
     * append adds the text "null".
     */
    public static StringBuilder concatBuilder3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder concatBuilder5(
            String first,
            String second,
            String third,
            String fourth,
            String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * The first pair is added before the second, so the combination keeps that order.
     */
    public static void addSurfaceConfigPair(
            SurfaceConfig.ConfigType firstConfigType,
            SurfaceConfig.ConfigSize firstConfigSize,
            SurfaceCombination surfaceCombination,
            SurfaceConfig.ConfigType secondConfigType,
            SurfaceConfig.ConfigSize secondConfigSize) {
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(firstConfigType, firstConfigSize));
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(secondConfigType, secondConfigSize));
    }

    /**
     * The int sum wraps silently on overflow.
     */
    public static int sumOfFour(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * value is in radians. For example, value 0, scale 3 and offset 1 give 1.0.
     */
    public static double sinScaleOffset(double value, double scale, double offset) {
        return Math.sin(value) * scale + offset;
    }

    /**
     * The input is shifted by origin, then scaled. For example, (5-1)*2+3 gives 11.
     */
    public static float scaleAndOffset(float value, float origin, float multiplier, float offset) {
        return (value - origin) * multiplier + offset;
    }

    /**
     * Integer division truncates toward zero, so (7-1)/4+2 gives 3 and (-3-0)/2+0 gives -1. A
     * divisor of zero throws ArithmeticException.
     */
    public static int divideAndOffset(int value, int origin, int divisor, int offset) {
        return (value - origin) / divisor + offset;
    }

    /**
     * The config goes into currentCombination, but nextCombination is what gets appended to the
     * list. A fresh empty combination is returned for the caller's next entry.
     */
    public static SurfaceCombination addConfigAndRecord(
            SurfaceConfig.ConfigType configType,
            SurfaceConfig.ConfigSize configSize,
            SurfaceCombination currentCombination,
            ArrayList combinations,
            SurfaceCombination nextCombination) {
        currentCombination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        combinations.add(nextCombination);
        return new SurfaceCombination();
    }

    /**
     * This records the given combination and returns a new empty one to fill next.
     */
    public static SurfaceCombination recordCombination(
            ArrayList combinations,
            SurfaceCombination surfaceCombination) {
        combinations.add(surfaceCombination);
        return new SurfaceCombination();
    }

    /**
     * An offset of 1 returns the last element. An offset of 0, or one larger than the size, throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List values, int offsetFromEnd) {
        return values.get(values.size() - offsetFromEnd);
    }

    /**
     * String concatenation turns the long into its decimal text, so 42 and "ms" give "42ms".
     */
    public static String concatLongString(long number, String suffix) {
        return number + suffix;
    }

    /**
     * This mutates the caller's builder. A null message is appended as "null".
     */
    public static String appendExceptionMessage(Exception exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }

    public static String concatInt(String value, int number) {
        return new StringBuilder(value).append(number).toString();
    }

    public static String concatIntString(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    public static String concatUri(String value, Uri uri) {
        return new StringBuilder(value).append(uri).toString();
    }

    /**
     * With +, a null on either side becomes "null" instead of throwing.
     */
    public static String concatStrings(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concat3Strings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concat4Strings(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String concat5Strings(
            String first,
            String second,
            String third,
            String fourth,
            String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
                .toString();
    }

    /**
     * Float text always carries a decimal part, so 2f and "px" give "2.0px".
     */
    public static String appendFloatString(StringBuilder builder, float number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The char overload appends the character itself, not its code, so 3 and 'x' give "3x".
     */
    public static String appendIntChar(StringBuilder builder, int number, char suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendObjectString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeStrings(
            StringBuilder builder,
            String first,
            String second,
            String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendBooleanString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * getAndIncrement appends the value before the increment: a counter at 5 adds "5" and is left
     * at 6.
     */
    public static String appendNextCount(AtomicInteger counter, StringBuilder builder) {
        builder.append(counter.getAndIncrement());
        return builder.toString();
    }

    /**
     * For example, "(", 2, ",", 3 and ")" produce a builder holding "(2,3)".
     */
    public static StringBuilder buildWithTwoInts(
            String prefix,
            int first,
            String middle,
            int second,
            String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder buildWithInt(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
