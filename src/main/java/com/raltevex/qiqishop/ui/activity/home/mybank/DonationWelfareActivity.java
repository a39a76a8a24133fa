/*
 * Shows the user's donation screen: a paged list of past donations loaded from the shop API, the
 * current donation level and number, and a form that submits a new donation. Requests go through
 * the presenter: startHtppDtata issues a GET tagged DONATION_CODE, and donationItem issues a POST
 * tagged DONATION_ITEM_CODE. Both answers come back into responseObjSuc, which tells them apart by
 * that code. pageIndex is state shared between request and response: requests send it, non-empty
 * pages advance it, and a value of 1 makes the next reply replace the list. Every onResume and
 * every successful donation restart from page 1.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.bank.DonationItemPro;
import com.raltevex.qiqishop.model.entity.home.bank.DonationListPro;
import com.raltevex.qiqishop.model.entity.home.bank.DonationPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.bank.MyDonationListAdapter;
import com.raltevex.qiqishop.utils.DonationItemDialog;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DonationWelfareActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    private Context mContext;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyDonationListAdapter mAdapter;
    /**
     * Handed to the adapter in initData; responseObjSuc edits this list in place and then calls
     * notifyDataSetChanged instead of passing a new list.
     */
    private List<DonationListPro> mList;

    @BindView(R.id.tv_donation_type)
    TextView tv_donation_type;

    @BindView(R.id.tv_yx_number)
    TextView tv_yx_number;

    @BindView(R.id.et_donation)
    EditText et_donation;

    @BindView(R.id.tv_count_number)
    TextView tv_count_number;

    @BindView(R.id.tv_donation)
    TextView tv_donation;

    /**
     * Assigned only in setPresenter; both request methods dereference it, so setPresenter must
     * have run before either is called.
     */
    private IHomeContentContract.Presenter mPresenter;

    /**
     * Page to request next, starting at 1; responseObjSuc moves it forward and getData or a
     * refresh resets it.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;

    /**
     * Donation categories from the last list response; null until one arrives, and while null the
     * donate button does nothing.
     */
    private List<DonationItemPro> donationItemPros;
    private DonationItemDialog donationItemDialog;
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_donation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("我的捐赠");
        tv_pagetitle.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        mAdapter = new MyDonationListAdapter();
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        tv_donation.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                startHtppDtata();
            }
        });


        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                startHtppDtata();
            }
        });

    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_donation:
                String et_d = et_donation.getText().toString();
                double donanum = 0;
                if (!TextUtils.isEmpty(et_d)){
                    // Any non-empty text is parsed as a decimal. The zero check below runs on the
                    // whole-number part of this parsed value.
                    try {
                        donanum = Double.valueOf(et_d);
                    } catch (NumberFormatException e) {
                        // Unparsable text such as "abc" ends up as 0, so it gets the zero message,
                        // not the empty one.
                        donanum = 0;
                    }
                }
                if (TextUtils.isEmpty(et_d)){
                    ToastUtil.TextToast(mContext,"捐赠数量不能为空");
                }else if ((int) donanum == 0){
                    ToastUtil.TextToast(mContext,"捐赠数量不能为0");
                }else{
                    // Categories come only from a DONATION_CODE response, so a tap before the
                    // first load silently shows nothing.
                    if (donationItemPros != null){
                        // The dialog is kept in a field so responseObjSuc can dismiss it when the
                        // POST succeeds; input such as "2.7" reaches it as 2.
                        donationItemDialog = new DonationItemDialog(mContext,donationItemPros, (int) donanum);
                        donationItemDialog.setAnimationEnable(true);
                        donationItemDialog.show();
                        donationItemDialog.setDonationOnclick(new DonationItemDialog.DonationOnclick() {
                            @Override
                            public void donation(int id, int count) {
                                donationItem(id,count);
                            }
                        });
                    }
                }

                break;
        }

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.DONATION_CODE == code){
            DonationPro donationPro = (DonationPro) baseBean;
            List<DonationListPro> list = donationPro.getLogs();
            donationItemPros = donationPro.getCates();
            tv_donation_type.setText(donationPro.getDonate_level());
            tv_count_number.setText(donationPro.getDonate_number()+"分享币");
            tv_yx_number.setText(donationPro.getDonate_number());
            // Example: a refresh sets pageIndex to 1, the reply clears the old rows, and 10 new
            // logs move pageIndex to 2; a load-more that returns an empty list leaves pageIndex at
            // 2 and appends nothing.
            if (pageIndex == 1){
                mList.clear();
            }
            if (list.size()>0){
                pageIndex ++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }else if (PresenterUtil.DONATION_ITEM_CODE == code){
            // This response only follows donationItem, which is called from the dialog opened in
            // onClick, so the field is set by then.
            donationItemDialog.dismiss();
            ToastUtil.TextToast(mContext,"捐赠成功");
            et_donation.setText("");
            // Reload from page 1 so the level, totals and logs reflect the new donation.
            getData();
        }

    }

    private void getData(){
        pageIndex = 1;
        startHtppDtata();
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Ends both the refresh and load-more animations whatever show is; the null check covers
        // views already cleared by unbind.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // page is sent as a number while num is sent as text.
        params.put("page",pageIndex);
        params.put("num",pageNumber+"");
        Type type = new TypeReference<DonationPro>(){}.getType();
        // The reply arrives in responseObjSuc with DONATION_CODE and is parsed as a DonationPro.
        mPresenter.queryGetHttpData(params,type,"https://www.shop.example/api/bank/donate",PresenterUtil.DONATION_CODE);
    }


    /**
     * Posts the category id and count chosen in the dialog as strings; success comes back as
     * DONATION_ITEM_CODE.
     */
    private void donationItem(int id,int count){
        HashMap<String,String> params = new HashMap<>();
        params.put("cate",id+"");
        params.put("count",count+"");
        Type type = new TypeReference<DonationPro>(){}.getType();
        mPresenter.queryPostHttpData(params,type,"https://www.shop.example/api/bank/donateaction",PresenterUtil.DONATION_ITEM_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen refetches page 1, which also replaces the list.
        getData();
    }
}
