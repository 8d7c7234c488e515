/* Stand-in: the support library's AlertController with its params (b_2) under shrunk names. */
package androidx.appcompat.app;

import android.content.DialogInterface;

public final class AlertController {
    public static final class b_2 {
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
