// Stand-in for spots-dialog 1.x (dmax.dialog): its Builder makes a modal indeterminate progress dialog.
package dmax.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class SpotsDialog {

    private SpotsDialog() {
    }

    public static class Builder {
        private Context context;
        private CharSequence message;

        public Builder() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AlertDialog build() {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            if (message != null) dialog.setMessage(message);
            return dialog;
        }
    }
}
