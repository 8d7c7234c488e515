/* Stand-in: the support library's ActionBar. */
package androidx.appcompat.app;

public abstract class ActionBar {
    public static final int DISPLAY_HOME_AS_UP = android.app.ActionBar.DISPLAY_HOME_AS_UP;
}
