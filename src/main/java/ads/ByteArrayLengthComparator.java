/*
 * Orders byte arrays by ascending length; lengths 3 and 5 give -2.
 */
package ads;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator<byte[]> {
    @Override
    public final int compare(byte[] first, byte[] second) {
        return first.length - second.length;
    }
}
