/*
 * Describes a timeline with exactly one window and one period, both lasting the duration given at
 * construction; e.g. 5,000,000 gives each a duration of 5,000,000 microseconds.
 */
package ads;

public final class SingleValueTimeline extends MediaTimeline {
    public static final Object UID = new Object();
    public final long durationUs;
    public final long windowDurationUs;

    public SingleValueTimeline(long durationUs) {
        this.durationUs = durationUs;
        this.windowDurationUs = durationUs;
    }

    @Override
    public final int windowCount() {
        return 1;
    }

    @Override
    public final TimelineWindow fillWindow(int index, TimelineWindow window, boolean setIds, long projectionUs) {
        // Index is checked against a count of one.
        AdUtil.checkIndex(index, 1);
        window.durationUs = windowDurationUs;
        return window;
    }

    @Override
    public final int periodCount() {
        return 1;
    }

    @Override
    public final TimelinePeriod fillPeriod(int index, TimelinePeriod period, boolean setIds) {
        AdUtil.checkIndex(index, 1);
        // Ids are the shared UID only when requested, otherwise null.
        Object id = setIds ? UID : null;
        long duration = durationUs;
        period.id = id;
        period.uid = id;
        period.durationUs = duration;
        return period;
    }

    @Override
    public final int indexOfPeriod(Object uid) {
        // Only UID maps to period 0; any other value, including null, gives -1.
        return UID.equals(uid) ? 0 : -1;
    }
}
