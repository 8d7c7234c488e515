/*
 * Gathers real-time bidding signals from named adapters, each as an async JSON result. produce
 * submits a dispatching task tagged 3 on the executor. collectSignals finds or creates an adapter,
 * then either asks it for signals through a callback that completes the returned result, or
 * completes the result at once with the callback's JSON.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class RtbSignalSupplier implements SignalSource<RtbSignals> {
    public final ListeningExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final String adUnitId;
    public final RtbAdapterCreator adapterCreator;
    public final Context context;
    public final AdRequestConfig config;
    public final RtbAdapterRegistry adapterRegistry;
    public final RtbAdapterFactory adapterFactory;

    /**
     * Returns a result that fails when no adapter is found; otherwise the SignalCallback completes
     * it. The first flag chooses a real signal request, the second chooses the registry path.
     */
    public final AsyncResult<JSONObject> collectSignals(String adapterName, List<Bundle> adFormats, Bundle extras,
                                                boolean isRtbAdapter, boolean isRtbAdapter2) {
        SettableResult<JSONObject> signalsPromise = new SettableResult<>();
        RtbAdapter adapter = null;
        if (isRtbAdapter2) {
            RtbAdapterRegistry adapterRegistry = this.adapterRegistry;
            // Throws NullPointerException here if the registry field is null.
            adapterRegistry.getClass();
            try {
                // A created adapter is stored under its name; a RemoteException is only logged.
                RtbAdapter created = adapterRegistry.factory.create(adapterName);
                adapterRegistry.adapters.put(adapterName, created);
            } catch (RemoteException e) {
                AdUtil.logWarning("Couldn't create RTB adapter : ", e);
            }
            // The adapter is read back from the registry by name instead of taken from the create
            // call.
            adapter = this.adapterRegistry.get(adapterName);
        } else {
            try {
                adapter = this.adapterFactory.create(adapterName);
            } catch (RemoteException e) {
                AdUtil.logWarning("Couldn't create RTB adapter : ", e);
            }
        }

        if (adapter == null) {
            // Both creation paths end here when no adapter was obtained, and the message ends with
            // the adapter name.
            signalsPromise.setException(new Exception("Couldn't create RTB adapter: " + adapterName));
            return signalsPromise;
        }
        SignalCallback callback = new SignalCallback(adapterName, adapter, signalsPromise);
        if (isRtbAdapter) {
            Context context = this.context;
            // Only the first entry of adFormats is sent, so the list must not be empty.
            adapter.requestSignals(new wrapping.WrappedObject<>(context), this.adUnitId, extras, adFormats.get(0), this.config.adSize, callback);
        } else {
            // Under the callback's lock, done guards the result so that it is set with the
            // callback's JSON at most once.
            synchronized (callback) {
                if (!callback.done) {
                    callback.future.set(callback.json);
                    callback.done = true;
                }
            }
        }
        return signalsPromise;
    }

    public RtbSignalSupplier(ListeningExecutor executor, ScheduledExecutorService scheduler, String adUnitId, RtbAdapterCreator adapterCreator, Context context, AdRequestConfig config, RtbAdapterRegistry adapterRegistry, RtbAdapterFactory adapterFactory) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
        this.context = context;
        this.config = config;
        this.adapterRegistry = adapterRegistry;
        this.adapterFactory = adapterFactory;
    }

    @Override
    public final AsyncResult<RtbSignals> produce() {
        return AsyncResults.submitAsync(new dispatch.DispatchingCallable(this, 3), executor);
    }
}
