/*
 * Splash screen that animates the app name, loads an interstitial and moves on to MainActivityUVT
 * once the ad closes or the wait ends. A handler polls every second through sendUpdatesToUI,
 * reading the flag set by adLoaded and the fail count kept by AdFailed. The poll is cancelled in
 * onPause and reposted in onResume, so it runs only while the screen is visible.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import in.codeshuffle.typewriterview.TypeWriterView;

import bradabex.urduvoicetyping.speechconverterurdu.Listner.InterstitialAdListener;
import bradabex.urduvoicetyping.speechconverterurdu.helper.GoogleAds;

public class SplashActivityUVT extends UVTBaseActivity implements InterstitialAdListener {

    /**
     * Serves as both elapsed time and the next poll delay. The first poll fires after 4000 ms,
     * already past the 2000 threshold, so a loaded ad shows at once. Otherwise each poll adds
     * 1000, and the screen moves on when the value reaches 10000, about ten seconds in. After a
     * pause, onResume waits the whole accumulated value again.
     */
    private long mTimePassed = 4000;
    private int mAdFailCount = 0;
    private boolean mAdInitialize = false;
    private boolean activityClosed = false;
    TypeWriterView typeWriterView;

    private final Handler handler = new Handler();
    // Shows the interstitial once loaded, otherwise keeps waiting while online until retries or time run out.
    private Runnable sendUpdatesToUI =
            new Runnable() {
                @Override
                public void run() {
                    if (mAdInitialize && mTimePassed >= 2000) {
                        mGoogleAds.showInterstitialAds(true);
                    } else if (!Constants.isNetworkConnected(mContext) || mAdFailCount >= 3 || mTimePassed >= 10000) {
                        startMainActivity();
                    } else {
                        mTimePassed += 1000;
                        handler.postDelayed(this, 1000);
                    }
                }
            };

    @Override
    protected int getLayoutResource() {
        Window window = getWindow();

        // The status bar color is set only on API 21 and later, where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        return R.layout.activity_splash;
    }

    @Override
    protected void initializeData(Bundle savedInstanceState) {
        this.mContext = this;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        mGoogleAds = new GoogleAds(this);
        mGoogleAds.initializeInterstitialAd(this, getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);
        typeWriterView = findViewById(R.id.typeWriterView);
        typeWriterView.setWithMusic(false);
        typeWriterView.animateText(getString(R.string.app_name));
    }

    private void startMainActivity() {
        startActivity(MainActivityUVT.class, new Bundle());
        finish();
    }

    @Override
    protected void onResume() {
        activityClosed = false;
        handler.removeCallbacks(sendUpdatesToUI);
        handler.postDelayed(sendUpdatesToUI, mTimePassed);

        if (mGoogleAds != null && mGoogleAds.mInterstitialAd == null) {
            mGoogleAds.callInterstitialAds(false);
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        activityClosed = true;
        handler.removeCallbacks(sendUpdatesToUI);

        super.onPause();
    }

    @Override
    public void adLoaded() {
        mAdInitialize = true;
    }

    @Override
    public void adClosed() {
        startMainActivity();
    }

    @Override
    public void AdFailed() {
        // Failures while paused are neither counted nor retried; otherwise the count feeds the
        // three-failure limit in the poll.
        if (activityClosed) return;

        mAdFailCount++;
        mGoogleAds.callInterstitialAds(true);
    }

    /**
     * Left empty, so back does nothing during the splash.
     */
    @Override
    public void onBackPressed() {

    }
}
