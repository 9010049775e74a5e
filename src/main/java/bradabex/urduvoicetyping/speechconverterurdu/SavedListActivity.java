/*
 * Reads the saved texts from the database once at setup and shows them in a vertical RecyclerView.
 * The adapter reports taps back through onClick with a row position and an action code. Action 1
 * passes the text to TypingActivity through the static fields in Constants. Action 2 deletes the
 * row by its database id, then removes it from the in-memory list. A notice TextView is visible
 * exactly when that list is empty.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import bradabex.urduvoicetyping.speechconverterurdu.Listner.RvClickListner;
import bradabex.urduvoicetyping.speechconverterurdu.adapter.SavedAdapter;
import bradabex.urduvoicetyping.speechconverterurdu.helper.DBManager;
import bradabex.urduvoicetyping.speechconverterurdu.model.SavedModel;

/**
 * Lists the saved texts. A row opens its text read-only in TypingActivity; its delete button
 * removes it from the database and the list.
 */
public class SavedListActivity extends UVTBaseActivity implements RvClickListner {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.native_layout)
    LinearLayout nativeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Filled once in initializeData; onClick indexes it by adapter position, so its order must
     * match the rows shown.
     */
    ArrayList<SavedModel> savedList;
    SavedAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_saved_list;
    }

    @Override
    protected void initializeData(Bundle savedInstanceState) {
        // initializeViews builds the adapter and layout manager from mContext.
        mContext = this;
        // Read only here, so a text saved while this screen is open appears only when the screen
        // is created again.
        savedList = DBManager.getInstance(getApplicationContext()).getSaveText();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.ic_arrow);
        mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        mAdapter = new SavedAdapter(mContext, savedList);
        mAdapter.setClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // Sets the notice for the first load; onClick sets it again after each delete.
        showNotice();
    }

    @Override
    public void onClick(int id, int click_action) {
        // id is the row's position in savedList, not the database id; the database id comes from
        // saved.getId().
        SavedModel saved = savedList.get(id);
        if (click_action == 1) {
            Constants.mySavedText = saved.getText();
            // Value 2 makes TypingActivity open read-only on mySavedText instead of dictating.
            Constants.isActivityNumber = 2;
            startActivity(TypingActivity.class);
        } else if (click_action == 2) {
            // The position is still valid here because the row is removed from the list only on
            // the next line.
            DBManager.getInstance(getApplicationContext()).deletebyID(saved.getId());
            savedList.remove(id);
            // Rebinds every row, so each click listener gets its new position.
            mAdapter.notifyDataSetChanged();
            showNotice();
        }
    }

    private void showNotice() {
        // Example: deleting the only saved text leaves the list empty, so the notice becomes
        // VISIBLE; with one or more rows it is GONE.
        tv.setVisibility(savedList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
