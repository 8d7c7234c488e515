package app.deliverycheck.ui;

import android.widget.FrameLayout;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import nativeads.NativeAd;
import kotlin.jvm.internal.Ref;

/**
 * Holds the activity and the native ad's frame reference, and declares no methods of its own.
 */
public final class SkuListenerBinding implements NativeAd.AdLoadListener {
    public final DeliveryCheckActivity activity;
    public final Ref.ObjectRef<FrameLayout> adFrame;

    public SkuListenerBinding(DeliveryCheckActivity deliveryCheckActivity, Ref.ObjectRef<FrameLayout> adFrameRef) {
        this.activity = deliveryCheckActivity;
        this.adFrame = adFrameRef;
    }
}
