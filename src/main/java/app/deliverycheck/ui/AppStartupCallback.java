/*
 * Startup initialization listener whose single shared INSTANCE ignores whatever initialization
 * result it receives.
 */
package app.deliverycheck.ui;

import results.InitializationResult;
import startup.InitializationListener;

public final class AppStartupCallback implements InitializationListener {
    public static final AppStartupCallback INSTANCE = new AppStartupCallback();

    @Override
    public final void onInitialized(InitializationResult result) {
    }
}
