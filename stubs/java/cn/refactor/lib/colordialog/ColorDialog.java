/* Stand-in for ColorDialog (cn.refactor.lib.colordialog), a small replacement written for this app, not the library's code. */
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain Dialog built in code: title, content text and the two buttons given by the listeners;
 * it always opens animated.
 */
public class ColorDialog extends Dialog implements View.OnClickListener {
    private final LinearLayout mDialogView;
    private final TextView mTitleView;
    private final TextView mContentView;
    private final Button mPositiveBtn;
    private final Button mNegativeBtn;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public ColorDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        mDialogView = new LinearLayout(context);
        mDialogView.setOrientation(LinearLayout.VERTICAL);
        mDialogView.setBackgroundColor(Color.WHITE);
        mDialogView.setPadding(pad, pad, pad, pad);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(18);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mContentView = new TextView(context);
        mContentView.setTextSize(15);
        mContentView.setTextColor(Color.parseColor("#666666"));
        mContentView.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        mPositiveBtn = new Button(context);
        mNegativeBtn = new Button(context);
        for (Button button : new Button[]{mPositiveBtn, mNegativeBtn}) {
            button.setOnClickListener(this);
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mDialogView.addView(mTitleView);
        mDialogView.addView(mContentView);
        mDialogView.addView(buttons);
        setContentView(mDialogView);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /**
     * The flag is ignored: show() always starts the in-animation, whereas the library skips it
     * when this is set to false.
     */
    public ColorDialog setAnimationEnable(boolean enable) {
        return this;
    }

    public ColorDialog setContentText(CharSequence text) {
        mContentView.setText(text);
        return this;
    }

    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveBtn.setText(text);
        mPositiveListener = listener;
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        mNegativeBtn.setText(text);
        mNegativeListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        mDialogView.startAnimation(AnimationLoader.getInAnimation(getContext()));
    }

    @Override
    public void onClick(View v) {
        if (v == mPositiveBtn) {
            mPositiveListener.onClick(this);
        } else {
            mNegativeListener.onClick(this);
        }
    }

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }
}
