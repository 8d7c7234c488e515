/* Stand-in: the support library's action bar implementation; works on the framework ActionBar. */
package androidx.appcompat.app;

import androidx.appcompat.widget.DecorToolbar;

public class WindowDecorActionBar extends ActionBar {
    public final DecorToolbar mDecorToolbar;
    /** Whether the home-as-up option was set by the app. */
    public boolean mDisplayHomeAsUpSet;

    /**
     * Nothing here sets mDisplayHomeAsUpSet, which the real class sets when home-as-up is enabled.
     */
    public WindowDecorActionBar(android.app.ActionBar bar) {
        mDecorToolbar = new DecorToolbar() {
            @Override
            public int getDisplayOptions() {
                return bar.getDisplayOptions();
            }

            @Override
            public void setDisplayOptions(int options) {
                bar.setDisplayOptions(options);
            }

            @Override
            public void setTitle(CharSequence title) {
                bar.setTitle(title);
            }
        };
    }
}
