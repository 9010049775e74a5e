/*
 * Home screen that opens the typing or saved-list screen, shows a rate prompt on back, and offers
 * share, more-apps and privacy links. Both navigation buttons share one tap counter. showAd marks
 * a pending navigation and shows the interstitial. adClosed then starts the screen chosen by
 * mActivity and requests the next ad. onResume requests an interstitial when none is held. The
 * rate dialog's callbacks and a stored preference flag decide whether back leaves the app.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import bradabex.urduvoicetyping.speechconverterurdu.Listner.DialogClickListener;
import bradabex.urduvoicetyping.speechconverterurdu.Listner.InterstitialAdListener;
import bradabex.urduvoicetyping.speechconverterurdu.SharedPrefernc.SharedPref;
import bradabex.urduvoicetyping.speechconverterurdu.helper.AdaptiveBanner;
import bradabex.urduvoicetyping.speechconverterurdu.helper.AppExceptionHandling;
import bradabex.urduvoicetyping.speechconverterurdu.helper.GoogleAds;

/**
 * Home screen; the first navigation tap and then every third waits on an interstitial, and
 * adClosed opens the chosen screen once the ad is dismissed.
 */
public class MainActivityUVT extends UVTBaseActivity implements DialogClickListener, InterstitialAdListener {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.banner_layout)
    FrameLayout bannerLayout;

    /**
     * Set by showAd. adClosed only navigates while this is true and then clears it, so an ad that
     * closes without a pending tap opens nothing.
     */
    private boolean mOpenActivity = false;
    private boolean mIsBreakAd = false;

    /**
     * Screen to open after the ad: 1 for the saved list, 2 for typing. adClosed treats any value
     * other than 1 as typing.
     */
    int mActivity = 0;
    /**
     * Stays 0 until the first navigation tap of this activity instance, and that tap always goes
     * through an ad.
     */
    int mFirstCheck =0;
    /**
     * Counts taps since the last ad and is shared by both buttons. After an ad, the next two taps
     * open directly; the third raises it to 3, shows an ad and resets it to 0.
     */
    int adcheck = 0;

    @BindView(R.id.saved_btn)
    ImageView savedBtn;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void initializeData(Bundle savedInstanceState) {
        this.mContext = this;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {

        if (mToolBar != null) {

            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
            mToolBar.setTitle(R.string.app_name);
            // The saved-list listener is set only when the toolbar was bound; the start button is
            // handled in onClick instead.
            savedBtn.setOnClickListener(v -> {
                mActivity = 1;
                adcheck = adcheck + 1;
                if (mFirstCheck == 0){
                    showAd();
                    mFirstCheck = 1;
                    adcheck = 0;
                }
                else {
                    if (adcheck > 2){
                        showAd();
                        adcheck = 0;
                    }
                    else {
                        startActivity(SavedListActivity.class);
                    }
                }
            });
        }
        mGoogleAds = new GoogleAds(this);
        mGoogleAds.initializeInterstitialAd(this, getString(R.string.admob_interstitial_id));
        // Registering this activity as the listener routes adLoaded, adClosed and AdFailed here,
        // which is how a pending navigation completes.
        mGoogleAds.setInterstitialAdListener(this);

        new AdaptiveBanner(this, bannerLayout);

    }

    @Override
    public void onBackPressed() {
        // Back exits only after the user has chosen rate in the dialog. Until then each back press
        // shows the dialog, and its cancel button finishes the activity.
        if (SharedPref.getInstance(mContext).getBooleanPref("is_rateus_shown", false)) {
            super.onBackPressed();
        } else {
            new AppExceptionHandling(this.mContext, this).showAlertDialog("Rating & Feedback", "Your feedback is important for us, do not hesitate to give positive feedback!");
        }
    }

    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Urdu Voice Typing");
        String shareText = "Urdu Voice Typing\n Download Free Now\nhttps://play.google.com/store/apps/details?id=com.exampleapps.urduvoicetyping.speechconverterurdu";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public void moreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=example+apps")));
    }

    public void privacy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/exampleapps/privacypolicy")));
    }

    /**
     * Opening the link fails when no app handles the view intent, so that failure becomes a toast
     * instead of a crash.
     */
    private void rateUs() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampleapps.urduvoicetyping.speechconverterurdu")));
        } catch (ActivityNotFoundException e) {
            Constants.showToast(mContext, "No app found to open the link!");
        }
    }

    @Override
    public void rateUsClick() {
        // The flag is stored before the link opens, so later back presses exit directly even if
        // opening the link fails.
        SharedPref.getInstance(mContext).savePref("is_rateus_shown", true);
        rateUs();
    }

    @Override
    public void okClick() {

    }

    @Override
    public void cancelClick() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mIsBreakAd = false;

        // Requests a new interstitial only when the helper holds none, so returning to this screen
        // doesn't replace an ad that is already loaded.
        if (mGoogleAds != null && mGoogleAds.mInterstitialAd == null) {

            mGoogleAds.callInterstitialAds(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        mIsBreakAd = true;
    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void adClosed() {

        if (mOpenActivity) {
            if(mActivity == 1){
                startActivity(SavedListActivity.class);
            }else {
                startActivity(TypingActivity.class);
            }
            mOpenActivity = false;
        }
        // The next interstitial is requested after every close, whether or not a navigation was
        // pending.
        mGoogleAds.callInterstitialAds(false);
    }

    @Override
    public void AdFailed() {

    }

    private void showAd() {
        mGoogleAds.showInterstitialAds(false);
        // The flag is set after the show call; navigation happens in adClosed, not here.
        mOpenActivity = true;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_btn:
                moreApps();
                break;
            case R.id.rate_btn:
                rateUs();
                break;
            case R.id.privacy_btn:
                privacy();
                break;
            case R.id.share_btn:
                shareApp();
                break;
            case R.id.start_btn:
                // Set to 1 whether the typing screen opens now or after the ad.
                Constants.isActivityNumber = 1;
                mActivity = 2;
                adcheck = adcheck + 1;
                if (mFirstCheck == 0){
                    showAd();
                    mFirstCheck = 1;
                    adcheck = 0;
                }
                else {
                    if (adcheck > 2){
                        showAd();
                        adcheck = 0;
                    }
                    else {
                        startActivity(TypingActivity.class);
                    }
                }
                break;
        }
    }
}
