package bradabex.urduvoicetyping.speechconverterurdu.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import bradabex.urduvoicetyping.speechconverterurdu.Listner.InterstitialAdListener;

/**
 * Loads and shows one interstitial at a time for a screen, and tells the screen's listener when it
 * has loaded, failed or closed. Loads are paused while the screen is paused.
 */
public class GoogleAds {

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mAdUnitId;
    private InterstitialAdListener mListener;
    /**
     * While true, callInterstitialAds returns without loading.
     */
    private boolean mAdsCallStopped = false;
    /**
     * The loaded ad waiting to be shown; null while none is held.
     */
    public InterstitialAd mInterstitialAd;

    public GoogleAds(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Must run before callInterstitialAds, which loads with this unit id.
     */
    public void initializeInterstitialAd(Activity activity, String adUnitId) {
        this.mAdUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.mListener = listener;
    }

    public void startAdsCall() {
        mAdsCallStopped = false;
    }

    public void stopAdsCall() {
        mAdsCallStopped = true;
    }

    /**
     * On success, holds the ad and tells adLoaded. On failure, drops any ad held earlier and tells
     * AdFailed.
     */
    public void callInterstitialAds(boolean isRetry) {
        if (mAdsCallStopped) return;

        InterstitialAd.load(mActivity, mAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The listener may still be unset when a load finishes, so it is checked each
                // time.
                if (mListener != null) mListener.adLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
                if (mListener != null) mListener.AdFailed();
            }
        });
    }

    /**
     * Shows the held ad and tells adClosed once it is dismissed. With no ad held, adClosed is told
     * on the next turn of the main loop, after the caller has finished its own bookkeeping.
     */
    public void showInterstitialAds(boolean isSplash) {
        InterstitialAd ad = mInterstitialAd;
        if (ad == null) {
            mHandler.post(this::notifyClosed);
            return;
        }
        // Cleared before showing, so an ad is shown at most once and the next load can fill the
        // field.
        mInterstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                notifyClosed();
            }
        });
        ad.show(mActivity);
    }

    private void notifyClosed() {
        if (mListener != null) mListener.adClosed();
    }
}
