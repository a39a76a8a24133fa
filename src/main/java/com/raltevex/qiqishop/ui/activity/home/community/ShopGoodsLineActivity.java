/*
 * Shows one shop's goods as two stacked fragments in a single container, switched by a two-button
 * radio group. initData reads the shop id from the launching intent, then either reuses the
 * fragments the framework restored under their tags or creates, adds and tags both, giving each
 * the same argument bundle. The radio listener recolors the buttons and calls showPage, which
 * hides both fragments and shows the chosen one.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.ui.fragment.community.ShopGoodsLineFragment;
import com.raltevex.qiqishop.ui.fragment.community.ShopRentGoodsFragment;

public class ShopGoodsLineActivity extends BaseFragmentActivity {
    public static final long TWO_SECOND = 2000L;
    @BindView(R.id.rg_main)
    RadioGroup rg_main;
    @BindView(R.id.rb_share)
    RadioButton rb_share;
    @BindView(R.id.rb_rent)
    RadioButton rb_rent;
    private Context mContext;
    private String shop_id;
    public ShopGoodsLineFragment mShopGoodsLineFragment;
    public ShopRentGoodsFragment mShopRentGoodsFragment;
    public FragmentTransaction transaction;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_good_list;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        // ShopDetailsActivity sends this as a string. It is null if the extra is absent and is
        // passed to the fragments unchanged.
        shop_id=getIntent().getStringExtra("shop_id");
        if (savedInstanceState != null) {
            mShopGoodsLineFragment=(ShopGoodsLineFragment) getSupportFragmentManager().findFragmentByTag("share_goods_line");
            mShopRentGoodsFragment=(ShopRentGoodsFragment) getSupportFragmentManager().findFragmentByTag("share_goods_rent");
            // The restored pair is reused only when both tags are found. Otherwise fresh fragments
            // are added and the fields are overwritten, so showPage works on the new pair.
            if (mShopGoodsLineFragment != null && mShopRentGoodsFragment != null) {
                return;
            }
        }
        mShopGoodsLineFragment=new ShopGoodsLineFragment();
        mShopRentGoodsFragment=new ShopRentGoodsFragment();
        //开启事务
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.share_goods,mShopGoodsLineFragment,"share_goods_line");
        transaction.add(R.id.share_goods,mShopRentGoodsFragment,"share_goods_rent");
        // The share list starts visible and the rent list hidden, which matches a first
        // showPage(0).
        transaction.show(mShopGoodsLineFragment);
        transaction.hide(mShopRentGoodsFragment);
        transaction.commit();
        Bundle bundle = new Bundle();
        bundle.putString("shop_id",shop_id);
        // Both fragments share one bundle, which is set after commit because commit only schedules
        // the transaction.
        mShopGoodsLineFragment.setArguments(bundle);
        mShopRentGoodsFragment.setArguments(bundle);
    }

    @Override
    protected void setListener() {
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_share:
                        // The checked button takes the bt_unclick color and the other takes
                        // black_35, and checking rb_rent gives the reverse.
                        rb_share.setTextColor(getResources().getColor(R.color.bt_unclick));
                        rb_rent.setTextColor(getResources().getColor(R.color.black_35));
                        showPage(0);
                        break;
                    case R.id.rb_rent:
                        rb_share.setTextColor(getResources().getColor(R.color.black_35));
                        rb_rent.setTextColor(getResources().getColor(R.color.bt_unclick));
                        showPage(1);
                        break;
                }
            }
        });
    }
    private void showPage(int position){
        transaction=getSupportFragmentManager().beginTransaction();
        // Hiding both first leaves only the chosen one visible, and a position other than 0 or 1
        // would leave both hidden.
        transaction.hide(mShopGoodsLineFragment);
        transaction.hide(mShopRentGoodsFragment);
        switch (position){
            case 0:
                transaction.show(mShopGoodsLineFragment);
                break;
            case 1:
                transaction.show(mShopRentGoodsFragment);
                break;
        }
        transaction.commit();
    }
}
