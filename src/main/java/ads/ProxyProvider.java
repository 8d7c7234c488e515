/*
 * Builds a new ListenerBinding on each get call, pairing the delegate's listener with an executor
 * chosen by id.
 */
package ads;

public final class ProxyProvider implements Factory {
    public final int id;
    public final Object extra;
    public final Provider delegate;

    /**
     * This constructor fixes id at 0, so get always takes the default-executor branch for it.
     */
    public ProxyProvider(Provider delegate, Provider extra) {
        this.id = 0;
        this.delegate = delegate;
        this.extra = extra;
    }

    public ProxyProvider(Object extra, Provider delegate, int id) {
        this.id = id;
        this.extra = extra;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Id 0 yields an AdEventListener on the default executor and 1 an AdLoadListener on the
        // direct executor. Any other id yields an AdImpressionListener on the background executor.
        int id = this.id;
        if (id == 0) {
            AdEventListener listener = (AdEventListener) this.delegate.get();
            TaskExecutor executor = AdExecutors.DEFAULT;
            // The default executor goes through checkNotNull before being bound.
            checks.Checks.checkNotNull(executor);
            return new ListenerBinding(listener, executor);
        }
        if (id == 1) {
            return new ListenerBinding((AdLoadListener) this.delegate.get(), AdExecutors.DIRECT);
        }
        return new ListenerBinding((AdImpressionListener) this.delegate.get(), AdExecutors.BACKGROUND);
    }
}
