/*
 * Dialog button listener whose shared INSTANCE does nothing; SurveyDialogListener uses it for its
 * decline button.
 */
package app.deliverycheck.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
