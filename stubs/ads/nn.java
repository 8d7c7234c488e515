/* Stand-in: the ad service's client registry under its shrunk name; f.b is the client. */
package ads;

public final class nn {
    public static final nn f = new nn();
    public final ln b = new ln();
}
