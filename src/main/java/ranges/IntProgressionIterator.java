package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int end;

    public boolean more;
    public int next;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;

        boolean value;
        if (step > 0) {
            value = start <= end;
        } else {
            value = start >= end;
        }

        this.more = value;
        // An empty progression starts with more false and next at end, so the first call to nextInt()
        // throws.
        this.next = more ? start : end;
    }

    @Override
    public int nextInt() {
        final int value = next;

        // Stopping on equality with end returns end itself as the last value; one more call after
        // that throws.
        if (value == end) {
            if (!more) throw new NoSuchElementException();
            more = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return more;
    }
}
