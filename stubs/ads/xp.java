/* Stand-in: the ad service's request under its shrunk name. */
package ads;

import java.util.ArrayList;
import java.util.List;

public final class xp {
    public final List<String> testDevices;

    public xp(wp builder) {
        testDevices = new ArrayList<>(builder.d);
    }
}
