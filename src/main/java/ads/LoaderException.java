/*
 * Checked exception for loading failures, created with a message, a cause, no details, or a
 * LoaderFailure.
 */
package ads;

public class LoaderException extends Exception {

    public LoaderException(String message) {
        super(message);
    }

    public LoaderException(Throwable cause) {
        super(cause);
    }

    public LoaderException() {
    }

    public LoaderException(LoaderFailure failure) {
    }
}
