/* Stand-in: the ad service's app-open orientation option under its shrunk name. */
package ads;

public final class wm {
    public final int orientation;

    public wm(int orientation) {
        this.orientation = orientation;
    }
}
