/*
 * Receives audio, video, load and player callbacks and turns each into an analytics event for the
 * AnalyticsListener set. Each forwarding callback first builds an EventTime, which ties the event
 * to a timeline, window, media period and position. It records that EventTime in eventTimes under
 * the event's id, then queues the event and flushes the listener set. The player field must be set
 * before any callback arrives. The timeline and discontinuity callbacks refresh the queue's
 * current period before building their event time.
 */
package ads;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class PlayerAnalyticsCollector implements AudioEventListener, VideoEventListener, LoadEventListener, PlayerEventListener, Player, EventHandler {
    /**
     * This is not set by the constructor; every getEventTime path calls player.getClass() and so
     * throws NullPointerException if it is still null.
     */
    public Player player;
    /**
     * This is cleared by onPositionDiscontinuity when its reason is 1; nothing else in this class
     * reads or sets it.
     */
    public boolean seekPending;
    public ListenerSet<AnalyticsListener> listeners;
    /**
     * Scratch Window reused for each default-position lookup in createEventTime rather than
     * allocated per event.
     */
    public final Window window;
    /**
     * Shared Period passed both to the MediaPeriodQueue and to timeline.getPeriod. Only the
     * windowIndex is read from the returned period, and it is read right away.
     */
    public final Period period;
    public final MediaPeriodQueue mediaPeriodQueue;
    /**
     * This maps an event id to the EventTime of the latest event sent with that id; each put
     * replaces the earlier entry for the id.
     */
    public final SparseArray<EventTime> eventTimes;

    public PlayerAnalyticsCollector(Clock clock) {
        Looper looper = Threads.looper();
        Player callback = common.Defaults.EVENT;
        // The listener set is backed by a CopyOnWriteArraySet and built with the thread's looper,
        // the given clock and a default event callback.
        this.listeners = new ListenerSet<>(new CopyOnWriteArraySet(), looper, clock, callback);
        this.period = new Period();
        this.window = new Window();
        this.mediaPeriodQueue = new MediaPeriodQueue(this.period);
        this.eventTimes = new SparseArray();
    }

    public final EventTime getCurrentEventTime() {
        return getEventTime((MediaPeriodId) this.mediaPeriodQueue.currentPeriodId);
    }

    public final EventTime getPlayingEventTime() {
        return getEventTime((MediaPeriodId) this.mediaPeriodQueue.playingPeriodId);
    }

    public final EventTime getLoadingEventTime() {
        return getEventTime((MediaPeriodId) this.mediaPeriodQueue.loadingPeriodId);
    }

    /**
     * When the period id is known to the queue, the window index comes from that period in its own
     * timeline. Otherwise the player's current window and timeline are used with no period id.
     */
    public final EventTime getEventTime(MediaPeriodId mediaPeriodId) {
        this.player.getClass();
        Timeline timeline;
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            timeline = (Timeline) ((PeriodMap) this.mediaPeriodQueue.timelines).get(mediaPeriodId);
        }
        // Both conditions are needed: a period id that is not in the queue's timeline map falls
        // through to the player's own state.
        if (mediaPeriodId != null && timeline != null) {
            return createEventTime(timeline, timeline.getPeriod(mediaPeriodId.periodUid, this.period).windowIndex, mediaPeriodId);
        }
        int windowIndex = this.player.getWindowIndex();
        Timeline current = this.player.getTimeline();
        // Guards against a window index beyond the player's timeline. Example: with 3 windows,
        // index 3 is out of range, so the EMPTY timeline is used instead.
        if (windowIndex >= current.getWindowCount()) {
            current = Timeline.EMPTY;
        }
        return createEventTime(current, windowIndex, null);
    }

    /**
     * This is used by load and format callbacks that name their own window and period rather than
     * relying on the queue's current, playing or loading period.
     */
    public final EventTime getEventTimeForMediaPeriod(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.player.getClass();
        if (mediaPeriodId != null) {
            // A known period goes through getEventTime, which takes the window index from the
            // period and ignores the one passed in. An unknown period keeps the caller's window
            // index and id on the EMPTY timeline.
            return (Timeline) ((PeriodMap) this.mediaPeriodQueue.timelines).get(mediaPeriodId) != null ? getEventTime(mediaPeriodId) : createEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
        } else {
            Timeline timeline = this.player.getTimeline();
            if (windowIndex >= timeline.getWindowCount()) {
                timeline = Timeline.EMPTY;
            }
            return createEventTime(timeline, windowIndex, null);
        }
    }

    /**
     * Builds the EventTime from two views: the event's own timeline, window, period and position,
     * and the player's timeline, window, current period, position and buffered duration at this
     * moment.
     */
    @RequiresNonNull({"player"})
    public final EventTime createEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        long position;
        MediaPeriodId periodId;
        boolean sameAd = false;
        // An empty timeline has no periods to refer to.
        if (true == timeline.isEmpty()) {
            periodId = null;
        } else {
            periodId = mediaPeriodId;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The event counts as current only when its timeline equals the player's timeline and its
        // window index matches the player's window index.
        boolean isCurrent = !timeline.equals(this.player.getTimeline()) || windowIndex != this.player.getWindowIndex() ? false : true;
        long windowStart;
        // For an ad period, the live position is used only if the player is in this window and on
        // the same ad group and ad index; any other ad gets position 0.
        if (periodId != null && periodId.isAd()) {
            if (isCurrent && this.player.getAdGroupIndex() == periodId.adGroupIndex && this.player.getAdIndexInGroup() == periodId.adIndexInGroup) {
                sameAd = true;
            }
            if (sameAd) {
                position = this.player.getPosition();
            } else {
                position = 0;
            }
        } else if (isCurrent) {
            position = this.player.getContentPosition();
        } else if (timeline.isEmpty()) {
            position = 0;
        } else {
            // A window the player is not in reports the window's default position, converted by
            // TimeUnits.toMillis.
            windowStart = timeline.getWindow(windowIndex, this.window, 0).defaultPositionUs;
            position = TimeUnits.toMillis(windowStart);
        }
        return new EventTime(elapsedRealtime, timeline, windowIndex, periodId, position, this.player.getTimeline(), this.player.getWindowIndex(), (MediaPeriodId) this.mediaPeriodQueue.currentPeriodId, this.player.getPosition(), this.player.getBufferedDuration());
    }

    /**
     * Stats events such as this one are attributed to the playing period, not to the current or
     * loading period.
     */
    @Override
    public final void onVideoFrameProcessingOffset(long totalOffset, int frameCount) {
        EventTime playingEventTime = getPlayingEventTime();
        FrameOffsetEvent event = new FrameOffsetEvent(playingEventTime);
        this.eventTimes.put(1026, playingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1026, event);
        listenerSet.flushEvents();
    }

    /**
     * Attributed to the current period. The playWhenReady and state arguments are not copied into
     * the event.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        EventTime currentEventTime = getCurrentEventTime();
        PlayerStateEvent event = new PlayerStateEvent(currentEventTime, 1);
        this.eventTimes.put(-1, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(-1, event);
        listenerSet.flushEvents();
    }

    /**
     * Decoder stats travel as the payload of a generic PayloadEvent, tagged 0 to tell it apart
     * from other payload kinds.
     */
    @Override
    public final void onAudioDisabled(DecoderStats stats) {
        EventTime playingEventTime = getPlayingEventTime();
        PayloadEvent event = new PayloadEvent(playingEventTime, stats, 0);
        this.eventTimes.put(1014, playingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1014, event);
        listenerSet.flushEvents();
    }

    /**
     * Uses the window and period given by the source rather than the queue's tracked periods.
     */
    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData loadData) {
        EventTime eventTimeForMediaPeriod = getEventTimeForMediaPeriod(windowIndex, mediaPeriodId);
        DownstreamFormatEvent event = new DownstreamFormatEvent(eventTimeForMediaPeriod, loadData);
        this.eventTimes.put(1004, eventTimeForMediaPeriod);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1004, event);
        listenerSet.flushEvents();
    }

    /**
     * This and the other enable, format, decoder and error callbacks for audio and video take the
     * loading period's event time.
     */
    @Override
    public final void onVideoCodecError(Exception exception) {
        EventTime loadingEventTime = getLoadingEventTime();
        VideoCodecErrorEvent event = new VideoCodecErrorEvent(loadingEventTime, exception);
        this.eventTimes.put(1038, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1038, event);
        listenerSet.flushEvents();
    }

    /**
     * This and onVideoEnabled use the same build, record, queue and flush sequence, differing only
     * in event class and id.
     */
    @Override
    public final void onAudioEnabled(DecoderStats stats) {
        EventTime loadingEventTime = getLoadingEventTime();
        AudioEnabledEvent event = new AudioEnabledEvent(loadingEventTime, stats);
        this.eventTimes.put(1008, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1008, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onVideoEnabled(DecoderStats stats) {
        EventTime loadingEventTime = getLoadingEventTime();
        VideoEnabledEvent event = new VideoEnabledEvent(loadingEventTime, stats);
        this.eventTimes.put(1020, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1020, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onAudioInputFormatChanged(Format format, ReuseEvaluation evaluation) {
        EventTime loadingEventTime = getLoadingEventTime();
        AudioInputFormatEvent event = new AudioInputFormatEvent(loadingEventTime, format, evaluation);
        this.eventTimes.put(1010, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1010, event);
        listenerSet.flushEvents();
    }

    /**
     * The event carries the error and the wasCanceled flag, and it is flushed right away like
     * every other event.
     */
    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, MediaLoadData loadData, IOException error, boolean wasCanceled) {
        EventTime eventTimeForMediaPeriod = getEventTimeForMediaPeriod(windowIndex, mediaPeriodId);
        LoadErrorEvent event = new LoadErrorEvent(eventTimeForMediaPeriod, loadInfo, loadData, error, wasCanceled);
        this.eventTimes.put(1003, eventTimeForMediaPeriod);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1003, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        EventTime loadingEventTime = getLoadingEventTime();
        AudioUnderrunEvent event = new AudioUnderrunEvent(loadingEventTime);
        this.eventTimes.put(1012, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1012, event);
        listenerSet.flushEvents();
    }

    /**
     * Only the event time and a tag are sent; the enabled value itself is not passed on.
     */
    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        EventTime loadingEventTime = getLoadingEventTime();
        SimpleEvent event = new SimpleEvent(loadingEventTime, 0);
        this.eventTimes.put(1017, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1017, event);
        listenerSet.flushEvents();
    }

    /**
     * Disable callbacks use the playing period, matching onAudioDisabled.
     */
    @Override
    public final void onVideoDisabled(DecoderStats stats) {
        EventTime playingEventTime = getPlayingEventTime();
        VideoDisabledEvent event = new VideoDisabledEvent(playingEventTime, stats);
        this.eventTimes.put(1025, playingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1025, event);
        listenerSet.flushEvents();
    }

    /**
     * The dropped count and elapsed time both go into the event.
     */
    @Override
    public final void onDroppedFrames(int count, long elapsedMs) {
        EventTime playingEventTime = getPlayingEventTime();
        DroppedFramesEvent event = new DroppedFramesEvent(playingEventTime, count, elapsedMs);
        this.eventTimes.put(1023, playingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1023, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onVideoInputFormatChanged(Format format, ReuseEvaluation evaluation) {
        EventTime loadingEventTime = getLoadingEventTime();
        VideoInputFormatEvent event = new VideoInputFormatEvent(loadingEventTime, format, evaluation);
        this.eventTimes.put(1022, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1022, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onAudioSinkError(Exception exception) {
        EventTime loadingEventTime = getLoadingEventTime();
        AudioSinkErrorEvent event = new AudioSinkErrorEvent(loadingEventTime, exception);
        this.eventTimes.put(1018, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1018, event);
        listenerSet.flushEvents();
    }

    /**
     * The event is attributed to the failing period when the error is a PlaybackFailure that names
     * one, and to the current period otherwise.
     */
    @Override
    public final void onPlayerError(PlayerException error) {
        MediaPeriodKey mediaPeriodKey;
        EventTime eventTime;
        // The media period key is both checked for null and assigned inside this condition.
        if (error instanceof PlaybackFailure && (mediaPeriodKey = ((PlaybackFailure) error).mediaPeriodKey) != null) {
            eventTime = getEventTime(new MediaPeriodId(mediaPeriodKey));
        } else {
            eventTime = null;
        }
        if (eventTime == null) {
            eventTime = getCurrentEventTime();
        }
        PlayerErrorEvent event = new PlayerErrorEvent(eventTime, error);
        this.eventTimes.put(11, eventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(11, event);
        listenerSet.flushEvents();
    }

    /**
     * The current period is recomputed from the player before the event time is built, so the
     * event reflects the position after the jump.
     */
    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        if (reason == 1) {
            this.seekPending = false;
        }
        MediaPeriodQueue queue = this.mediaPeriodQueue;
        Player player = this.player;
        player.getClass();
        // findCurrentPeriodId is given the player, the queue's periods and playing period id, and
        // the shared Period holder.
        queue.currentPeriodId = MediaPeriodQueue.findCurrentPeriodId(player, (PeriodList) queue.periods, (MediaPeriodId) queue.playingPeriodId, (Period) queue.period);
        EventTime currentEventTime = getCurrentEventTime();
        DiscontinuityEvent event = new DiscontinuityEvent(currentEventTime, oldPosition, newPosition);
        this.eventTimes.put(12, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(12, event);
        listenerSet.flushEvents();
    }

    /**
     * No analytics event is produced for this callback.
     */
    @Override
    public final void onVideoFormatSet(Format format) {
    }

    @Override
    public final void onPlaylistMetadataChanged(PlaylistMetadata metadata) {
        EventTime currentEventTime = getCurrentEventTime();
        // Playlist metadata reuses PayloadEvent, tagged 1 to separate it from the decoder stats
        // payload.
        PayloadEvent event = new PayloadEvent(currentEventTime, metadata, 1);
        this.eventTimes.put(15, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(15, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onAudioFormatSet(Format format) {
    }

    /**
     * Volume events use the loading period's event time, like the audio and video callbacks.
     */
    @Override
    public final void onVolumeChanged(float volume) {
        EventTime loadingEventTime = getLoadingEventTime();
        VolumeEvent event = new VolumeEvent(loadingEventTime);
        this.eventTimes.put(1019, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1019, event);
        listenerSet.flushEvents();
    }

    /**
     * The current period is recomputed first, and then the queue's timeline is updated from the
     * player's timeline rather than from the argument. The event time is built only after both
     * updates.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        MediaPeriodQueue queue = this.mediaPeriodQueue;
        Player player = this.player;
        player.getClass();
        queue.currentPeriodId = MediaPeriodQueue.findCurrentPeriodId(player, (PeriodList) queue.periods, (MediaPeriodId) queue.playingPeriodId, (Period) queue.period);
        queue.updateTimeline(player.getTimeline());
        EventTime currentEventTime = getCurrentEventTime();
        TimelineEvent event = new TimelineEvent(currentEventTime);
        this.eventTimes.put(0, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(0, event);
        listenerSet.flushEvents();
    }

    /**
     * Player-state callbacks from here down take the current period's event time.
     */
    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        EventTime currentEventTime = getCurrentEventTime();
        LoadingEvent event = new LoadingEvent(currentEventTime);
        this.eventTimes.put(4, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(4, event);
        listenerSet.flushEvents();
    }

    /**
     * This callback and onDeviceVolumeChanged, onVideoDimensionsChanged and onUpdate emit nothing.
     */
    @Override
    public final void onDeviceInfoChanged(DeviceInfo info) {
    }

    @Override
    public final void onSuppressionReasonChanged(int reason) {
        EventTime currentEventTime = getCurrentEventTime();
        SuppressionEvent event = new SuppressionEvent(currentEventTime, 1);
        this.eventTimes.put(7, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(7, event);
        listenerSet.flushEvents();
    }

    /**
     * The metadata list is passed into the event as given.
     */
    @Override
    public final void onStaticMetadataChanged(List<Metadata> list) {
        EventTime currentEventTime = getCurrentEventTime();
        StaticMetadataEvent event = new StaticMetadataEvent(currentEventTime, list);
        this.eventTimes.put(3, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(3, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        EventTime currentEventTime = getCurrentEventTime();
        IsPlayingEvent event = new IsPlayingEvent(currentEventTime, 1);
        this.eventTimes.put(8, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(8, event);
        listenerSet.flushEvents();
    }

    /**
     * Both the track groups and the track selections are carried in the event.
     */
    @Override
    public final void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections) {
        EventTime currentEventTime = getCurrentEventTime();
        TracksEvent event = new TracksEvent(currentEventTime, trackGroups, trackSelections);
        this.eventTimes.put(2, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(2, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        EventTime currentEventTime = getCurrentEventTime();
        MediaItemEvent event = new MediaItemEvent(currentEventTime, mediaItem);
        this.eventTimes.put(1, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onAudioPositionAdvancing(long playoutStartTime) {
        EventTime loadingEventTime = getLoadingEventTime();
        AudioPositionEvent event = new AudioPositionEvent(loadingEventTime);
        this.eventTimes.put(1011, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1011, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
        EventTime currentEventTime = getCurrentEventTime();
        MediaMetadataEvent event = new MediaMetadataEvent(currentEventTime, metadata);
        this.eventTimes.put(14, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(14, event);
        listenerSet.flushEvents();
    }

    /**
     * Load lifecycle callbacks (started, completed, canceled, error) all resolve their time
     * through getEventTimeForMediaPeriod with the source's window and period.
     */
    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, MediaLoadData loadData) {
        EventTime eventTimeForMediaPeriod = getEventTimeForMediaPeriod(windowIndex, mediaPeriodId);
        LoadCompletedEvent event = new LoadCompletedEvent(eventTimeForMediaPeriod, loadInfo, loadData);
        this.eventTimes.put(1001, eventTimeForMediaPeriod);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1001, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, MediaLoadData loadData) {
        EventTime eventTimeForMediaPeriod = getEventTimeForMediaPeriod(windowIndex, mediaPeriodId);
        LoadCanceledEvent event = new LoadCanceledEvent(eventTimeForMediaPeriod, loadInfo, loadData);
        this.eventTimes.put(1002, eventTimeForMediaPeriod);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1002, event);
        listenerSet.flushEvents();
    }

    /**
     * The codec exception goes into a DetailEvent tagged 0; decoder initialization reuses
     * DetailEvent with tag 1 and the decoder name.
     */
    @Override
    public final void onAudioCodecError(Exception exception) {
        EventTime loadingEventTime = getLoadingEventTime();
        DetailEvent event = new DetailEvent(loadingEventTime, exception, 0);
        this.eventTimes.put(1037, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1037, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, MediaLoadData loadData) {
        EventTime eventTimeForMediaPeriod = getEventTimeForMediaPeriod(windowIndex, mediaPeriodId);
        LoadStartedEvent event = new LoadStartedEvent(eventTimeForMediaPeriod, loadInfo, loadData);
        this.eventTimes.put(1000, eventTimeForMediaPeriod);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1000, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onAudioDecoderInitialized(String decoderName, long initializedTimestamp, long initializationDuration) {
        EventTime loadingEventTime = getLoadingEventTime();
        DetailEvent event = new DetailEvent(loadingEventTime, decoderName, 1);
        this.eventTimes.put(1009, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1009, event);
        listenerSet.flushEvents();
    }

    /**
     * Only the decoder name is carried; release events have no timing values in this class.
     */
    @Override
    public final void onAudioDecoderReleased(String decoderName) {
        EventTime loadingEventTime = getLoadingEventTime();
        AudioDecoderReleasedEvent event = new AudioDecoderReleasedEvent(loadingEventTime, decoderName);
        this.eventTimes.put(1013, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1013, event);
        listenerSet.flushEvents();
    }

    /**
     * Surface size events use the loading period; the width and height are not placed in the
     * event.
     */
    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        EventTime loadingEventTime = getLoadingEventTime();
        SurfaceSizeEvent event = new SurfaceSizeEvent(loadingEventTime);
        this.eventTimes.put(1029, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1029, event);
        listenerSet.flushEvents();
    }

    /**
     * The playback parameters object is placed into the event as received.
     */
    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
        EventTime currentEventTime = getCurrentEventTime();
        PlaybackParametersEvent event = new PlaybackParametersEvent(currentEventTime, parameters);
        this.eventTimes.put(13, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(13, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        EventTime currentEventTime = getCurrentEventTime();
        PlayWhenReadyEvent event = new PlayWhenReadyEvent(currentEventTime, 1);
        this.eventTimes.put(6, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(6, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onVideoDecoderInitialized(String decoderName, long initializedTimestamp, long initializationDuration) {
        EventTime loadingEventTime = getLoadingEventTime();
        VideoDecoderInitializedEvent event = new VideoDecoderInitializedEvent(loadingEventTime, decoderName);
        this.eventTimes.put(1021, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1021, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onVideoDecoderReleased(String decoderName) {
        EventTime loadingEventTime = getLoadingEventTime();
        VideoDecoderReleasedEvent event = new VideoDecoderReleasedEvent(loadingEventTime, decoderName);
        this.eventTimes.put(1024, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1024, event);
        listenerSet.flushEvents();
    }

    /**
     * This records under the same id as onPlayerStateChanged, so eventTimes keeps whichever of the
     * two ran last.
     */
    @Override
    public final void onSeekProcessed() {
        EventTime currentEventTime = getCurrentEventTime();
        SimpleEvent event = new SimpleEvent(currentEventTime, 1);
        this.eventTimes.put(-1, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(-1, event);
        listenerSet.flushEvents();
    }

    /**
     * The state value is passed into the event unchanged.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        EventTime currentEventTime = getCurrentEventTime();
        PlaybackStateEvent event = new PlaybackStateEvent(currentEventTime, state);
        this.eventTimes.put(5, currentEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(5, event);
        listenerSet.flushEvents();
    }

    /**
     * The output object and render time are both carried in the event.
     */
    @Override
    public final void onRenderedFirstFrame(Object output, long renderTime) {
        EventTime loadingEventTime = getLoadingEventTime();
        FirstFrameEvent event = new FirstFrameEvent(loadingEventTime, output, renderTime);
        this.eventTimes.put(1027, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1027, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onVideoDimensionsChanged(int width, int height, int rotation, float pixelRatio) {
    }

    @Override
    public final void onUpdate() {
    }

    /**
     * The VideoSize object is forwarded as received, while onVideoDimensionsChanged emits nothing.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        EventTime loadingEventTime = getLoadingEventTime();
        VideoSizeEvent event = new VideoSizeEvent(loadingEventTime, videoSize);
        this.eventTimes.put(1028, loadingEventTime);
        ListenerSet<AnalyticsListener> listenerSet = this.listeners;
        listenerSet.queueEvent(1028, event);
        listenerSet.flushEvents();
    }
}
