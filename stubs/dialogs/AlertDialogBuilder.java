/* Stand-in: the support library's AlertDialog.Builder; builds a framework AlertDialog from its params. */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class AlertDialogBuilder {
    public final AlertController.b_2 params = new AlertController.b_2();
    private final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setMessage(params.f)
                .setPositiveButton(params.g, params.h)
                .setNegativeButton(params.i, params.j)
                .create();
    }
}
