/*
 * Shows a suggestion form with back and complete controls and two text fields. setListener makes
 * this activity the listener for both controls and calls showKeyWord through runOnUiThread.
 * onClick closes the screen on back. On complete it calls completsuggestion, which shows a loading
 * dialog and reads both fields as trimmed strings.
 */
package com.raltevex.qiqishop.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.utils.DialogUtil;

/**
 * 我的建议
 */
public class MySugggestionActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_suggestion_back)
    ImageView iv_suggestion_back;//返回
    @BindView(R.id.tv_suggestion_complet)
    TextView tv_suggestion_complet;//完成
    @BindView(R.id.et_suggestion_info)
    EditText et_suggestion_info;//建议内容
    @BindView(R.id.et_suggestion_way_relation)
    EditText et_suggestion_way_relation;//联系方式

    private Context mComtext;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mComtext = this;
    }

    @Override
    protected void setListener() {
        iv_suggestion_back.setOnClickListener(this);
        tv_suggestion_complet.setOnClickListener(this);
        // runOnUiThread runs the Runnable at once when already on the UI thread and otherwise
        // posts it to that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showKeyWord();
            }
        });
    }

    @Override
    protected void onClick(int v) {
        switch (v) {
            case R.id.iv_suggestion_back:
                finish();
                break;
            case R.id.tv_suggestion_complet://完成
                completsuggestion();
                break;
        }
    }

    /**
     * 完成
     */
    private void completsuggestion() {
        // The dialog is shown before the fields are read. trim() turns whitespace-only input into
        // an empty string, so "  " becomes "".
        DialogUtil.ShowDialogLiading(mComtext, false);
        String suggestion_way_relation = et_suggestion_way_relation.getText().toString().trim();
        String suggestion_info = et_suggestion_info.getText().toString().trim();
    }

}
