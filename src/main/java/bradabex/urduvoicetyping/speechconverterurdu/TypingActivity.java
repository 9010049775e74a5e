/*
 * Lets the user dictate Urdu text with the platform speech recognizer, edit it, and then save,
 * copy, paste or send it, with an interstitial ad placed before every third send or save. The base
 * class inflates the layout and calls initializeData and then initializeViews. onCLick routes each
 * button by view id, and the send and save actions run through openActivity, either at once or
 * deferred until adClosed fires. mBtnClicked and mResult carry the chosen action and its text
 * across that deferral. When Constants.isActivityNumber is not 1, the screen instead shows
 * Constants.mySavedText read-only with every bound control disabled.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import java.util.ArrayList;

import bradabex.urduvoicetyping.speechconverterurdu.Listner.InterstitialAdListener;
import bradabex.urduvoicetyping.speechconverterurdu.helper.AdaptiveBanner;
import bradabex.urduvoicetyping.speechconverterurdu.helper.DBManager;
import bradabex.urduvoicetyping.speechconverterurdu.helper.GoogleAds;

public class TypingActivity extends UVTBaseActivity implements InterstitialAdListener {


    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.ads_layout)
    FrameLayout adsLayot;
    @BindView(R.id.input_edit_text)
    EditText inputEt;
    @BindView(R.id.clear_btn)
    ImageButton clearBtn;
    @BindView(R.id.mic_btn)
    ImageButton micBtn;
    @BindView(R.id.paste_btn)
    ImageButton pasteBtn;
    @BindView(R.id.save_btn)
    ImageButton saveBtn;

    /**
     * Text used by the send actions; it is refreshed from the editor on each button press, so a
     * deferred action still sends what was typed at that press.
     */
    String mResult = "";
    ArrayList<String> resultArray;
    /**
     * Matched in onActivityResult to pick out the recognizer's reply from other activity results.
     */
    final int REQ_CODE_SPEECH_INPUT = 1001;
    /**
     * Counts send and save presses that had non-empty text; the third press shows an ad and resets
     * it to 0.
     */
    int count = 0;
    /**
     * Action code read by openActivity: 1 sends to a fixed messaging package, 2 opens the share
     * chooser, 3 sends by SMS, and 4 saves to the database.
     */
    int mBtnClicked = 0;
    /**
     * True while an action is waiting for the interstitial to close; adClosed consumes it.
     */
    private boolean mOpenActivity = false;
    private boolean mIsBreakAd = false;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        inputEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The font is applied only once the editor gets text, so an empty field keeps its
                // default typeface.
                if (s != null) {

                    Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fajar.ttf");
                    inputEt.setTypeface(font);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });


        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
            // Value 1 means a new typing session; any other value opens a stored entry for
            // viewing.
            if (Constants.isActivityNumber == 1){
                mToolBar.setTitle("Urdu Voice Typing");
                inputEt.setEnabled(true);
                micBtn.setEnabled(true);
                clearBtn.setEnabled(true);
                pasteBtn.setEnabled(true);
                saveBtn.setEnabled(true);
            }
            else{
                mToolBar.setTitle("Saved Voice Typing");
                inputEt.setText(Constants.mySavedText);
                inputEt.setEnabled(false);
                micBtn.setEnabled(false);
                clearBtn.setEnabled(false);
                pasteBtn.setEnabled(false);
                saveBtn.setEnabled(false);
            }

            mToolBar.setNavigationIcon(R.drawable.ic_arrow);
            mToolBar.setNavigationOnClickListener(view -> onBackPressed());
        }

        // Created here rather than in onCreate's earlier steps, so the base onResume, which runs
        // after onCreate, already finds mGoogleAds and starts its ad calls.
        mGoogleAds = new GoogleAds(this);
        mGoogleAds.initializeInterstitialAd(this, getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);



        new AdaptiveBanner(this,adsLayot);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsBreakAd = false;
        // Requests a new interstitial only when none is held, so coming back to the screen does
        // not replace one that is already loaded.
        if (mGoogleAds != null && mGoogleAds.mInterstitialAd == null)
            mGoogleAds.callInterstitialAds(false);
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
    public void AdFailed() {
    }

    @Override
    public void adClosed() {
        // Runs the send or save that showAd put off, then clears the flag so a later ad close does
        // not repeat it.
        if (mOpenActivity) {
            openActivity();
            mOpenActivity = false;
        }

            // The shown interstitial is used up, so another is requested for the next third press.
            if (mGoogleAds != null && mGoogleAds.mInterstitialAd == null)
                 mGoogleAds.callInterstitialAds(false);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && null != data) {
                resultArray = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Only the first hypothesis is kept, and a newline is added, so each dictation
                // lands on its own line after any earlier text.
                mResult = resultArray.get(0);
                inputEt.append(mResult + "\n");
            }
        }
    }


    @Override
    protected void initializeData(Bundle savedInstanceState) {
        // Replaces the application context set in the base onCreate with the activity itself; the
        // text watcher and the toasts use this context.
        mContext = this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_typing;
    }

    public void onCLick(View v) {


        switch (v.getId()) {
            case R.id.clear_btn:
                inputEt.setText("");
                break;
            case R.id.copy_btn:
                mResult = inputEt.getText().toString();
                if (mResult.isEmpty())
                    break;
                Constants.copyText(mContext, "copy", mResult);
                break;
            case R.id.mic_btn:

                // Dictation is offered only with a network connection; otherwise a toast is shown
                // and no recognizer is started.
                if (Constants.isNetworkConnected(mContext))
                    speechUrdu();
                else
                    Constants.showToast(mContext,"Please Connect to your network!");

                break;
            case R.id.paste_btn:
                inputEt.setText(Constants.getClipboardText(mContext));
                break;
            case R.id.save_btn:
                mBtnClicked = 4;
                mResult = inputEt.getText().toString();
                if (mResult.isEmpty()) {
                    Constants.showToast(mContext, "Please Write Something!");
                    return;
                }

                // Example: presses one and two run the action at once; press three makes count 3,
                // which is greater than 2, so the ad is shown, count returns to 0, and the save
                // waits for adClosed.
                count = count + 1;
                if (count > 2) {
                    showAd();
                    count = 0;
                } else
                    openActivity();

                break;

            case R.id.whtsap_btn:
                mBtnClicked = 1;
                mResult = inputEt.getText().toString();
                if (mResult.isEmpty()) {
                    Constants.showToast(mContext, "Please Write Something!");
                    return;
                }

                count = count + 1;
                if (count > 2) {
                    showAd();
                    count = 0;
                } else
                    openActivity();

                break;
            case R.id.msg_btn:
                mBtnClicked = 3;
                mResult = inputEt.getText().toString();
                if (mResult.isEmpty()) {
                    Constants.showToast(mContext, "Please Write Something!");
                    return;
                }

                count = count + 1;
                if (count > 2) {
                    showAd();
                    count = 0;
                } else
                    openActivity();


                break;
            case R.id.share_btn:
                mBtnClicked = 2;
                mResult = inputEt.getText().toString();
                if (mResult.isEmpty()) {
                    Constants.showToast(mContext, "Please Write Something!");
                    return;
                }

                count = count + 1;
                if (count > 2) {
                    showAd();
                    count = 0;
                } else
                    openActivity();

                break;

        }
    }

    // starts speech recognition in Urdu
    private void speechUrdu() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for Urdu as spoken in Pakistan with free-form dictation; the answer comes back in
        // onActivityResult under REQ_CODE_SPEECH_INPUT.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ur_PK");

        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_start));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);

        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void openActivity() {

        switch (mBtnClicked) {
            case 1:
                sendWhtsApp();
                break;
            case 2:
                shareMsg();
                break;
            case 3:
                sendMSG();
                break;
            case 4:
                String text = inputEt.getText().toString();

                // The editor is read again and trimmed, so whitespace-only text such as two spaces
                // passes the isEmpty check in onCLick but is refused here.
                if (inputEt.getText().toString().trim().length() == 0) {

                    Constants.showToast(getApplicationContext(), "Please enter some Text!");
                } else {

                    Constants.showToast(getApplicationContext(), "Saved Successfully!");
                    saveRecord(getApplicationContext(), text);
                    // The field is cleared only after the record is written, so a failed save
                    // never wipes unsaved text.
                    inputEt.setText("");
                }
                break;
        }
    }

    private void shareMsg() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Urdu voice typing");
        shareIntent.putExtra(Intent.EXTRA_TEXT, mResult);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    private void sendWhtsApp() {

        try {
            // The intent is limited to a single named package, so if that app is absent
            // startActivity throws and the catch shows a toast.
            Intent sendIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp").putExtra(Intent.EXTRA_TEXT, mResult);
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whatsapp  not  installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMSG() {

        try {
            // The default SMS app can only be looked up on API 19 or later; on older versions this
            // method sends nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(Telephony.Sms.getDefaultSmsPackage(this)).putExtra(Intent.EXTRA_TEXT, mResult);
                startActivity(sendIntent);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "SMS not installed.", Toast.LENGTH_SHORT).show();
        }
    }


    private void showAd() {
        mGoogleAds.showInterstitialAds(false);
        // The flag is set here so that adClosed, not this method, runs the pending action.
        mOpenActivity = true;
    }

    public long saveRecord(Context context, String text) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        // Stores the text in the "text" column of the Saved_urdu_data table and returns whatever
        // DBManager's insert returns.
        return DBManager.getInstance(context).insert("Saved_urdu_data", null, values);
    }
}
