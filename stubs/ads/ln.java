/* Stand-in: the ad service's client under its shrunk name. */
package ads;

public final class ln {
}
