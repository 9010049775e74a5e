package bradabex.urduvoicetyping.speechconverterurdu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Values shared between screens and small helpers for the network, the clipboard and toasts.
 */
public class Constants {

    /**
     * 1 opens the typing screen for dictation; any other value opens it read-only on mySavedText.
     */
    public static int isActivityNumber = 1;
    /**
     * Holds the text shown read-only when isActivityNumber is not 1. SavedListActivity sets it
     * before opening the typing screen.
     */
    public static String mySavedText = "";

    /**
     * False both when there is no active network and when the active one is not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void copyText(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Returns "" when the clipboard holds nothing.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Both checks are needed: a clip can be null, or present with no items.
        if (clip == null || clip.getItemCount() == 0)
            return "";
        // Only the first item is read. coerceToText turns a non-text item into a string, so paste
        // always gets text.
        return clip.getItemAt(0).coerceToText(context).toString();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
