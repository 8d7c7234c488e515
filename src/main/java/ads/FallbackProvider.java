/*
 * Builds a new ListenerBinding on every get call, wrapping the delegate's listener with the direct
 * executor.
 */
package ads;

public final class FallbackProvider implements Factory {
    public final int id;
    public final Object extra;
    public final Provider delegate;

    public FallbackProvider(Object extra, Provider delegate, int id) {
        this.id = id;
        this.extra = extra;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        int i = this.id;
        // Id 0 casts the delegate's object to AdDisplayListener; every other id casts it to
        // AdResponseListener. A delegate of the wrong type throws ClassCastException.
        if (i == 0) {
            return new ListenerBinding((AdDisplayListener) this.delegate.get(), AdExecutors.DIRECT);
        }
        return new ListenerBinding((AdResponseListener) this.delegate.get(), AdExecutors.DIRECT);
    }
}
