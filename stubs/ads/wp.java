/* Stand-in: the ad service's request builder under its shrunk name; d lists the test device ids. */
package ads;

import java.util.ArrayList;
import java.util.List;

public final class wp {
    public final List<String> d = new ArrayList<>();
}
