/*
 * ButterKnife binder that looks up the ten views of PostShareGoodsActivity under a root view and
 * assigns them to its fields, then sets those fields to null again in unbind.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.qiqishop.R;

public class PostShareGoodsActivity_ViewBinding implements Unbinder {
    private PostShareGoodsActivity target;

    @UiThread
    public PostShareGoodsActivity_ViewBinding(PostShareGoodsActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostShareGoodsActivity_ViewBinding(PostShareGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another type.
        target.tv_post_btn = Utils.findRequiredViewAsType(source, R.id.tv_post_btn, "field 'tv_post_btn'", TextView.class);
        target.tv_pagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tv_pagetitle'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
        target.tv_appraisement = Utils.findRequiredViewAsType(source, R.id.tv_appraisement, "field 'tv_appraisement'", TextView.class);
        target.tv_old = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tv_old'", TextView.class);
        target.tv_scoreper = Utils.findRequiredViewAsType(source, R.id.tv_scoreper, "field 'tv_scoreper'", TextView.class);
        target.tv_cate_num = Utils.findRequiredViewAsType(source, R.id.tv_cate_num, "field 'tv_cate_num'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostShareGoodsActivity target = this.target;
        // A second unbind throws. target is cleared first so the binder no longer holds the
        // activity, and then each view field is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_post_btn = null;
        target.tv_pagetitle = null;
        target.et_content = null;
        target.et_title = null;
        target.tv_cate = null;
        target.tv_appraisement = null;
        target.tv_old = null;
        target.tv_scoreper = null;
        target.tv_cate_num = null;
        target.recyclerview = null;
    }
}
