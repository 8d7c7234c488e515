package ranges;

import java.util.NoSuchElementException;

import t5.a_2;

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator extends a_2 {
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
        // An empty progression starts with more false and next at end, so the first call to a()
        // throws.
        this.next = more ? start : end;
    }

    @Override
    public int a() {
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
