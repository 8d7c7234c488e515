/*
 * Writes the stored memory-info bundle into the device child of a bundle passed to apply.
 */
package ads;

import android.os.Bundle;

public final class BundleAppender implements SignalApplier {
    public final Bundle memInfo;

    public BundleAppender(Bundle memInfo) {
        this.memInfo = memInfo;
    }

    @Override
    public final void apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        Bundle device = BundleTools.getOrCreateChild(bundle, "device");
        device.putBundle("android_mem_info", this.memInfo);
        // Stores device back under its key so the bundle holds the updated child.
        bundle.putBundle("device", device);
    }
}
