/* Stand-in: Kotlin's String.startsWith under a shrunk name; hands on to kotlin-stdlib. */
package nc;

import kotlin.text.StringsKt;

public final class i_2 {
    public static boolean S(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
