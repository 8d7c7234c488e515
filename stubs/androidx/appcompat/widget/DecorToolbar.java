/* Stand-in: the support library's DecorToolbar, the bar an action bar draws into. */
package androidx.appcompat.widget;

public interface DecorToolbar {
    int getDisplayOptions();

    void setDisplayOptions(int options);

    void setTitle(CharSequence title);
}
