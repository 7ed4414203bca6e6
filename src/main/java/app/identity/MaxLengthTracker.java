/*
 * Remembers which table has held the longest value: update keeps a table's name when its value is
 * longer than any seen so far.
 */
package app.identity;

public final class MaxLengthTracker {
    public int capacity;
    public String value;
    public int maxLength;

    public MaxLengthTracker() {
    }

    public final void update(TableDefinition table) {
        String value1 = table.getValue();
        // Null values are ignored and ties keep the earlier table, since the test is strictly
        // greater.
        if (value1 != null && value1.length() > this.maxLength) {
            this.value = table.getName();
            this.maxLength = value1.length();
        }

    }


    @Override
    public String toString() {
        // capacity only sizes the builder and is not printed; value "t1" with length 5 gives
        // "-t1-5".
        return (new StringBuilder(this.capacity)).append("-").append(this.value).append("-").append(this.maxLength).toString();
    }
}
