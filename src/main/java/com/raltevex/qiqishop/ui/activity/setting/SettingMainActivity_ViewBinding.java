/*
 * Binds the eight views of SettingMainActivity, covering the back image, both menu rows with their
 * text and icon, and the logout button, to its fields. unbind releases them. Lookups go by id and
 * expected class, so a layout missing an id or holding a different view type fails when binding,
 * not later on a click.
 */
package com.raltevex.qiqishop.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class SettingMainActivity_ViewBinding implements Unbinder {
    private SettingMainActivity target;

    @UiThread
    public SettingMainActivity_ViewBinding(SettingMainActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingMainActivity_ViewBinding(SettingMainActivity target, View source) {
        this.target = target;

        // Throws at bind time if iv_setting_back is missing or not an ImageView; the quoted field
        // name is what the error reports.
        target.iv_setting_back = Utils.findRequiredViewAsType(source,R.id.iv_setting_back,"field 'iv_setting_back'", ImageView.class);

        // The rows are bound as RelativeLayout, so changing their type in the layout without
        // changing the field type makes this lookup throw.
        target.rl_setting_fix_password = Utils.findRequiredViewAsType(source,R.id.rl_setting_fix_password,"field 'rl_setting_fix_password'", RelativeLayout.class);

        target.tv_setting_fix_password = Utils.findRequiredViewAsType(source,R.id.tv_setting_fix_password,"field 'tv_setting_fix_password'", TextView.class);

        target.iv_setting_fix_password = Utils.findRequiredViewAsType(source,R.id.iv_setting_fix_password,"field 'iv_setting_fix_password'", ImageView.class);

        target.rl_setting_help = Utils.findRequiredViewAsType(source,R.id.rl_setting_help,"field 'rl_setting_help'", RelativeLayout.class);

        target.tv_setting_help = Utils.findRequiredViewAsType(source,R.id.tv_setting_help,"field 'tv_setting_help'", TextView.class);

        target.iv_setting_help = Utils.findRequiredViewAsType(source,R.id.iv_setting_help,"field 'iv_setting_help'", ImageView.class);

        target.bt_exit_login = Utils.findRequiredViewAsType(source,R.id.bt_exit_login,"field 'bt_exit_login'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingMainActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw here rather than run
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null so the activity no longer references its views
        // once bindings are cleared.
        target.iv_setting_back = null;

        target.rl_setting_fix_password = null;

        target.tv_setting_fix_password = null;

        target.iv_setting_fix_password = null;

        target.rl_setting_help = null;

        target.tv_setting_help = null;

        target.iv_setting_help = null;

        target.bt_exit_login = null;
    }
}
