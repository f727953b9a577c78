package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public final class MessageDialog {

    private MessageDialog() {
    }

    /**
     * Builds and shows an AlertDialog. The icon and the negative button are optional.
     */
    public static void showMessageDialog(Activity activity, String title, String message, boolean cancelable, Drawable icon,
                                         String positiveText, DialogInterface.OnClickListener positive,
                                         String negativeText, DialogInterface.OnClickListener negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positive);
        if (icon != null) {
            builder.setIcon(icon);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        builder.show();
    }
}
