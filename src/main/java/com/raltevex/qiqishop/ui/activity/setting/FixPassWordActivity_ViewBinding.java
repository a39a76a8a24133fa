/*
 * Binds the seven views of FixPassWordActivity to its annotated fields, and unbind clears them
 * again. Each lookup uses the view id and the expected class, so a missing id or a view of the
 * wrong type fails at bind time, not at first use.
 */
package com.raltevex.qiqishop.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class FixPassWordActivity_ViewBinding implements Unbinder {
    private FixPassWordActivity target;

    @UiThread
    public FixPassWordActivity_ViewBinding(FixPassWordActivity target) {
        // With no explicit source view, views are searched under the activity window's decor view,
        // which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FixPassWordActivity_ViewBinding(FixPassWordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name appears in that error message.
        target.iv_fixpsw_back = Utils.findRequiredViewAsType(source,R.id.iv_fixpsw_back,"field 'iv_fixpsw_back'", ImageView.class);

        target.et_fixpsw_phonenum = Utils.findRequiredViewAsType(source,R.id.et_fixpsw_phonenum,"field 'et_fixpsw_phonenum'", EditText.class);

        target.et_fixpsw_verify = Utils.findRequiredViewAsType(source,R.id.et_fixpsw_verify,"field 'et_fixpsw_verify'", EditText.class);

        target.et_fixpsw_newpsw = Utils.findRequiredViewAsType(source,R.id.et_fixpsw_newpsw,"field 'et_fixpsw_newpsw'", EditText.class);

        target.et_fixpsw_queren_newpsw = Utils.findRequiredViewAsType(source,R.id.et_fixpsw_queren_newpsw,"field 'et_fixpsw_queren_newpsw'", EditText.class);

        target.bt_fixpsw_get_verify = Utils.findRequiredViewAsType(source,R.id.bt_fixpsw_get_verify,"field 'bt_fixpsw_get_verify'", Button.class);

        target.bt_fixpsw_confirm = Utils.findRequiredViewAsType(source,R.id.bt_fixpsw_confirm,"field 'bt_fixpsw_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixPassWordActivity target = this.target;
        // target is cleared before the fields, so a second unbind call fails here instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field keeps the activity from holding view references after unbinding.
        target.iv_fixpsw_back = null;

        target.et_fixpsw_phonenum = null;

        target.et_fixpsw_verify = null;

        target.et_fixpsw_newpsw = null;

        target.et_fixpsw_queren_newpsw = null;

        target.bt_fixpsw_get_verify = null;

        target.bt_fixpsw_confirm = null;
    }
}
