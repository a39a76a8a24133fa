/*
 * Shows the user's coupons in a one-column list that is loaded once when the screen is created.
 * initData builds the adapter over mList and asks the presenter for the list. When the COUPON_CODE
 * reply arrives, responseListSuc replaces mList's contents and refreshes the adapter. No refresh,
 * click or error handling is wired up.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.personal.CouponPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.personal.MyCouponListAdapter;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    private MyCouponListAdapter mAdapter;
    private List<CouponPro> mList;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // mPresenter is only set through setPresenter, which the presenter built here must call
        // before startHtppDtata runs at the end of initData.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("我的优惠券");
        tv_pagetitle.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        mAdapter = new MyCouponListAdapter();
        mAdapter.setList(mList);
        // A grid with a span of 1 lays the coupons out as a single column.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recyclerview.setLayoutManager(mgr);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        // This is the only load; the coupons are not reloaded on resume.
        startHtppDtata();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.COUPON_CODE == code) {
            ObjectToInfoUtil<CouponPro> listobj = new ObjectToInfoUtil<CouponPro>();
            List<CouponPro> list = listobj.getList(baseBean);
            // The list is cleared first, so an empty or null reply shows no coupons instead of
            // stale ones.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        mPresenter.queryGetListHttpData(params, new TypeReference<List<CouponPro>>() {
        }.getType(), "http://www.shop-api.example/api/user/ticket", PresenterUtil.COUPON_CODE);
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {

    }

}
