/*
 * Splash tests that advance the paused main looper by set amounts and check what has happened by
 * each moment. Online, the app name is typed out and the interstitial loads. Back is ignored, and
 * home opens only after the ad is taken and closed. Offline, nothing opens at the first 3.5 s, and
 * home opens by 4.5 s without any ad loaded.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityUVTTest {

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    @Test
    public void typesTheNameThenShowsTheAdAndOpensHomeWhenItCloses() {
        ActivityController<SplashActivityUVT> controller = Robolectric.buildActivity(SplashActivityUVT.class).setup();
        SplashActivityUVT splash = controller.get();

        // By 3 s the whole name is typed and the ad has loaded, but home is not yet started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        TextView typed = splash.findViewById(R.id.typeWriterView);
        assertEquals("Urdu Voice Typing", typed.getText().toString());
        assertTrue("the interstitial has loaded", splash.mGoogleAds.mInterstitialAd != null);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Back on the splash does not finish it.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // One more second: the held ad is taken for showing, mInterstitialAd returns to null, and
        // home starts as the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull("the ad was shown", splash.mGoogleAds.mInterstitialAd);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityUVT.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineOpensHomeAtTheFirstCheckWithoutAnAd() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes Constants.isNetworkConnected return false.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivityUVT splash = Robolectric.buildActivity(SplashActivityUVT.class).setup().get();

        // At 3.5 s nothing has started yet; one second later home is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Offline, no ad was ever loaded.
        assertNull(splash.mGoogleAds.mInterstitialAd);
        assertEquals(MainActivityUVT.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
