package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;

/**
 * Note：修改昵称. Base of the one-line entry dialogs: confirm reports the typed text and closes.
 */
public class UpdateNickNameDialog extends DelDialog {
    private ItemClick itemClick;
    EditText et_content;

    public UpdateNickNameDialog(Context context) {
        this(context, R.layout.view_nickname);
    }

    protected UpdateNickNameDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_content = (EditText) findViewById(R.id.et_content);
    }

    @Override
    protected void onSure() {
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.TextToast(getContext(), et_content.getHint().toString());
            return;
        }
        if (itemClick != null) {
            itemClick.sureBtn(content);
        }
        dismiss();
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void sureBtn(String content);
    }
}
