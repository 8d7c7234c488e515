package ads;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestInitializer implements Runnable {
    @Override
    public final void run() {
        try {
            DigestHolder.digest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException ignored) {
            // The digest stays unset when the algorithm is unavailable.
        } finally {
            DigestHolder.ready.countDown();
        }
    }
}
