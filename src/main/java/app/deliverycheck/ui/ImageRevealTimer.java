package app.deliverycheck.ui;

import android.os.CountDownTimer;
import android.widget.ImageView;

import refs.ViewRef;

public final class ImageRevealTimer extends CountDownTimer {
    public final ViewRef<ImageView> imageView;

    public ImageRevealTimer(ViewRef<ImageView> imageRef) {
        // Runs for one second with 100 ms ticks. Ticks do nothing; only onFinish shows the image.
        super(1000L, 100L);
        this.imageView = imageRef;
    }

    @Override
    public void onFinish() {
        this.imageView.value.setVisibility(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
