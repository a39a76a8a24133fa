/*
 * Builds a dialog in code with no title bar: a spinner above a message on a dark, partly
 * transparent panel. The cancelable flag controls dismissal by both the back key and a touch
 * outside the dialog.
 */
package com.common.library.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner above a message.
 */
public class SpotsDialog extends Dialog {

    public SpotsDialog(Context context, String message, boolean cancelable) {
        super(context);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels and truncates the result. For example, density 2.0 gives 48px on
        // each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // An alpha of 0xCC over black is about 80% opaque.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        layout.addView(textView);
        setContentView(layout);
        // Clears the window's own background so that only the dark panel shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
