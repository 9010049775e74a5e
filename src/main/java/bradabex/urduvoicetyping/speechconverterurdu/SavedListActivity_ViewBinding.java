/*
 * Looks up the toolbar, native layout, recycler view and text view of SavedListActivity by id and
 * stores them in its fields. unbind first drops its reference to the activity and then clears each
 * field.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SavedListActivity_ViewBinding implements Unbinder {
  private SavedListActivity target;

  @UiThread
  public SavedListActivity_ViewBinding(SavedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavedListActivity_ViewBinding(SavedListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so layout mismatches show up at bind time.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.nativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'nativeLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedListActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.nativeLayout = null;
    target.recyclerView = null;
    target.tv = null;
  }
}
