/*
 * Callback for a dialog reporting a chosen option id, OK or cancel.
 */
package bradabex.urduvoicetyping.speechconverterurdu.Listner;

public interface OptionDialogClickListener {

    void optionSelect(int id);
    void okClick();
    void cancelClick();
}
