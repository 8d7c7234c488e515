/*
 * A closed Int range with step 1. Every empty range, meaning first greater than last, equals every
 * other empty range and hashes to -1. Non-empty ranges compare and hash by first and last.
 */
package ranges;

/**
 * A range of values of type `Int`.
 */
public final class IntRange extends IntProgression {
    static {
        new IntRange(1, 0);
    }

    public IntRange(int start, int end) {
        super(start, end, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (isEmpty() && ((IntRange) other).isEmpty()) return true;
            return this.first == ((IntRange) other).first && this.last == ((IntRange) other).last;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // For example, 1..3 hashes to 31*1+3 = 34.
        return isEmpty() ? -1 : (31 * first + last);
    }

    @Override
    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
