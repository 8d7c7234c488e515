/* Stand-in: Kotlin's null checks under a shrunk name; hands on to kotlin-stdlib. */
package hc;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
