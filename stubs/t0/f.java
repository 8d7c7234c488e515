/* Stand-in: the support library's MultiDexApplication under its shrunk name, a plain Application. */
package t0;

import android.app.Application;

public class f extends Application {
}
