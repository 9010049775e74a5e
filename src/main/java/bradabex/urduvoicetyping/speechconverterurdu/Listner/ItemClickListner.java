/*
 * Callback that receives the tapped view and its position in a list.
 */
package bradabex.urduvoicetyping.speechconverterurdu.Listner;

import android.view.View;

public interface ItemClickListner {
    void onClick(View view, int position);
}
