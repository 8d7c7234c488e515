/* Stand-in: the ad service's AdSize, in dp. */
package ads;

public class AdSize {
    public final int width;
    public final int height;

    protected AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize of(int width, int height) {
        return new AdSize(width, height);
    }
}
