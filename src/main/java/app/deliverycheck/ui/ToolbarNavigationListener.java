/*
 * Holds the activity for a toolbar listener of type Toolbar.f, declaring no methods of its own.
 */
package app.deliverycheck.ui;

import androidx.appcompat.widget.Toolbar;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

public final class ToolbarNavigationListener implements Toolbar.f {
    public final DeliveryCheckActivity activity;

    public ToolbarNavigationListener(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }
}
