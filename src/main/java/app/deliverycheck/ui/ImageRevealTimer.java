/*
 * One-second countdown, ticking every 100 ms with no work per tick, that makes the referenced
 * image visible when it ends; ExitLogoClickListener starts it after showing the interstitial.
 */
package app.deliverycheck.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref;

public final class ImageRevealTimer extends CountDownTimer {
    public final Ref.ObjectRef<ImageView> imageView;

    public ImageRevealTimer(Ref.ObjectRef<ImageView> imageRef) {
        super(1000L, 100L);
        this.imageView = imageRef;
    }

    @Override
    public void onFinish() {
        this.imageView.element.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
