/*
 * Starts native ad loads. loadAd first checks for an app ID and an ad unit ID; when one is missing
 * it posts a failure runnable to the callback executor and returns false. Otherwise it fills the
 * shared request builder and forwards any interstitial info to the settings listener. It then
 * assembles a NativeTask from request, event, renderer and extra modules, starts the task's loader
 * and keeps the pending result in an AdLoadTask as currentLoad. The result reaches a
 * LoadResultHandler on the background executor. isLoading and loadAd both synchronize on the
 * instance, which guards requestBuilder and currentLoad.
 */
package ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class NativeAdLoader implements SharedInterface {

  public final AdServices services;
  public final Context context;
  /**
   * Its listener is cast to AdEventForwarder and its renderer to SignalRenderer wherever they are
   * used.
   */
  public final LoaderSettings adSettings;
  @GuardedBy("this")
  public final AdRequestBuilder requestBuilder;

  @GuardedBy("this")
  public
  AdLoadTask currentLoad;

  public NativeAdLoader(
      AdServices services, Context context, LoaderSettings adSettings, AdRequestBuilder requestBuilder) {
    this.services = services;
    this.context = context;
    this.adSettings = adSettings;
    this.requestBuilder = requestBuilder;
    // Links the builder to the settings listener; a listener of any other type makes this cast
    // throw.
    this.requestBuilder.listener = (AdEventForwarder) adSettings.listener;
  }

  /**
   * False before the first load and whenever the current task is not loading.
   */
  @Override
  public final synchronized boolean isLoading() {
    AdLoadTask currentLoad = this.currentLoad;
    return currentLoad != null && currentLoad.loading;
  }

  /**
   * Returns false only on the two validation failures, and those are reported asynchronously
   * rather than thrown. True means a load has been started; its outcome reaches listener through
   * LoadResultHandler.
   */
  @Override
  public final synchronized boolean loadAd(
      AdRequestParcel request, String adUnitId,
      AdRequestOptions adRequest, SharedType listener) {
    // An app ID is missing only when the utilities say this context needs one and the request has
    // none.
    boolean appIdMissing =
        runtime.Services.INSTANCE.utils.needsAppId(context)
            && request.appId
            == null;
    if (appIdMissing) {
      AdLogger.error("Failed to load the ad because app ID is missing.");
      services.getCallbackExecutor().execute(new IndexedRunnable(this, 3));
      return false;
    } else {
      if (adUnitId == null) {
        AdLogger.error("Ad unit ID should not be null for NativeAdLoader.");
        services.getCallbackExecutor().execute(new AdUnitMissingRunnable(this));
        return false;
      }
      // The test-request environment is applied before the request is built; the debug state is
      // switched on only when the flag is set and this is a test request.
      RequestEnvironment.apply(context, request.testRequest);
      if (FlagRegistry.INSTANCE.store.get(Flags.TEST_REQUEST_SETTINGS)
          && request.testRequest) {
        services.getDebugState().setEnabled(true);
      }
      int adFormat = ((NativeRequestOptions) adRequest).format;
      AdRequestBuilder requestBuilder = this.requestBuilder;
      // These writes mutate the shared builder, which is one reason the method is synchronized.
      requestBuilder.request = request;
      requestBuilder.format = adFormat;
      AdRequestConfig adRequestParams = requestBuilder.build();
      final InterstitialRequestInfo interstitialAdRequestInfo = adRequestParams.interstitialInfo;
      if (interstitialAdRequestInfo != null) {

        AdEventForwarder loaderStep = (AdEventForwarder) adSettings.listener;
        // The info is stored and the pending flag set before dispatchPending runs, so the dispatch
        // sees both.
        loaderStep.pendingInfo.set(interstitialAdRequestInfo);
        loaderStep.hasPendingInfo.set(true);
        loaderStep.dispatchPending();
      }
      NativeTaskBuilder adTaskBuilder = services.newNativeTaskBuilder();
      RequestModuleBuilder requestContext = new RequestModuleBuilder();
      requestContext.context = context;
      requestContext.config = adRequestParams;
      adTaskBuilder.requestModule = new RequestModule(requestContext);
      EventModuleBuilder responseContext = new EventModuleBuilder();
      // Events reach the settings listener on the callback executor.
      responseContext.addListener((AdEventForwarder) adSettings.listener, services.getCallbackExecutor());
      adTaskBuilder.eventModule =
          new EventModule(responseContext);
      adTaskBuilder.rendererModule =
          new RendererModule(
              (SignalRenderer) adSettings.renderer,
              ((AdEventForwarder) adSettings.listener).getFailureListener());
      adTaskBuilder.extraModule = new ExtraModule(null);
      NativeTask adTask = adTaskBuilder.build();
      services.getLoadCounter().record(1);
      checks.Checks.verify(AdExecutors.BACKGROUND);

      ScheduledExecutorService executor = services.getScheduledExecutor();
      ResultLoader<NativeAdResult> adSignals = adTask.getLoader();
      // The load starts here. Its AdLoadTask replaces any earlier currentLoad, so isLoading
      // follows the newest request.
      PendingResult<NativeAdResult> adSignalsFuture = adSignals.load(adSignals.createRequest());
      AdLoadTask loader =
          currentLoad = new AdLoadTask(AdExecutors.BACKGROUND,
              executor,
              adSignalsFuture);

      LoadResultHandler callback = new LoadResultHandler(this, listener, adTask);
      LoadCallback loadCallback = new LoadCallback(
          loader,
          callback
      );
      ((AbstractPendingResult) adSignalsFuture).listeners.add(
          new CallbackRunnable(adSignalsFuture, loadCallback, 2), AdExecutors.BACKGROUND);
    }

    return true;
  }
}
