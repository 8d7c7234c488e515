/* Stand-in: the in-app review's ReviewManagerFactory. */
package helpers;

import android.content.Context;

import review.ReviewManager;

public final class ReviewManagerProvider {
    public static ReviewManager create(Context context) {
        // Ignores the context.
        return new ReviewManager();
    }
}
