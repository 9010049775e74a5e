/*
 * Callback carrying a row id and an action code for what was tapped.
 */
package bradabex.urduvoicetyping.speechconverterurdu.Listner;

public interface RvClickListner {

    void onClick(int id,int click_action);

}
