/*
 * Static helpers for three jobs: formatting and comparing ANR process error info, converting
 * BigInteger and double values bit by bit, and running a compact hash table. The table keeps its
 * buckets in a byte, short or int array whose size is a power of two. createTable and tableSizeFor
 * size the buckets, getEntry and setEntry read and write them, and findEntry walks and unlinks
 * chains stored in a parallel entries array.
 */
package app.util2;

import android.app.ActivityManager;

import com.apm.insight.i_2;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.math.BigInteger;

import app.text.TextHelpers;

public abstract class MiscUtils {
    public static final String[] suffixes = new String[]{"_I", "_II", "_III", "_IV", "_V"};


    /**
     * If i_2.r() returns false, a fixed placeholder block is returned and info is never read;
     * otherwise each field goes on its own labelled line.
     */
    public static String describeAnrInfo(ActivityManager.ProcessErrorStateInfo info) {
        if (!i_2.r())
            return "|------------- processErrorStateInfo--------------|\n" +
                    "disable anr info" +
                    "\n\"-----------------------end----------------------------\"";
        else {
            String condition = "condition: " + info.condition + "\n";
            String processName = "processName: " + info.processName + "\n";
            String pid = "pid: " + info.pid + "\n";
            String uid = "uid: " + info.uid + "\n";
            String tag = "tag: " + info.tag + "\n";
            String shortMsg = "shortMsg : " + info.shortMsg + "\n";
            String longMsg = "longMsg : " + info.longMsg + "\n";
            return "|------------- processErrorStateInfo--------------|\n"
                    + condition
                    + processName
                    + pid
                    + uid
                    + tag
                    + shortMsg
                    + longMsg
                    + "-----------------------end----------------------------";
        }
    }

    /**
     * String.valueOf makes two null fields compare equal as "null" instead of throwing.
     */
    public static boolean isSameAnrInfo(ActivityManager.ProcessErrorStateInfo anrInfo1, ActivityManager.ProcessErrorStateInfo anrInfo2) {
        return String.valueOf(anrInfo1.condition).equals(String.valueOf(anrInfo2.condition))
                && String.valueOf(anrInfo1.processName).equals(String.valueOf(anrInfo2.processName))
                && String.valueOf(anrInfo1.pid).equals(String.valueOf(anrInfo2.pid))
                && String.valueOf(anrInfo1.uid).equals(String.valueOf(anrInfo2.uid))
                && String.valueOf(anrInfo1.tag).equals(String.valueOf(anrInfo2.tag))
                && String.valueOf(anrInfo1.shortMsg).equals(String.valueOf(anrInfo2.shortMsg))
                && String.valueOf(anrInfo1.longMsg).equals(String.valueOf(anrInfo2.longMsg));
    }

    /**
     * Values below 2^63 in magnitude take the exact long path. Larger ones keep their top 54 bits
     * and round to nearest, ties to even, with the IEEE bits built by hand.
     */
    public static double toDouble(BigInteger x) {
        BigInteger absX = x.abs();
        int exponent = absX.bitLength() - 1;

        // Fits in a long
        if (exponent < Long.SIZE - 1) return x.longValue();

        // Infinite
        if (exponent > Double.MAX_EXPONENT) return x.signum() * Double.POSITIVE_INFINITY;

        // We need the top SIGNIFICAND_BITS + 1 bits, including the "implicit"
        // one bit. To make rounding easier, we pick out the top SIGNIFICAND_BITS
        // + 2 bits, so we have one to help us round up or down. twiceSignifFloor
        // will contain the top SIGNIFICAND_BITS + 2 bits, and signifFloor the
        // top SIGNIFICAND_BITS + 1.
        // SIGNIFICAND_BITS is 52
        long twiceSignifFloor = absX.shiftRight(exponent - 53).longValue();
        long signifFloor = twiceSignifFloor >> 1;
        signifFloor &= 0xfffffffffffffL; // We clear the implicit bit.

        // We perform rounding up if and only if one of the following conditions
        // holds: the bit to be rounded is set, and
        // * signifFloor has an odd value, or
        // * at least one of the rounded-off bits is nonzero.
        boolean increment = ((twiceSignifFloor & 1) != 0) && (
                ((signifFloor & 1) != 0) || (absX.getLowestSetBit() < exponent - 53));
        // Tie example: x = 2^63 + 2^10 shifts right by 10 to 2^53 + 1, so the round bit is set.
        // The significand is then 0, which is even, and the lowest set bit, 10, is not below 10.
        // So there is no increment and the result is exactly 2^63.
        long signifRounded = increment ? signifFloor + 1 : signifFloor;
        long bits = (long) (exponent + 1023) << 52;
        // A rounding carry out of the 52 significand bits spills into the exponent field, giving
        // the next power of two, or infinity at the top exponent.
        bits += signifRounded;
        // If x is negative, set the sign bit.
        bits |= (x.signum() & 0x8000000000000000L);
        return Double.longBitsToDouble(bits);
    }

