/*
 * Hosts a share list and a rent list as two fragments in one container and switches between them
 * with a radio group, passing the search text along. initData reuses fragments restored by tag or
 * adds new ones, both getting the search text from the launching Intent as arguments, then shows
 * the share list. Each switch, search action or resume pushes the current text of et_search into
 * the fragments through setmSearchCode. is_share remembers which list is shown, so onResume can
 * show it again.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.ui.fragment.community.RentGoodsLineFragment;
import com.raltevex.qiqishop.ui.fragment.community.ShareGoodsLineFragment;

//共享、租赁商品列表
public class ShareGoodsLineActivity extends BaseFragmentActivity{
    private Context mContext;
    @BindView(R.id.rg_main) RadioGroup rg_main;
    @BindView(R.id.rb_rent) RadioButton rb_rent;
    @BindView(R.id.rb_share) RadioButton rb_share;
    @BindView(R.id.et_search) EditText et_search;
    @BindView(R.id.iv_search) ImageView iv_search;
    /**
     * Intent extra key for an initial search text; the same key is used inside the fragments'
     * arguments.
     */
    public static final String INTENT_REQUEST_COD_SEARCHTITLE = "INTENT_REQUEST_COD_SEARCHTITLE";
    private String mSearchCode;
    private int mPageNumber;
    private int is_share  =0; //0共享 1是租赁
    public ShareGoodsLineFragment mShareGoodsLineFragment;
    public RentGoodsLineFragment mRentGoodsLineFragment;
    /**
     * Each switch begins a fresh transaction here, since a committed transaction cannot be
     * committed again.
     */
    public FragmentTransaction transaction;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_good_share_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        Bundle bundle = new Bundle();
        mSearchCode = getIntent().getStringExtra(INTENT_REQUEST_COD_SEARCHTITLE);
        bundle.putString(INTENT_REQUEST_COD_SEARCHTITLE, mSearchCode);
        // Lookup by class-name tag finds fragments the FragmentManager has already restored, so
        // they are not added a second time on top of each other.
        mShareGoodsLineFragment = (ShareGoodsLineFragment) getSupportFragmentManager().findFragmentByTag(ShareGoodsLineFragment.class.getName());
        mRentGoodsLineFragment = (RentGoodsLineFragment) getSupportFragmentManager().findFragmentByTag(RentGoodsLineFragment.class.getName());
        transaction = getSupportFragmentManager().beginTransaction();
        // Only new fragments get the bundle; restored ones keep their earlier arguments.
        if (mShareGoodsLineFragment == null) {
            mShareGoodsLineFragment = new ShareGoodsLineFragment();
            mShareGoodsLineFragment.setArguments(bundle);
            transaction.add(R.id.share_goods,mShareGoodsLineFragment,ShareGoodsLineFragment.class.getName());
        }
        if (mRentGoodsLineFragment == null) {
            mRentGoodsLineFragment = new RentGoodsLineFragment();
            mRentGoodsLineFragment.setArguments(bundle);
            transaction.add(R.id.share_goods,mRentGoodsLineFragment,RentGoodsLineFragment.class.getName());
        }
        // The share list starts visible, matching the initial is_share of 0.
        transaction.show(mShareGoodsLineFragment);
        transaction.hide(mRentGoodsLineFragment);
        transaction.commit();
        // A null or empty search extra leaves the field as it is.
        if(!TextUtils.isEmpty(mSearchCode)){
            et_search.setText(mSearchCode);
        }
    }

    @Override
    protected void setListener() {
        iv_search.setOnClickListener(this);
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
                // Each branch swaps colours so the checked button is white on bt_unclick and the
                // other black_35 on black_a1, then records is_share and shows that page.
                switch (paramInt) {
                    case R.id.rb_share:{
                        is_share = 0;
                        rb_share.setBackgroundResource(R.color.bt_unclick);
                        rb_rent.setBackgroundResource(R.color.black_a1);
                        rb_share.setTextColor(getResources().getColor(R.color.white));
                        rb_rent.setTextColor(getResources().getColor(R.color.black_35));
                        showPage(0);
                    }
                    break;
                    case R.id.rb_rent:{
                        is_share = 1;
                        rb_rent.setBackgroundResource(R.color.bt_unclick);
                        rb_share.setBackgroundResource(R.color.black_a1);
                        rb_share.setTextColor(getResources().getColor(R.color.black_35));
                        rb_rent.setTextColor(getResources().getColor(R.color.white));
                        showPage(1);
                    }

                    break;
                    default:
                        break;
                }

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other actions return false so
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String mSearchCode = v.getText().toString();
                    closeKeyWord();
                    // Both lists get the new text, whichever is visible, so the other list has the
                    // same text if the user switches.
                    if (mShareGoodsLineFragment != null) {
                        mShareGoodsLineFragment.setmSearchCode(mSearchCode);
                        mRentGoodsLineFragment.setmSearchCode(mSearchCode);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.iv_search:
                // The search icon does the same as the keyboard search action.
                closeKeyWord();
                String mSearchCode = et_search.getText().toString();
                if (mShareGoodsLineFragment != null) {
                    mShareGoodsLineFragment.setmSearchCode(mSearchCode);
                    mRentGoodsLineFragment.setmSearchCode(mSearchCode);
                }
                break;
        }
    }
    /**
     * Hides both fragments and shows the chosen one in one transaction, after giving it the
     * current text; e.g. typing "x" then picking rent calls setmSearchCode("x") on the rent list.
     * Values other than 0 and 1 leave both hidden.
     */
    private void showPage(int page) {
        String mSearchCode = et_search.getText().toString();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mShareGoodsLineFragment);
        transaction.hide(mRentGoodsLineFragment);
        switch (page) {
            case 0:
                mShareGoodsLineFragment.setmSearchCode(mSearchCode);
                transaction.show(mShareGoodsLineFragment);
                break;
            case 1:
                mRentGoodsLineFragment.setmSearchCode(mSearchCode);
                transaction.show(mRentGoodsLineFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so on return to this screen the page matching is_share is shown
        // again with the current search text.
        showPage(is_share);
    }
}
