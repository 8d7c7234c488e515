/* Stand-in: the in-app review's manager. A request succeeds with a ReviewInfo; a launch completes. */
package review;

import android.app.Activity;

import tasks.Task;

public final class ReviewManager {
    public Task requestReviewFlow() {
        // Always succeeds, unlike the real request, which can fail.
        return new Task(true, new ReviewInfo());
    }

    public Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task(true, null);
    }
}
