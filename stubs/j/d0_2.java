/* Stand-in: the support library's action bar implementation under its shrunk name; works on the framework ActionBar. */
package j;

import android.app.ActionBar;

public class d0_2 extends a_2 {
    /** The bar's toolbar. */
    public final Bar e;
    /** Whether the home-as-up option was set by the app. */
    public boolean h;

    public d0_2(ActionBar bar) {
        e = new Bar(bar);
    }

    public static final class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** The display options. */
        public int o() {
            return bar.getDisplayOptions();
        }

        /** Sets the display options. */
        public void m(int options) {
            bar.setDisplayOptions(options);
        }

        public void setTitle(CharSequence title) {
            bar.setTitle(title);
        }
    }
}
