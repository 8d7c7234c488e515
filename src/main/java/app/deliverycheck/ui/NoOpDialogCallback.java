/*
 * Initialization listener whose single shared INSTANCE ignores the result, behaving like
 * AppStartupCallback.
 */
package app.deliverycheck.ui;

import results.InitializationResult;
import startup.InitializationListener;

public final class NoOpDialogCallback implements InitializationListener {
    public static final NoOpDialogCallback INSTANCE = new NoOpDialogCallback();

    @Override
    public final void onInitialized(InitializationResult result) {
    }
}
