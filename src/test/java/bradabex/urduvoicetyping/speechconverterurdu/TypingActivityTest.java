/*
 * Robolectric tests of TypingActivity, each built after resetting Constants to dictation mode.
 * They cover the speech request and its results, the offline check, clear, copy and paste, and
 * saving with checks on empty and blank text. They also cover the ad wait on the third send or
 * save tap, the sending intents, read-only mode, and the banner. Results are read from the
 * EditText, clipboard, toasts, started intents and the database.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import bradabex.urduvoicetyping.speechconverterurdu.helper.DBManager;
import bradabex.urduvoicetyping.speechconverterurdu.model.SavedModel;

@RunWith(RobolectricTestRunner.class)
public class TypingActivityTest {
    private TypingActivity typing;
    private EditText input;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    private void open() {
        // Constants.isActivityNumber was reset to 1, so this opens the dictation screen unless a
        // test sets it first.
        typing = Robolectric.buildActivity(TypingActivity.class).setup().get();
        input = typing.findViewById(R.id.input_edit_text);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int id) {
        typing.findViewById(id).performClick();
    }

    /**
     * Reads the stored texts back in the database's order.
     */
    private ArrayList<String> saved() {
        ArrayList<String> texts = new ArrayList<>();
        for (SavedModel model : DBManager.getInstance(typing).getSaveText()) texts.add(model.getText());
        return texts;
    }

    @Test
    public void micAppendsEachRecognizedResultOnItsOwnLine() {
        open();
        // Robolectric reports a connected network by default, so the mic starts a recognition
        // request for a result.
        tap(R.id.mic_btn);
        Intent speech = shadowOf(typing).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // Asks the recognizer for the ur_PK locale.
        assertEquals("ur_PK", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals(typing.getString(R.string.speech_start), speech.getStringExtra(RecognizerIntent.EXTRA_PROMPT));

        // Only the first result of an OK answer is appended, followed by a newline. The canceled
        // answer adds nothing. Three answers here give two lines.
        answer(speech, Activity.RESULT_OK, "سلام", "سلام علیکم");
        answer(speech, Activity.RESULT_CANCELED, "ignored");
        answer(speech, Activity.RESULT_OK, "دوسری");
        assertEquals("سلام\nدوسری\n", input.getText().toString());
    }

    private void answer(Intent request, int resultCode, String... results) {
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(results)));
        shadowOf(typing).receiveResult(request, resultCode, data);
    }

    @Test
    public void micOfflineAsksForTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the mic shows a toast and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        open();
        tap(R.id.mic_btn);
        assertEquals("Please Connect to your network!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(typing).getNextStartedActivityForResult());
    }

    @Test
    public void clearCopyAndPaste() {
        open();
        ClipboardManager clipboard = (ClipboardManager) typing.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying an empty field leaves the clipboard without a clip.
        tap(R.id.copy_btn);
        assertFalse("an empty text copies nothing", clipboard.hasPrimaryClip());

        input.setText("اردو");
        tap(R.id.copy_btn);
        assertEquals("اردو", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(R.id.clear_btn);
        assertEquals("", input.getText().toString());

        // Paste reads the clipboard through Constants.getClipboardText into the cleared field.
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "چسپاں"));
        tap(R.id.paste_btn);
        assertEquals("چسپاں", input.getText().toString());
    }

    @Test
    public void saveStoresTheTextAndClearsIt() {
        open();
        input.setText("محفوظ");
        tap(R.id.save_btn);
        assertEquals("Saved Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("محفوظ"), saved());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void saveRefusesEmptyAndBlankText() {
        open();
        // Empty text and whitespace-only text get different toasts, and neither is stored.
        tap(R.id.save_btn);
        assertEquals("Please Write Something!", ShadowToast.getTextOfLatestToast());
        input.setText("   ");
        tap(R.id.save_btn);
        assertEquals("Please enter some Text!", ShadowToast.getTextOfLatestToast());
        assertTrue(saved().isEmpty());
    }

    @Test
    public void theThirdSendOrSaveTapWaitsForTheAd() {
        open();
        input.setText("تیسرا");
        // Share and the send button are taps 1 and 2. The intents they start are cleared so later
        // checks don't see them.
        tap(R.id.share_btn);
        tap(R.id.whtsap_btn);
        shadowOf(typing).clearNextStartedActivities();
        assertTrue(typing.mGoogleAds.mInterstitialAd != null);
        // The third tap takes the ad for showing and holds the save back until the ad's close
        // arrives on the next idle.
        tap(R.id.save_btn);
        assertNull("the ad is showing", typing.mGoogleAds.mInterstitialAd);
        assertTrue(saved().isEmpty());
        idle();
        assertEquals(Arrays.asList("تیسرا"), saved());
    }

    @Test
    public void whatsAppSmsAndShareSendTheText() {
        // Gives the SMS button a default SMS package to target.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        open();
        input.setText("پیغام");
        tap(R.id.whtsap_btn);
        assertSend(shadowOf(typing).getNextStartedActivity(), "com.whatsapp");
        tap(R.id.msg_btn);
        assertSend(shadowOf(typing).getNextStartedActivity(), "com.example.sms");
        idle();
        // This is the third send tap, so the chooser starts only after the idle that follows.
        tap(R.id.share_btn);
        idle();
        Intent chooser = shadowOf(typing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The intent inside the chooser names no package, unlike the two direct sends.
        assertSend(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);
    }

    private static void assertSend(Intent intent, String packageName) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(packageName, intent.getPackage());
        assertEquals("پیغام", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void savedTextOpensReadOnly() {
        // Mode 2 with a saved text opens the screen read-only on that text.
        Constants.isActivityNumber = 2;
        Constants.mySavedText = "پرانا متن";
        open();
        Toolbar toolbar = typing.findViewById(R.id.toolbar);
        assertEquals("Saved Voice Typing", toolbar.getTitle().toString());
        assertEquals("پرانا متن", input.getText().toString());
        // The saved text is shown in the font asset the test names.
        assertEquals("fajar.ttf", shadowOf(input.getTypeface()).getFontDescription().getFamilyName());
        // The field and the four buttons that would change it are all disabled.
        for (int id : new int[]{R.id.input_edit_text, R.id.mic_btn, R.id.clear_btn, R.id.paste_btn, R.id.save_btn}) {
            assertFalse(typing.findViewById(id).isEnabled());
        }
        StateListDrawable look = (StateListDrawable) ((ImageButton) typing.findViewById(R.id.mic_btn)).getDrawable();
        // The selector's first state is the drawable in use, which the test takes as the disabled
        // look.
        assertSame("a disabled button looks disabled", look.getStateDrawable(0), look.getCurrent());

        // The toolbar's navigation button is its ImageButton child, and clicking it finishes the
        // screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(typing.isFinishing());
    }

    @Test
    public void bannerFillsTheAdFrame() {
        open();
        // The banner is added as the single child of ads_layout.
        FrameLayout frame = typing.findViewById(R.id.ads_layout);
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof AdView);
    }
}
