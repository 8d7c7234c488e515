/*
 * Creates caching stream sources for a key, using the host player's timeout and buffer settings.
 */
package ads;

import java.lang.ref.WeakReference;

public final class WebViewFactory implements StreamSourceFactory {
    public final String key;
    public final PlayerAdapter host;
    public final boolean persistent;

    @Override
    public final StreamSource createSource() {
        PlayerAdapter player = this.host;
        String name = key;
        boolean persistent = this.persistent;
        // The player is passed as listener only when persistent is true.
        PlayerAdapter listener = true != persistent ? null : player;

        CachingStreamSource source = new CachingStreamSource(name, listener, player.config.connectTimeoutMs, player.config.readTimeoutMs, player.config.bufferSize);
        // Weak references let the player track sources without keeping them alive.
        player.activeSources.add(new WeakReference<>(source));
        return source;
    }

    public WebViewFactory(PlayerAdapter host, String key, boolean persistent) {
        this.host = host;
        this.key = key;
        this.persistent = persistent;
    }
}
