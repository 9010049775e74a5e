/*
 * Sets TypingActivity's annotated view fields to the matching views in a layout and clears them
 * again on unbind. ButterKnife.bind in the base activity finds this class by its name and runs the
 * constructor.
 */
package bradabex.urduvoicetyping.speechconverterurdu;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TypingActivity_ViewBinding implements Unbinder {
  private TypingActivity target;

  public TypingActivity_ViewBinding(TypingActivity target) {
    // With no view given, the search starts at the activity window's decor view, which holds the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public TypingActivity_ViewBinding(TypingActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // appears in the error if the view is missing or of the wrong type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.adsLayot = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'adsLayot'", FrameLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_edit_text, "field 'inputEt'", EditText.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", ImageButton.class);
    target.micBtn = Utils.findRequiredViewAsType(source, R.id.mic_btn, "field 'micBtn'", ImageButton.class);
    target.pasteBtn = Utils.findRequiredViewAsType(source, R.id.paste_btn, "field 'pasteBtn'", ImageButton.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TypingActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.adsLayot = null;
    target.inputEt = null;
    target.clearBtn = null;
    target.micBtn = null;
    target.pasteBtn = null;
    target.saveBtn = null;
  }
}
