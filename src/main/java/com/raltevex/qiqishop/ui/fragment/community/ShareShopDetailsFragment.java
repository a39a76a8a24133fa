/*
 * Shows a shop's details from a ShopDetailsPro passed in the arguments under SHOP_DETAILS. It
 * fills the hours, the phone and an address made from the province, city and district, and loads
 * the description URL into the WebView. When the arguments or the object are missing, the views
 * keep their layout defaults.
 */
package com.raltevex.qiqishop.ui.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.model.entity.home.share.ShopDetailsPro;

/**
 * 详情
 */
public class ShareShopDetailsFragment extends BaseFragment {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_shop_time)
    TextView tv_shop_time;
    @BindView(R.id.tv_shop_phone)
    TextView tv_shop_phone;
    @BindView(R.id.tv_shop_weixin)
    TextView tv_shop_weixin;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    private FragmentActivity mContext;
    private ShopDetailsPro shopDetailsPro;
    /**
     * The argument key that initData reads the ShopDetailsPro from.
     */
    public static final String SHOP_DETAILS="SHOP_DETAILS";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext=getActivity();
        if (getArguments()!=null){
            shopDetailsPro= (ShopDetailsPro) getArguments().getSerializable(SHOP_DETAILS);
        }
        if (shopDetailsPro!=null){
            tv_shop_time.setText(shopDetailsPro.getHours());
            tv_shop_phone.setText(shopDetailsPro.getPhone());
            // The three parts are joined with no separator; for example, a province "A", a city
            // "B" and a district "C" show as "ABC".
            tv_shop_address.setText(shopDetailsPro.getProvince()+shopDetailsPro.getCity()+shopDetailsPro.getDistrict());
            String del_url=shopDetailsPro.getDesc_url();
            // With an empty or null URL nothing is loaded and the WebView stays blank.
            if(!TextUtils.isEmpty(del_url)){webview.loadUrl(del_url);}
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Opens the given activity class from mContext, so it must be called after initData has set
     * mContext.
     */
    private void startActivity(Class mClass){
        Intent intent=new Intent(mContext,mClass);
        startActivity(intent);
    }
}
