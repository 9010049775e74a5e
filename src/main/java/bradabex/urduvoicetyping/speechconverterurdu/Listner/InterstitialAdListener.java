/*
 * Callbacks for an interstitial ad being closed, failing or finishing loading.
 */
package bradabex.urduvoicetyping.speechconverterurdu.Listner;

public interface InterstitialAdListener {

    void adClosed();

    void AdFailed();

    void adLoaded();
}
