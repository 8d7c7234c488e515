/* Stand-in: the ad service's native ad assets, as its remote calls give them. */
package ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public final class NativeAdSource {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String price;
    private final String store;
    private final String advertiser;
    final Double starRating;
    final Drawable icon;
    public final Drawable mainImage;
    private final Object videoController;

    public NativeAdSource(String headline, String body, String callToAction, String price, String store,
            String advertiser, Double starRating, Drawable icon, Drawable mainImage, Object videoController) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.price = price;
        this.store = store;
        this.advertiser = advertiser;
        this.starRating = starRating;
        this.icon = icon;
        this.mainImage = mainImage;
        this.videoController = videoController;
    }

    /**
     * Returns the stored value and never throws, where a real remote call raises RemoteException
     * when the remote side fails.
     */
    public String headline() throws RemoteException {
        return headline;
    }

    public String body() throws RemoteException {
        return body;
    }

    public String callToAction() throws RemoteException {
        return callToAction;
    }

    public String price() throws RemoteException {
        return price;
    }

    public String store() throws RemoteException {
        return store;
    }

    public String advertiser() throws RemoteException {
        return advertiser;
    }

    public Object videoController() throws RemoteException {
        return videoController;
    }
}
