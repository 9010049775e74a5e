/*
 * Base activity that fixes the setup order for its subclasses and ties the GoogleAds helper to the
 * activity lifecycle. onCreate sets the layout, binds views, and then calls the two initialize
 * hooks. onResume and onPause start and stop ad calls once a subclass has created mGoogleAds.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import bradabex.urduvoicetyping.speechconverterurdu.helper.GoogleAds;

public abstract class UVTBaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected GoogleAds mGoogleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        // Binding comes right after setContentView and before the hooks, so subclasses can use
        // their bound fields in initializeData and initializeViews.
        ButterKnife.bind(this);
        // Set before initializeData so a subclass may replace it there.
        mContext = getApplicationContext();
        initializeData(savedInstanceState);
        initializeViews(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A subclass that never creates mGoogleAds gets no ad calls.
        if(mGoogleAds!=null)
            mGoogleAds.startAdsCall();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mGoogleAds!=null)
            mGoogleAds.stopAdsCall();

    }


    protected abstract void initializeData(Bundle savedInstanceState);
    protected abstract int getLayoutResource();
    protected abstract void initializeViews(Bundle savedInstanceState);

    protected void startActivity(Class clss, Bundle extras) {
        try {
            Intent intent = new Intent(this, clss);
            // To pass any data to next activity
            if (extras != null) {
                intent.putExtras(extras);
            }
            // start the activity connect to the specified class
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startActivity(Class clss) {
        startActivity(clss, null);
    }

    protected void startActivityforResult(int requestCode, Class clss, Bundle extras) {
        try {
            Intent intent = new Intent(this, clss);
            // To pass any data to next activity
            if (extras != null) {
                intent.putExtras(extras);
            }
            // start the activity connect to the specified class
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
