/* Stand-in: the ad service's adapter creator under its shrunk name. */
package ads;

public final class t00 {
}
