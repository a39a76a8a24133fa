package com.raltevex.qiqishop.base;

import android.support.v7.widget.Toolbar;

import com.raltevex.qiqishop.R;

/**
 * BaseFragmentActivity for layouts with a Toolbar (id toolbar), found as soon as the layout is set.
 */
public abstract class BaseActivity extends BaseFragmentActivity {
    protected Toolbar mToolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
    }
}