    public static void checkNotNull(final Object obj, String errorMessageTemplate) {
        if (obj == null) {
            throw new NullPointerException(errorMessageTemplate.concat(" == null"));
        }
    }

    /**
     * Up to 256 buckets use byte[], up to 65536 use short[], and larger sizes use int[]. A size of
     * 100 is rejected because highestOneBit(100) is 64.
     */
    public static Object createTable(final int size) {
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size)
            throw new IllegalArgumentException(TextHelpers.concatInt(
                    "must be power of 2 between 2^1 and 2^30: ", size));

        if (size <= 256) return new byte[size];
        else if (size <= 65536) return new short[size];
        else return new int[size];
    }

    /**
     * Normal values get the implicit leading 1 restored, e.g. 1.0 gives 2^52. Subnormals (exponent
     * -1023) instead have their stored bits shifted left by one.
     */
    public static long toSignificand(final double value) {
        Preconditions.checkArgument(isNormal(value), "not a normal value");

        final int exponent = Math.getExponent(value);
        long bits = Double.doubleToRawLongBits(value);
        bits &= 0xfffffffffffffL;

        return (exponent == -1023) ? (bits << 1) : (bits | 0x10000000000000L);
    }

    /**
     * Math.getExponent returns 1024 only for NaN and infinities, so every finite value passes,
     * zero and subnormals included.
     */
    public static boolean isNormal(final double value) {
        return Math.getExponent(value) <= 1023;
    }

    /**
     * Takes the bits inside maskFlag from newEntry and the rest from entry: entry 0xF0, newEntry
     * 0x05 and mask 0x0F give 0xF5.
     */
    public static int remapBits(final int entry, final int newEntry, final int maskFlag) {
        return (entry & (~maskFlag)) | (newEntry & maskFlag);
    }

    public static int expectedCapacity(final int expectedSize) {
        return (expectedSize + 1) * (expectedSize < 32 ? 4 : 2);
    }

    // Removes the matching entry from its hash chain and returns its index, or -1 if absent
    public static int findEntry(final Object key, final Object value, final int mask, Object table, final int[] entries, final Object[] keys, final Object[] values) {
        // The low hash bits under mask pick the bucket. The high bits are stored in each entry and
        // compared before the equals call.
        final int hash = hashOf(key);
        final int tableMask = mask;
        final int tableHash = hash & tableMask;
        final int tableEntry = getEntry(tableHash, table);
        if (tableEntry == 0) {
            return -1;
        }

        final int hashMask = ~tableMask;
        final int hashPrefix = hash & hashMask;
        // Buckets and links store an index plus one, so 0 means an empty bucket or the end of a
        // chain.
        int node = tableEntry - 1;
        int last = -1;
        while (true) {
            if (((entries[node] & hashMask) == hashPrefix) && Objects.equal(key, keys[node])) {
                if ((values == null) || Objects.equal(value, values[node])) {
                    final int next = entries[node] & mask;
                    // A head node is unlinked by repointing the bucket. A later node is unlinked
                    // by rewriting only its predecessor's link bits, which keeps that
                    // predecessor's hash prefix intact.
                    if (last == -1) {
                        setEntry(tableHash, next, table);
                    } else {
                        entries[last] = remapBits(entries[last], next, mask);
                    }

                    return node;
                }
            }

            final int next = entries[node] & mask;
            if (next == 0) {
                return -1;
            }

            last = node;
            node = next - 1;
        }
    }

    public static int smearHash(final int hash) {
        // The long product is truncated to int, so only its low 32 bits matter. The multiply,
        // rotate and multiply steps spread upper-bit differences into the low bits that the mask
        // keeps.
        return Integer.rotateLeft((int) (hash * 0xcc9e2d51L), 15) * 0x1b873593;
    }

    public static int hashOf(final Object object) {
        // A null key hashes to 0, and smearHash(0) is 0, so it lands in bucket 0.
        final int hash = (object == null) ? 0 : object.hashCode();
        return smearHash(hash);
    }

    public static int getEntry(final int mask, final Object table) {
        if (table instanceof byte[]) {
            // Masking reads byte and short elements as unsigned, so a stored 200 reads back as
            // 200, not -56.
            return ((byte[]) table)[mask] & 0xff;
        } else if (table instanceof short[]) {
            return ((short[]) table)[mask] & 0xffff;
        } else {
            return ((int[]) table)[mask];
        }
    }

    public static void setEntry(final int mask, final int entry, final Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[mask] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[mask] = (short) entry;
        } else {
            ((int[]) table)[mask] = entry;
        }
    }

    /**
     * Rounds entries + 1 up to a power of two between 4 and 2^30: 5 gives 8, 7 gives 8, and 1
     * gives 4.
     */
    public static int tableSizeFor(final int entries) {
        int size = Math.max(entries + 1, 2);
        int result = Integer.highestOneBit(size);
        if (size > (int) (1.0 * result)) {
            result <<= 1;
            if (result <= 0) result = 1 << 30;
        }

        return Math.max(4, result);
    }
}
