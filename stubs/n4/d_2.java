/* Stand-in: Kotlin's null checks under a shrunk name; hands on to kotlin-stdlib. */
package n4;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    public static void N(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void g0(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
