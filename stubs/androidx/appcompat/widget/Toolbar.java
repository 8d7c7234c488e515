/* Stand-in: the support library's Toolbar, only for its listener type f. */
package androidx.appcompat.widget;

public final class Toolbar {
    public interface f {
    }
}
