/*
 * Robolectric tests of the home screen, each on a fresh MainActivityUVT built after resetting the
 * static singletons. Taps are checked by the intents they start and by when they start them. tap()
 * tells a screen opened at once from one opened only after the main looper idles, which is when
 * the interstitial's close is delivered. Other tests cover the share and link intents, the rating
 * dialog on back, and the width of the banner.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import bradabex.urduvoicetyping.speechconverterurdu.SharedPrefernc.SharedPref;

@RunWith(RobolectricTestRunner.class)
public class MainActivityUVTTest {
    /**
     * The store page shared by the share text, the rate button and the rating dialog.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.exampleapps.urduvoicetyping.speechconverterurdu";
    private MainActivityUVT home;

    @Before
    public void setUp() throws Exception {
        // Reset first, so preferences, database and Constants start from their defaults in every
        // test.
        Singletons.reset();
        home = Robolectric.buildActivity(MainActivityUVT.class).setup().get();
        // Lets work posted during setup run before a test taps anything.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns "now X" when the tap started X synchronously, else "after ad X" for what started
     * after one second of idling. If neither started, afterAd is null and the call throws, failing
     * the test.
     */
    private String tap(int id) {
        home.findViewById(id).performClick();
        Intent now = shadowOf(home).getNextStartedActivity();
        idle();
        Intent afterAd = shadowOf(home).getNextStartedActivity();
        return now != null ? "now " + now.getComponent().getShortClassName() : "after ad " + afterAd.getComponent().getShortClassName();
    }

    @Test
    public void startAndSavedOpenTheirScreens() {
        // A value other than 1, so the test can show that tapping start sets it back to 1.
        Constants.isActivityNumber = 0;
        assertTrue(home.mGoogleAds.mInterstitialAd != null);
        // Although an ad is held, the first tap opens the screen only after idling.
        assertEquals("after ad .TypingActivity", tap(R.id.start_btn));
        assertEquals(1, Constants.isActivityNumber);
        // Saved opens at once, without waiting for an ad.
        assertEquals("now .SavedListActivity", tap(R.id.saved_btn));
    }

    @Test
    public void theFirstTapAndThenEveryThirdWaitForTheAd() {
        // Taps 1 and 4 wait for the ad while taps 2, 3 and 5 open at once, giving the first tap
        // and then every third.
        assertEquals("after ad .TypingActivity", tap(R.id.start_btn));
        assertEquals("now .TypingActivity", tap(R.id.start_btn));
        assertEquals("now .TypingActivity", tap(R.id.start_btn));
        assertEquals("after ad .TypingActivity", tap(R.id.start_btn));
        assertEquals("now .TypingActivity", tap(R.id.start_btn));
    }

    @Test
    public void shareMoreRateAndPrivacyStartTheirIntents() {
        // Share wraps an ACTION_SEND in a chooser. Its text is the app name, a download line and
        // the store link, separated by newlines.
        home.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Urdu Voice Typing\n Download Free Now\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.more_btn).performClick();
        assertView("https://play.google.com/store/apps/developer?id=example+apps");
        home.findViewById(R.id.rate_btn).performClick();
        assertView(STORE);
        home.findViewById(R.id.privacy_btn).performClick();
        assertView("https://sites.google.com/view/exampleapps/privacypolicy");
    }

    /**
     * Consumes the next started intent, so calls must follow the order of the taps.
     */
    private void assertView(String url) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void backAsksForARatingUntilRateUsWasTapped() {
        // While is_rateus_shown is false, back opens the rating dialog instead of finishing.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rating & Feedback", shadowOf(dialog).getTitle().toString());
        assertFalse(home.isFinishing());

        // The positive button stores is_rateus_shown as true and opens the store, but leaves home
        // open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(SharedPref.getInstance(home).getBooleanPref("is_rateus_shown", false));
        assertView(STORE);
        assertFalse(home.isFinishing());

        // With the preference now set, back finishes home without a dialog.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitInTheRatingDialogClosesHome() {
        home.onBackPressed();
        // The negative button of the same dialog closes home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerFillsTheAdFrame() {
        FrameLayout frame = home.findViewById(R.id.banner_layout);
        assertEquals(1, frame.getChildCount());
        AdView banner = (AdView) frame.getChildAt(0);
        assertEquals(home.getString(R.string.admob_banner_id), banner.getAdUnitId());
        float density = home.getResources().getDisplayMetrics().density;
        // Before layout the frame may still be 0 px wide, so the test falls back to the screen
        // width.
        int width = frame.getWidth() > 0 ? frame.getWidth() : home.getResources().getDisplayMetrics().widthPixels;
        // Expected width in dp is pixels divided by density, truncated. Example: 1080 px at
        // density 2.625 gives 411.
        assertEquals((int) (width / density), banner.getAdSize().getWidth());
    }
}
