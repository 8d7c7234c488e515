/* Stand-in: the support library's AlertController, only for its AlertParams. */
package androidx.appcompat.app;

import android.content.DialogInterface;

public final class AlertController {
    /**
     * Holds only the message and two buttons, unlike the library's much fuller AlertParams.
     */
    public static final class AlertParams {
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
