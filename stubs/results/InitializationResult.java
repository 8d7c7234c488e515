/* Stand-in: the ad service's initialisation result. */
package results;

public final class InitializationResult {
}
