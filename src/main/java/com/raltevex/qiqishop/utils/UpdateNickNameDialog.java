/*
 * Dialog with one text field. Confirm passes the trimmed text to ItemClick.sureBtn and closes.
 * Subclasses only supply a layout, which must contain et_content as well as the base dialog's
 * buttons.
 */
package com.raltevex.qiqishop.utils;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.raltevex.qiqishop.R;

/**
 * Note：修改昵称. Base of the one-line entry dialogs: confirm reports the typed text and closes.
 */
public class UpdateNickNameDialog extends DelDialog {
    /**
     * Its own listener type, carrying the text, separate from the base dialog's no-argument one.
     */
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
        // Trimming means input of only spaces is reported as "". The listener must be set before
        // confirm is pressed.
        itemClick.sureBtn(et_content.getText().toString().trim());
        dismiss();
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void sureBtn(String content);
    }
}
