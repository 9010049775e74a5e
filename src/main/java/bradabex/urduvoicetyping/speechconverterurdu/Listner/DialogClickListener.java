/*
 * Callback contract a dialog calls for its OK, cancel or rate-us button.
 */
package bradabex.urduvoicetyping.speechconverterurdu.Listner;

public interface DialogClickListener {

    void okClick();

    void cancelClick();

    void rateUsClick();
}
