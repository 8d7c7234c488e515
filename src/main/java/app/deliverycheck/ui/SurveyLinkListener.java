/*
 * Dialog button listener for accepting the survey: it reads the surveylink string resource and
 * hands it to the activity's openLink, ignoring the button index.
 */
package app.deliverycheck.ui;

import android.content.DialogInterface;

import com.solnerix.deliverycheck.DeliveryCheckActivity;
import com.solnerix.deliverycheck.R;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyLinkListener implements DialogInterface.OnClickListener {
    public final DeliveryCheckActivity activity;

    public SurveyLinkListener(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        // The link is fetched from resources on each click, so it follows the current
        // configuration's value of surveylink.
        String string = deliveryCheckActivity.getString(R.string.surveylink);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.surveylink)");
        deliveryCheckActivity.openLink(string);
    }
}
