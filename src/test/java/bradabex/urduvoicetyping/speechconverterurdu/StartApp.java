/*
 * Walks the app as a user who never touches it. It resolves this package's launcher activity,
 * builds it, lets 5 s of main-looper time pass and prints every visible non-empty text. It then
 * builds whatever activity that screen started next. The walk stops when a screen starts nothing
 * or after five screens.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: does the launcher's part in Robolectric and prints each screen the app reaches.
 * Not in the default test run; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher activity the package manager resolves; with none, get(0)
        // throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // The cap of five screens stops the walk if screens keep starting one another.
        for (int screen = 0; next != null && screen < 5; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Five seconds is longer than the splash's timed hand-off, so that screen has started
            // its successor before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("Screen: " + type.getSimpleName() + " shows: " + texts(activity.getWindow().getDecorView()));
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Depth-first walk of the view tree. Buttons and EditTexts count because they are TextViews.
     * isShown skips views hidden themselves or through a parent. Example result: "\"a\" \"b\" ".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append('"').append(((TextView) view).getText()).append("\" ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
