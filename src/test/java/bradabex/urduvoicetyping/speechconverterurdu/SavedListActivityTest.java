/*
 * Drives the saved list through real screens. Texts are saved by typing into TypingActivity and
 * tapping save, then SavedListActivity is built. Clicking a row starts an intent, which is
 * replayed into a new TypingActivity whose read-only field is read back. The tests check listing
 * order, deletion from both view and database, and the empty notice.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradabex.urduvoicetyping.speechconverterurdu.helper.DBManager;

@RunWith(RobolectricTestRunner.class)
public class SavedListActivityTest {
    private SavedListActivity list;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    /**
     * Uses a fresh TypingActivity and its save button. Two saves stay below the third tap, which
     * TypingActivityTest shows waiting for the ad, so both are stored at once.
     */
    private void saveFromTypingScreen(String... texts) {
        TypingActivity typing = Robolectric.buildActivity(TypingActivity.class).setup().get();
        for (String text : texts) {
            ((EditText) typing.findViewById(R.id.input_edit_text)).setText(text);
            typing.findViewById(R.id.save_btn).performClick();
        }
    }

    private void openList() {
        list = Robolectric.buildActivity(SavedListActivity.class).setup().get();
        rows = list.findViewById(R.id.recyclerview);
        // Idling lets the RecyclerView lay out its rows, so the view holders exist when row()
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        // A position that is not laid out yields a null holder, and the test fails with an
        // exception.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The intent only names the screen; the text and read-only mode reach TypingActivity through
     * Constants, which the row click set.
     */
    private String openedText(int position) {
        row(position).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        TypingActivity typing = Robolectric.buildActivity(TypingActivity.class, opened).setup().get();
        assertEquals(false, typing.findViewById(R.id.input_edit_text).isEnabled());
        return ((EditText) typing.findViewById(R.id.input_edit_text)).getText().toString();
    }

    @Test
    public void listsTheSavedTextsAndOpensOneReadOnly() {
        saveFromTypingScreen("پہلا", "دوسرا");
        openList();
        // Rows come back in saving order: the first saved text is at position 0.
        assertEquals(2, rows.getChildCount());
        assertEquals("پہلا", ((TextView) row(0).findViewById(R.id.save_tv)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.tv).getVisibility());
        assertEquals("دوسرا", openedText(1));
    }

    @Test
    public void deleteRemovesTheRowFromTheListAndTheDatabase() {
        saveFromTypingScreen("پہلا", "دوسرا");
        openList();
        // Deletes position 0, so the second text moves to position 0.
        row(0).findViewById(R.id.delete_btn).performClick();
        // Idling lets the rows rebind after notifyDataSetChanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getChildCount());
        assertEquals(1, DBManager.getInstance(list).getSaveText().size());
        assertEquals("دوسرا", openedText(0));
    }

    @Test
    public void anEmptyListShowsTheNotice() {
        // With nothing saved there are no rows, and the notice shows.
        openList();
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv).getVisibility());
    }
}
