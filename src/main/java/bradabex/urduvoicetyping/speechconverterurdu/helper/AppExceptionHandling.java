package bradabex.urduvoicetyping.speechconverterurdu.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import bradabex.urduvoicetyping.speechconverterurdu.Listner.DialogClickListener;
import bradabex.urduvoicetyping.speechconverterurdu.Listner.OptionDialogClickListener;

/**
 * Wraps one AlertDialog.Builder. Each show method sets more fields on that same builder, so a
 * title or message from an earlier call stays for later dialogs.
 */
public class AppExceptionHandling {

    private Dialog alertDialog;
    private final int Error_1 = 1;
    private Context context = null;
    private DialogClickListener clickListener = null;
    private OptionDialogClickListener optionClickListener = null;
    private AlertDialog.Builder builder;

    /**
     * This is dialog with two buttons Rate Us and Exit
     *
     * @param context       for any activity
     * @param clickListener, for button click to handle event in activity
     */
    public AppExceptionHandling(Context context, DialogClickListener clickListener) {
        this.context = context;
        builder = new AlertDialog.Builder(this.context);
        this.clickListener = clickListener;

        builder.setPositiveButton("Rate Us", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // With a listener, the dialog is not dismissed here. The listener must dismiss it
                // if needed.
                if (clickListener != null) {
                    clickListener.rateUsClick();
                } else {
                    // alertDialog is set only by a show method, so one must have been called
                    // before any button can be clicked.
                    alertDialog.dismiss();
                }
            }
        });

        builder.setNegativeButton("Exit", new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (clickListener != null) {
                    clickListener.cancelClick();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
    }


    /**
     * This is dialog with an ok button and an optional cancel button
     *
     * @param context       for any activity
     * @param clickListener, for button click to handle event in activity
     * @param isCancelAble  whether to add the cancel button
     */
    public AppExceptionHandling(Context context, DialogClickListener clickListener, boolean isCancelAble) {
        this.context = context;
        builder = new AlertDialog.Builder(this.context);
        this.clickListener = clickListener;

        builder.setPositiveButton(android.R.string.ok, new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (clickListener != null) {
                    clickListener.okClick();
                } else {
                    alertDialog.dismiss();
                }
            }
        });

        // Without a Cancel button the dialog has only OK.
        if (isCancelAble)
            builder.setNegativeButton("Cancel", new Dialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (clickListener != null) {
                        clickListener.cancelClick();
                    } else {
                        alertDialog.dismiss();
                    }
                }
            });
    }


    /**
     * This is dialog with ok and cancel buttons for option selection
     *
     * @param context             for any activity
     * @param optionClickListener for button click to handle event in activity
     */
    public AppExceptionHandling(Context context, OptionDialogClickListener optionClickListener) {
        this.context = context;
        builder = new AlertDialog.Builder(this.context);
        this.optionClickListener = optionClickListener;

        builder.setPositiveButton(android.R.string.ok, new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Uses the field, not the parameter, so a later change to the listener field takes
                // effect.
                if (AppExceptionHandling.this.optionClickListener != null) {
                    AppExceptionHandling.this.optionClickListener.okClick();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new Dialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (AppExceptionHandling.this.optionClickListener != null) {
                    AppExceptionHandling.this.optionClickListener.cancelClick();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
    }

    /**
     * This method is used to show a disclaimer dialog with a custom view.
     *
     * @param view  for custom view to render as dialog body
     * @param title for dialog title
     */
    public void showDisclaimerMessage(View view, String title) {
        builder.setTitle(title);
        builder.setView(view);
        // Replaces the OK button set in the constructor with one that only closes the dialog.
        builder.setPositiveButton("OK", null);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * This method is used to show the message in dialog
     *
     * @param message for any message to show as a dialog
     */
    public void showMessage(String message) {
        // The title is not reset, so an earlier title stays.
        builder.setMessage(message);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * This method is used to show app error message in dialog
     *
     * @param errorCode for app error code that occur while any action in the app
     */
    public void showErrorMessage(int errorCode) {
        String message = getErrorMessage(errorCode);
        builder.setTitle("Alert");
        builder.setMessage(message);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * This is method is to show dialog appears when data are empty
     *
     * @param message for message of dialog that can be small message
     */
    public void showEmptyDataDialog(String message) {
        builder.setTitle("No Data found!");
        builder.setMessage(message);
        alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * This is dialog alert for showing alert with title and message
     *
     * @param title   for dialog topic
     * @param message for dialog message body
     */
    public void showAlertDialog(String title, String message) {
        builder.setTitle(title);
        builder.setMessage(message);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Returns the error message for the given error code
     *
     * @param errorCode for getting error type.
     */
    public String getErrorMessage(int errorCode) {
        // Only code 1 is known. Any other code gives an empty message.
        if (errorCode == Error_1)
            return "Error getting videos list, please try again.";
        else
            return "";
    }
}
