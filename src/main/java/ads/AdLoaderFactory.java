/*
 * Keeps the creator objects used to build ad components, creates an AdLoaderService through a
 * RemoteCall, and reports a no-ads fallback as a ping.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

public final class AdLoaderFactory {
    public Player adManager;
    public final ManagerCreator managerCreator;
    public final LoaderCreator loaderCreator;
    public final ViewCreator viewCreator;
    public final RewardedCreator rewardedCreator;
    public final OfflineCreator offlineCreator;

    public AdLoaderFactory(ManagerCreator managerCreator, LoaderCreator loaderCreator, ViewCreator viewCreator, RewardedCreator rewardedCreator, BannerSupport bannerSupport, OfflineCreator offlineCreator, SignalCreator signalCreator) {
        this.managerCreator = managerCreator;
        this.loaderCreator = loaderCreator;
        this.viewCreator = viewCreator;
        this.rewardedCreator = rewardedCreator;
        this.offlineCreator = offlineCreator;
    }

    public final AdLoaderService createAdLoader(Context context, AdapterFactory adapterFactory) {
        // The remote call runs with the same context and false. Its result is cast, so a result of
        // any other type throws ClassCastException.
        return (AdLoaderService) new RemoteCall(context, adapterFactory).execute(context, false);
    }

    /**
     * Builds a Bundle with a fixed action name and the caller's flow string. Sends it as a ping
     * tagged with the client id from the version info.
     */
    public static void sendNoAdsFallback(Context context, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", str);
        ClientGlobals globals = ClientGlobals.INSTANCE;
        PingUtil pingUtil = globals.pingUtil;
        String clientId = globals.versionInfo.id;
        // getClass() throws NullPointerException early if pingUtil is null, before the static ping
        // call is made.
        pingUtil.getClass();
        PingUtil.sendPing(context, clientId, "gmob-apps", bundle, new callbacks.PingCallback());
    }
}
