/*
 * Checks that ByteArrayLengthComparator orders byte arrays by their length alone.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class ByteArrayLengthComparatorTest {
    @Test
    public void ordersByteArraysByLengthAlone() {
        byte[][] arrays = {new byte[3], new byte[0], {9}};
        Arrays.sort(arrays, new ByteArrayLengthComparator());
        assertArrayEquals(new int[] {0, 1, 3}, Arrays.stream(arrays).mapToInt(a -> a.length).toArray());
        // Equal lengths compare as zero even though the bytes differ.
        assertEquals(0, new ByteArrayLengthComparator().compare(new byte[] {1, 2}, new byte[] {9, 9}));
    }
}
