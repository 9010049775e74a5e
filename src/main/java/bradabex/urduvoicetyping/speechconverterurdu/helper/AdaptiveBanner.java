package bradabex.urduvoicetyping.speechconverterurdu.helper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import bradabex.urduvoicetyping.speechconverterurdu.R;

/**
 * Adaptive banner helper. The ad size is chosen based on the
 * available container or screen width.
 */
public class AdaptiveBanner {


    Activity mContext;

    /**
     * The adViewContainer is a FrameLayout that serves as a container for the AdView.
     */
    FrameLayout adContainerView;
    private AdView adView;

    /**
     * Needs an Activity, because the screen width comes from its window manager.
     */
    public AdaptiveBanner(Activity context, FrameLayout adContainerView) {
        this.mContext = context;
        this.adContainerView = adContainerView;
        MobileAds.initialize(mContext, initializationStatus -> {
        });

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        this.adContainerView.post(() -> loadBanner());
    }

    private void loadBanner() {
        adView = new AdView(mContext);
        adView.setAdUnitId(mContext.getString(R.string.admob_banner_id));
        // Clears any earlier banner so only one AdView stays in the container.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);


        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }


    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = mContext.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Container width in pixels. It is 0 if the container has not been laid out.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // The ad API takes width in dp. For example, 1080 px at density 2.75 gives 392 dp, and the
        // cast drops the fraction.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth);

    }


}
