/* Stand-in: the ad service's base of a native ad renderer. */
package ads;

public abstract class AdRendererBase {
    public abstract void render(NativeAdSource source);
}
