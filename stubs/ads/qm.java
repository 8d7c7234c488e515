/* Stand-in: the ad service's app-open ad size under its shrunk name. */
package ads;

public final class qm {
    public static qm q() {
        return new qm();
    }
}
