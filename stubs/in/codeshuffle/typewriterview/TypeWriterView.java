// Stand-in for the TypeWriterView library, which no registry here serves.
package in.codeshuffle.typewriterview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that types its text one character at a time on the main looper. */
public class TypeWriterView extends TextView {
    private static final long CHARACTER_DELAY_MS = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean withMusic;

    public TypeWriterView(Context context) {
        super(context);
    }

    public TypeWriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored but never read, so no typing sound plays, unlike the library.
     */
    public void setWithMusic(boolean withMusic) {
        this.withMusic = withMusic;
    }

    public void animateText(CharSequence text) {
        handler.removeCallbacksAndMessages(null);
        setText("");
        typeFrom(text, 0);
    }

    private void typeFrom(CharSequence text, int index) {
        if (index > text.length()) return;
        setText(text.subSequence(0, index));
        handler.postDelayed(() -> typeFrom(text, index + 1), CHARACTER_DELAY_MS);
    }
}
