/*
 * Answers a dialog button by opening a second dialog inviting the user to a survey, with decline
 * wired to the no-op DismissDialogListener and accept to SurveyLinkListener. A new dialog is built
 * and shown on every click.
 */
package app.deliverycheck.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.solnerix.deliverycheck.DeliveryCheckActivity;
import com.solnerix.deliverycheck.R;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyDialogListener implements DialogInterface.OnClickListener {
    public final DeliveryCheckActivity activity;

    public SurveyDialogListener(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(deliveryCheckActivity);
        String message = deliveryCheckActivity.getString(R.string.joinsurvey);
        // Writing builder.P directly matches what the builder's message and button setters do,
        // since they store into these AlertParams fields.
        builder.P.mMessage = message;
        String declineText = deliveryCheckActivity.getString(R.string.decline);
        DismissDialogListener dismissListener = DismissDialogListener.INSTANCE;
        AlertController.AlertParams params = builder.P;
        params.mNegativeButtonText = declineText;
        // The decline listener does nothing itself; the dialog still closes because the alert
        // dialog dismisses after any of its buttons.
        params.mNegativeButtonListener = dismissListener;
        String acceptText = deliveryCheckActivity.getString(R.string.accept);
        SurveyLinkListener surveyLinkListener = new SurveyLinkListener(deliveryCheckActivity);
        AlertController.AlertParams params2 = builder.P;
        params2.mPositiveButtonText = acceptText;
        params2.mPositiveButtonListener = surveyLinkListener;
        builder.create().show();
    }
}
