/* Stand-in: the ad service's initialisation listener. */
package startup;

import results.InitializationResult;

public interface InitializationListener {
    void onInitialized(InitializationResult result);
}
