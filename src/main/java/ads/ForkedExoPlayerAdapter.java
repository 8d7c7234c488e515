/*
 * Adapts a ForkedPlayer to the ad player interface. The constructor builds a video renderer, an
 * audio renderer, a track selector and buffer settings, creates the player over them and registers
 * itself as one of its listeners. prepareWithData builds one extracting playback source per URI,
 * merging them when there are several, clears the old timeline and track selection, and posts the
 * source to the internal player's handler. Surface, volume, play, seek and stop calls become
 * messages to the player, while the position and duration getters read the player's state
 * directly. Transfer callbacks add up byte counts and record HTTP and cache sources, from which
 * the byte statistics getters are derived. release stops the playback thread and nulls the player;
 * hasPlayer then returns false.
 */
package ads;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class ForkedExoPlayerAdapter extends AdPlayerBase
    implements SharedInterface, SharedType, PlayerEventListener {
  /**
   * Initial receiveBufferSize, kept until setReceiveBufferSize is called.
   */
  public static final int UNSET_VALUE = 0;

  /**
   * Held weakly so the adapter does not keep the params alive; cache stats are not reported once
   * it has been cleared.
   */
  public final WeakReference<PlayerParams> paramsRef;

  /** Buffer durations handed to the player. */
  public final BufferSettings timeouts;

  public final Context context;

  /** Receives playback state changes and player errors. */
  public SharedInterface listener;

  /** The player that operations are delegated to. */
  public ForkedPlayer player;

  /** Renderer that receives the output surface. */
  public final SharedInterface upstreamSource;

  /** Renderer that receives the volume. */
  public final SharedInterface progressiveSource;

  /**
   * Handed to the player at construction; updateRendererFlags flips its per-renderer flags.
   */
  public final TrackSelectorBase rendererToggles;

  /** The sum of bytes transferred so far. */
  public int bytesBuffered;

  /** The sum of content-length's for loads that did not go through the cache. */
  public long contentLength;

  /** Guards {@link #httpDataSources}. */
  public final Object headersLock = new Object();

  /** Open HTTP connections whose socket receive buffer size can be updated. */
  public final Set<WeakReference<TrackedConnection>> weakConnections = new HashSet<>();

  /**
   * Last size given to setReceiveBufferSize, or UNSET_VALUE; getReceiveBufferSize returns it.
   */
  public int receiveBufferSize;

  /** HTTP data sources whose content length has not been counted yet. */
  @GuardedBy("httpDataSourcesLock")
  public final ArrayList<HttpSource> httpDataSources;

  /**
   * Set by handleTransferStart and read by the byte statistics getters; volatile so a write is
   * seen by readers on other threads. An active cache source switches those getters to cache mode.
   */
  public volatile CacheSource cacheDataSource;

  /**
   * Supplies sourcePoolSize, useWrapper, retryCount and loadingInterval to createDataSource.
   */
  public final PlayerConfig config;

  /** Bytes that are served instead of, or in front of, the network data. */
  public ByteBuffer extraData;

  /**
   * When true and extraData has bytes, createDataSource serves only those bytes and builds no
   * network source.
   */
  public boolean useExtraData;

  /**
   * Empty string when params or its user agent is null.
   */
  public final String userAgent;

  /**
   * Zero when params is null.
   */
  public final int maxRedirects;

  /**
   * Track changes need no handling here, though prepareWithData still calls this when it clears a
   * selection.
   */
  @Override
  public final void onTracksChanged(TrackGroupList trackGroups, TrackSelectionList trackSelections) {
  }

  @Override
  public final void onTimelineChanged(PlaybackTimeline timeline, Object info) {
    /**
     * ignore in adapter
     */
  }

  /**
   * The renderers and the track selector are built first, because the player constructor takes
   * them. liveInstanceCount is incremented here and decremented in finalize.
   */
  public ForkedExoPlayerAdapter(
      Context context, PlayerConfig config, PlayerParams params) {
    this.context = context;
    this.config = config;
    this.paramsRef = new WeakReference<>(params);

    timeouts = new BufferSettings();

    // The video renderer receives the output surface, and it reports events to this adapter on the
    // main handler.
    upstreamSource = new VideoRenderer(this.context, SharedType.DEFAULT, util.Utils.mainHandler, this);
    progressiveSource = new AudioRenderer(
        SharedType.DEFAULT,
        null,
        true,
        util.Utils.mainHandler, this);
    rendererToggles = new SimpleTrackSelector(null);

    if (AdLogger.isDebugEnabled()) {
      AdLogger.debug("ForkedExoPlayerAdapter initialize " + this);
    }
    liveInstanceCount.incrementAndGet();

    // Index 0 of the renderer array is the audio renderer and index 1 the video renderer;
    // updateRendererFlags toggles exactly these two indices.
    this.player = new ForkedPlayer(new SharedInterface[]{progressiveSource, upstreamSource},
        rendererToggles, timeouts, null);
    // Registering here lets onPlayerStateChanged forward state changes to listener; release
    // removes the registration.
    this.player.listeners.add(this);

    bytesBuffered = 0;
    contentLength = 0L;

    receiveBufferSize = UNSET_VALUE;
    httpDataSources = new ArrayList<>();
    cacheDataSource = null;
    userAgent = (params == null || params.getUserAgent() == null) ? "" : params.getUserAgent();
    maxRedirects = params != null ? params.getMaxRedirects() : 0;

    // These write to the internal player, so they must run after it exists. A buffer target or
    // limit of zero or less keeps the player's own default.
    if (FlagRegistry.INSTANCE.store.get(Flags.PLAYER_TUNING)) {
      player.internalPlayer.tuningEnabled = true;
    }
    if (params != null && params.getBufferTarget() > 0) {
      player.internalPlayer.bufferTarget = params.getBufferTarget();
    }
    if (params != null && params.getBufferLimit() > 0) {
      player.internalPlayer.bufferLimit = params.getBufferLimit();
    }
  }

  @Override
  public final void setSurface(Surface surface, boolean blocking) {
    // Read once into a local so the null check and the send use the same reference.
    ForkedPlayer player = this.player;
    if (player == null) {
      return;
    }

    // The message addresses the video renderer with type 1 and the surface as payload; blocking
    // picks sendMessageBlocking instead of sendMessage.
    PlayerMessage message = new PlayerMessage(upstreamSource, 1, surface);
    if (blocking) {
      player.sendMessageBlocking(message);
    } else {
      player.sendMessage(message);
    }
  }

  @Override
  public final void setVolume(float volume, boolean blocking) {
    // No-op after release.
    if (player == null) {
      return;
    }

    // The volume goes to the audio renderer as a type 2 message.
    PlayerMessage message = new PlayerMessage(progressiveSource, 2, volume);
    if (blocking) {
      player.sendMessageBlocking(message);
    } else {
      player.sendMessage(message);
    }
  }

  @Override
  public final void prepare(Uri[] uris, String precacheUrl) {
    // An empty buffer with useExtraData false makes createDataSource take the network path and add
    // no prefix.
    prepareWithData(uris, precacheUrl, ByteBuffer.allocate(0),   false);
  }

  @Override
  public final void prepareWithData(Uri[] uris, String precacheUrl, ByteBuffer extraData,
      boolean useExtraData) {
    if (player == null) {
      return;
    }

    // Stored before any source is built, because createDataSource reads both fields.
    this.extraData = extraData;
    this.useExtraData = useExtraData;

    PlaybackSource darchiverSource;
    // One URI gives a single source. Three URIs give a MergedPlaybackSource of three sources, and
    // an empty array gives a merged source of none.
    if (uris.length == 1) {
      darchiverSource = createDataSource(uris[0], precacheUrl);
    } else {
      PlaybackSource[] dataSources = new PlaybackSource[uris.length];
      for (int i = 0; i < uris.length; i++) {
        dataSources[i] = createDataSource(uris[i], precacheUrl);
      }

      darchiverSource = new MergedPlaybackSource(dataSources);
    }

    ForkedPlayer player = this.player;
    // Reset the timeline and the track selection before preparing the new source.
    if (!player.timeline.isEmpty() || player.manifest != null) {
      player.timeline = PlaybackTimeline.EMPTY;
      player.manifest = null;
      for (PlayerEventListener eventListener : player.listeners) {
        eventListener.onTimelineChanged(player.timeline, player.manifest);
      }
    }
    if (player.tracksSelected) {
      player.tracksSelected = false;
      player.trackGroups = TrackGroupList.EMPTY;
      player.trackSelections = player.emptyTrackSelections;
      for (PlayerEventListener eventListener : player.listeners) {
        eventListener.onTracksChanged(player.trackGroups, player.trackSelections);
      }
    }
    // Counted before the source is posted as the message object, with what value 0 and arg1 1.
    player.pendingPrepareAcks++;
    player.internalPlayer.handler.obtainMessage(0, 1, 0, darchiverSource).sendToTarget();
    // Incremented for each prepare and decremented once in release.
    preparedCount.incrementAndGet();
  }

  /**
   * With useExtraData set and a non-empty extraData, the source serves a copy of those bytes only.
   * Otherwise it takes a pooled factory when sourcePoolSize is positive or else a simple one,
   * optionally wraps it, and puts extraData in front when that buffer has bytes. Copies read from
   * duplicate(), so the shared buffer's own position does not move and each URI gets the same
   * bytes.
   */
  public final PlaybackSource createDataSource(Uri uri, String precacheUrl) {
    SharedInterface dataSource;
    if (useExtraData && extraData.limit() > 0) {
      byte[] extraDataBytes = new byte[extraData.limit()];
      extraData.duplicate().get(extraDataBytes);
      dataSource = new ByteArraySource(extraDataBytes, 1);
    } else {
      boolean shouldUsePersistent =
          FlagRegistry.INSTANCE.store.get(Flags.PERSISTENT_SOURCES)
              && FlagRegistry.INSTANCE.store.get(Flags.CACHE_STATS);

      // True when both flags are on or no wrapper is used. For example, useWrapper false gives
      // true whatever the flags say.
      boolean requestCompressedResources = shouldUsePersistent || !config.useWrapper;

      if (config.sourcePoolSize > 0) {
        dataSource = new PooledSourceFactory(this, precacheUrl, requestCompressedResources);
      } else {
        dataSource = new SimpleSourceFactory(this, precacheUrl, requestCompressedResources);
      }

      if (config.useWrapper) {
        dataSource = new WrappingSource(this, dataSource, 3, null);
      }

      if (extraData != null && extraData.limit() > 0) {
        byte[] extraDataBytes = new byte[extraData.limit()];
        extraData.duplicate().get(extraDataBytes);
        dataSource = new PrefixedSource(dataSource, extraDataBytes, null);
      }
    }

    // The flag picks the alternate extractor set over the default factory, and retries and the
    // loading interval come from config.
    SharedCallback extractor = FlagRegistry.INSTANCE.store.get(Flags.ALTERNATE_EXTRACTORS)
        ? AdUtil.alternateExtractors : ExtractorDefaults.FACTORY;
    return new ExtractingPlaybackSource(uri, dataSource, extractor,
        config.retryCount, util.Utils.mainHandler, this, config.loadingInterval);
  }

  /**
   * Only the playback state is forwarded; playWhenReady is dropped.
   */
  @Override
  public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    if (this.listener != null) {
      listener.onPlaybackStateChanged(playbackState);
    }
  }

  @Override
  public final void onLoadingChanged(boolean enabled) { }

  @Override
  public final void onPlaybackParametersChanged(PlaybackParams parameters) {
    /**
     * ignore in adapter
     */
  }

  @Override
  public final void onTransferStart(Object obj, LoadSpec dataSpec) {
    handleTransferStart((SharedType) obj, dataSpec);
  }

  /**
   * HTTP sources are queued under headersLock so that getTotalBytes can later read their
   * content-length. A cache source replaces any earlier one, and when CACHE_STATS is on, params is
   * still reachable and the source reports stats, its hit and downloaded values are posted on the
   * main handler.
   */
  public final void handleTransferStart(SharedType source, LoadSpec dataSpec) {
    if (source instanceof HttpSource) {
      synchronized (headersLock) {
        httpDataSources.add((HttpSource) source);
        return;
      }
    }
    if (source instanceof CacheSource) {
      cacheDataSource = (CacheSource) source;
      PlayerParams params = paramsRef.get();
      if (FlagRegistry.INSTANCE.store.get(
          Flags.CACHE_STATS)
          && params != null && cacheDataSource.reportStats) {

        HashMap<String, String> stats = new HashMap<>();
        stats.put("gcacheHit", String.valueOf(cacheDataSource.cacheHit));
        stats.put("gcacheDownloaded", String.valueOf(cacheDataSource.cacheDownloaded));
        util.Utils.mainHandler.post(new events.StatsReportRunnable(params, stats, 1));
      }
    }
  }

  @Override
  public final void onBytesTransferred(Object obj, int bytesTransferred) {
    // Counts every transferred byte, cached or network, with no locking.
    bytesBuffered += bytesTransferred;
  }

  @Override
  public final void onPositionDiscontinuity() {
    // Intentional no-op.
  }

  public final void addBytesBuffered(int count) {
    bytesBuffered += count;
  }

  /**
   * True only when a cache source has been seen and is active; this switches the byte statistics
   * from network to cache accounting.
   */
  public final boolean hasCacheSource() {
    return cacheDataSource != null && cacheDataSource.active;
  }

  /**
   * The listener is removed first, so no further callbacks reach this adapter. The caller then
   * waits on the internal player's monitor until it reports released; an interrupt re-sets the
   * thread's flag while the wait goes on. After that the playback thread is quit, pending event
   * callbacks are dropped and the player is nulled, so a second call does nothing.
   */
  @Override
  public final void release() {
    if (this.player != null) {
      this.player.listeners.remove(this);
      PlayerInternal internalPlayer = player.internalPlayer;
      synchronized (internalPlayer) {
        // Ask the playback thread to release and wait until it has done so.
        if (!internalPlayer.released) {
          internalPlayer.handler.sendEmptyMessage(6);
          while (!internalPlayer.released) {
            try {
              internalPlayer.wait();
            } catch (InterruptedException e) {
              Thread.currentThread().interrupt();
            }
          }
          internalPlayer.playbackThread.quit();
        }
      }
      player.eventHandler.removeCallbacksAndMessages(null);
      this.player = null;

      preparedCount.decrementAndGet();
    }
  }

  @Override
  public final void stop() {
    // Posts message 5 to the internal player.
    player.internalPlayer.handler.sendEmptyMessage(5);
  }

  @Override
  public final void setBufferForPlaybackMs(int ms) {
    // Milliseconds become microseconds in long arithmetic, so 2500 ms stores 2,500,000; the lock
    // keeps each field update atomic for readers that also lock timeouts.
    synchronized (timeouts) {
      timeouts.playbackBufferUs = ms * 1000L;
    }
  }

  @Override
  public final void setBufferForRebufferMs(int ms) {
    synchronized (timeouts) {
      timeouts.rebufferUs = ms * 1000L;
    }
  }

  @Override
  public final void setMaxBufferMs(int ms) {
    synchronized (timeouts) {
      timeouts.maxBufferUs = ms * 1000L;
    }
  }

  @Override
  public final void setMinBufferMs(int ms) {
    synchronized (timeouts) {
      timeouts.minBufferUs = ms * 1000L;
    }
  }

  /**
   * Every connection still referenced gets the new size, which is then applied to each of its open
   * sockets. Cleared references are skipped, and a SocketException is logged while the loop
   * carries on.
   */
  @Override
  public final void setReceiveBufferSize(int size) {
    receiveBufferSize = size;
    for (WeakReference<TrackedConnection> connection : weakConnections) {
      TrackedConnection httpConnection = connection.get();
      if (httpConnection != null) {
        httpConnection.receiveBufferSize =
            size;

        for (Socket socket : httpConnection.sockets) {
          if (!socket.isClosed()) {
            try {
              socket.setReceiveBufferSize(
                  httpConnection.receiveBufferSize);
            } catch (SocketException e) {
              AdLogger.warn("Failed to update receive buffer size.", e);
            }
          }
        }
      }
    }
  }

  @Override
  public final boolean hasPlayer() {
    return player != null;
  }

  /**
   * Sets each of the two renderer flags to !disabled, writing only entries that differ. Each
   * change posts message 10 to the invalidation listener, which is cast to PlayerInternal; true
   * for both flags therefore sends two messages.
   */
  @Override
  public final void updateRendererFlags(boolean disabled) {
    if (player != null) {
      for (int type = 0; type < 2; type++) {
        TrackSelectorBase rendererToggles = this.rendererToggles;
        boolean flag = !disabled;
        if (rendererToggles.rendererFlags.get(type) != flag) {
          rendererToggles.rendererFlags.put(type, flag);
          SharedCallback invalidationListener = rendererToggles.invalidationListener;
          if (invalidationListener != null) {
            ((PlayerInternal) invalidationListener).handler.sendEmptyMessage(10);
          }
        }
      }
    }
  }

  @Override
  public final int getPlaybackState() {
    return player.playbackState;
  }

  @Override
  public final boolean getPlayWhenReady() {
    return player.playWhenReady;
  }

  /**
   * With a timeline and no seek pending, this returns the internal position converted to
   * milliseconds. Otherwise it returns maskingPositionMs: after seekTo(5000) this is 5000 until
   * pendingSeekAcks drops back to zero.
   */
  @Override
  public final long getCurrentPosition() {
    ForkedPlayer player = this.player;
    long position;
    if (!player.timeline.isEmpty() && player.pendingSeekAcks <= 0) {
      player.timeline.getPeriod(player.playbackInfo.periodIndex, player.period, false);
      long periodOffset = TimeUtil.usToMs(0L);
      position = TimeUtil.usToMs(player.playbackInfo.positionUs) + periodOffset;
    } else {
      position = player.maskingPositionMs;
    }
    return position;
  }

  /**
   * Same masking rule as getCurrentPosition, applied to the buffered position.
   */
  @Override
  public final long getBufferedPosition() {
    ForkedPlayer player = this.player;
    long position;
    if (!player.timeline.isEmpty() && player.pendingSeekAcks <= 0) {
      player.timeline.getPeriod(player.playbackInfo.periodIndex, player.period, false);
      long periodOffset = TimeUtil.usToMs(0L);
      position = TimeUtil.usToMs(player.playbackInfo.bufferedPositionUs) + periodOffset;
    } else {
      position = player.maskingPositionMs;
    }
    return position;
  }

  /**
   * Returns window 0's duration in milliseconds, or the fixed constant below when the timeline is
   * empty.
   */
  @Override
  public final long getDuration() {
    ForkedPlayer player = this.player;
    long duration;
    if (player.timeline.isEmpty()) {
      duration = -9223372036854775807L;
    } else {
      PlaybackTimeline timeline = player.timeline;
      player.getCurrentWindowIndex();
      duration = TimeUtil.usToMs(timeline.getWindow(0, player.window).durationUs);
    }
    return duration;
  }

  /**
   * Acts only on a change: it posts message 1 with arg1 1 or 0 and notifies every listener, this
   * adapter among them, which passes the state on to listener.
   */
  @Override
  public final void setPlayWhenReady(boolean playWhenReady) {
    ForkedPlayer player = this.player;
    if (player.playWhenReady != playWhenReady) {
      player.playWhenReady = playWhenReady;
      player.internalPlayer.handler.obtainMessage(1, playWhenReady ? 1 : 0, 0).sendToTarget();
      for (PlayerEventListener eventListener : player.listeners) {
        eventListener.onPlayerStateChanged(playWhenReady, player.playbackState);
      }
    }
  }

  /**
   * Throws when a non-empty timeline has no windows. pendingSeekAcks is raised and
   * maskingPositionMs set before message 3 is posted, so the position getters report the target
   * right away; listeners are then told of a discontinuity.
   */
  @Override
  public final void seekTo(long timeMs) {
    ForkedPlayer player = this.player;
    player.getCurrentWindowIndex();
    if (!player.timeline.isEmpty() && player.timeline.getWindowCount() <= 0) {
      throw new InvalidSeekException(player.timeline);
    }
    player.pendingSeekAcks++;
    if (!player.timeline.isEmpty()) {
      player.timeline.getWindow(0, player.window);
      TimeUtil.msToUs(timeMs);
      long periodDuration = player.timeline.getPeriod(0, player.period, false).durationUs;
    }
    player.maskingPositionMs = timeMs;
    PlayerInternal internalPlayer = player.internalPlayer;
    PlaybackTimeline timeline = player.timeline;
    long positionUs = TimeUtil.msToUs(timeMs);
    internalPlayer.handler.obtainMessage(3, new SeekPosition(timeline, positionUs)).sendToTarget();
    for (PlayerEventListener eventListener : player.listeners) {
      eventListener.onPositionDiscontinuity();
    }
  }

  @Override
  public final long getBytesTransferred() {
    // All bytes transferred, whatever their source.
    return bytesBuffered;
  }

  @Override
  public final long getNetworkBytes() {
    // Zero once an active cache source exists; otherwise every transferred byte counts as network.
    return hasCacheSource() ? 0 : bytesBuffered;
  }

  /**
   * Non-zero only with an active cache source that hit; the result is capped by bytes actually
   * transferred. For example, 800 transferred and 500 cached gives 500.
   */
  @Override
  public final long getCachedBytes() {
    if (!hasCacheSource()) {
      return 0;
    }
    return !cacheDataSource.cacheHit ? 0
        : Math.min(bytesBuffered, cacheDataSource.cachedBytes);
  }

  /**
   * Without an active cache, this drains the queued HTTP sources and adds each one's first
   * content-length header, matched ignoring case, to the running contentLength. A missing or
   * unparsable header adds 0, and removal ensures each source is counted once. With a cache, the
   * result is -1 when there is no cache handle or the length is not yet known.
   */
  @Override
  public final long getTotalBytes() {
    if (!hasCacheSource()) {
      synchronized (headersLock) {
        while (!httpDataSources.isEmpty()) {
          HttpSource dataSource = httpDataSources.remove(0);
          long contentLength = this.contentLength;
          Map<String, List<String>> headers = dataSource.getResponseHeaders();

          long headerValue = 0L;
          if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
              if (entry != null) {
                try {
                  if (entry.getKey() != null && AdUtil.equalsIgnoreCase("content-length", entry.getKey())
                      && entry.getValue() != null && entry.getValue().get(0) != null) {
                    headerValue = Long.parseLong(entry.getValue().get(0));
                    break;
                  }
                } catch (NumberFormatException e) {
                  // Ignore.
                }
              }
            }
          }

          this.contentLength = contentLength + headerValue;
        }
      }

      return contentLength;
    }
    CacheSource cacheSource = cacheDataSource;
    CacheHandle cache = cacheSource.cache;
    long size = -1L;
    if (cache != null) {
      if (cacheSource.contentLengthValue.get() == -1L) {
        // Look the length up once in the background and report -1 until it is known.
        synchronized (cacheSource) {
          if (cacheSource.contentLengthFuture == null) {
            BackgroundExecutor executor = AdExecutors.BACKGROUND;
            ContentLengthCallable callable = new ContentLengthCallable(cacheSource, 0);
            cacheSource.contentLengthFuture = ((ExecutorWrapper) executor).submit(callable);
          }
        }
        if (!cacheSource.contentLengthFuture.isDone()) {
          return size;
        }
        try {
          // compareAndSet keeps whichever result was stored first. A failed lookup returns -1, and
          // a later call asks the same future again.
          cacheSource.contentLengthValue.compareAndSet(-1L, cacheSource.contentLengthFuture.get().longValue());
        } catch (ExecutionException | InterruptedException e) {
          return size;
        }
      }
      size = cacheSource.contentLengthValue.get();
    }
    return size;
  }

  @Override
  public final int getReceiveBufferSize() {
    return receiveBufferSize;
  }

  /**
   * Errors are passed on as an "onPlayerError" event when a listener is set.
   */
  @Override
  public final void handleError(PlaybackError error) {
    if (this.listener != null) {
      listener.reportEvent("onPlayerError", error);
    }
  }

  @Override
  public final void setListener(SharedInterface eventListener) {
    this.listener = eventListener;
  }

  /**
   * Balances the constructor's liveInstanceCount increment when the object is finalized.
   */
  @Override
  public final void finalize() {
    liveInstanceCount.decrementAndGet();
    if (AdLogger.isDebugEnabled()) {
      AdLogger.debug("ForkedExoPlayerAdapter finalize " + this);
    }
  }
}
