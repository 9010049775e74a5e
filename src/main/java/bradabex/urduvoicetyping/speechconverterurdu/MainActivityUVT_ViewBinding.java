/*
 * Fills the toolbar, banner container and saved-list button fields of MainActivityUVT from its
 * view tree. unbind sets them back to null so the activity no longer holds those views.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivityUVT_ViewBinding implements Unbinder {
  private MainActivityUVT target;

  @UiThread
  public MainActivityUVT_ViewBinding(MainActivityUVT target) {
    // Without an explicit root, this searches the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityUVT_ViewBinding(MainActivityUVT target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", FrameLayout.class);
    target.savedBtn = Utils.findRequiredViewAsType(source, R.id.saved_btn, "field 'savedBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityUVT target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.bannerLayout = null;
    target.savedBtn = null;
  }
}
