/* Stand-in: the holder in which the app's Java listeners keep a captured view or list (Kotlin's Ref.ObjectRef). */
package refs;

public final class ViewRef<T> {
    public T value;

    public ViewRef(T value) {
        this.value = value;
    }
}
