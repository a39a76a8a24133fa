/*
 * Binds MineActivity's six views into its fields and clears them on unbind. The one-argument
 * constructor searches from the window's decor view. unbind() nulls the target first, so a
 * repeated call throws.
 */
package com.raltevex.qiqishop.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // The decor view is the window's root, so every view in the activity's content is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws here, with the quoted field description in the
    // message.
    target.mine_setting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mine_setting'", ImageView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
    target.mine_number = Utils.findRequiredViewAsType(source, R.id.mine_number, "field 'mine_number'", TextView.class);
    target.mine_file = Utils.findRequiredViewAsType(source, R.id.mine_file, "field 'mine_file'", TextView.class);
    target.mine_share = Utils.findRequiredViewAsType(source, R.id.mine_share, "field 'mine_share'", TextView.class);
    target.mine_introduce = Utils.findRequiredViewAsType(source, R.id.mine_introduce, "field 'mine_introduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same six fields set in the constructor; keep both lists in step when adding a
    // view.
    target.mine_setting = null;
    target.mine_name = null;
    target.mine_number = null;
    target.mine_file = null;
    target.mine_share = null;
    target.mine_introduce = null;
  }
}
