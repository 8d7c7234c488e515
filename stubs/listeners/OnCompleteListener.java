/* Stand-in: the Play services' OnCompleteListener. */
package listeners;

import tasks.Task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
