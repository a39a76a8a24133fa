/*
 * Shows referral statistics and a record page, fed by one server request. initData labels two tabs
 * and asks the presenter for the data with no parameters. The reply arrives in responseObjSuc
 * under RECOMMEND_CODE; it fills the three counters and puts a single RecommendRecordFragment,
 * carrying the whole reply, into the pager. The first tab shows that page, while the second opens
 * PromotionIncomeActivity instead of switching pages. mPresenter must be set through setPresenter
 * before initData reaches its request.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.TabBean;
import com.raltevex.qiqishop.model.entity.home.bank.RecommendPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.ViewPagerOneAdapter;
import com.raltevex.qiqishop.ui.fragment.mybank.RecommendRecordFragment;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的推荐
 *
 */
public class MyRecommendActivity extends BaseFragmentActivity implements IHomeContentContract.View{
	
	/**
	 * MyRecommendActivity_ViewBinding fills and clears these fields by direct assignment, so they
	 * stay non-private, and their ids must exist in the window's views.
	 */
	@BindView(R.id.tv_pagetitle)
	TextView tv_pagetitle;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.title_tab)
	CommonTabLayout title_tab;
	@BindView(R.id.tv_count_number)
	TextView tv_count_number;
	@BindView(R.id.tv_yx_number)
	TextView tv_yx_number;
	@BindView(R.id.tv_totalcost)
	TextView tv_totalcost;

	private List<Fragment> fragmentList;
	private ViewPagerOneAdapter viewPagerOneAdapter;

    private ArrayList<CustomTabEntity> tabList;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;

	@Override
	protected int initView(Bundle savedInstanceState) {
		return R.layout.activity_my_recommend;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	    mContext = this;

        new ContentPresenterImp(mContext, this);

		tv_pagetitle.setText("我的推荐");
		tv_pagetitle.setVisibility(View.VISIBLE);

		tabList = new ArrayList<>();
		fragmentList = new ArrayList<>();

		// There are two tab labels but only one pager page: position 0 maps to page 0, and
		// position 1 is handled by launching another screen.
		String[] tableName = new String[] { "推荐记录", "推广收入", };

		for (int i = 0; i < tableName.length; i++) {
			tabList.add(new TabBean(tableName[i]));
		}
		title_tab.setTabData(tabList);
		title_tab.setOnTabSelectListener(new OnTabSelectListener() {

			@Override
			public void onTabSelect(int position) {
			    if (position == 0) {
                    viewpager.setCurrentItem(0);
                } else if (position == 1) {
                    startActivity(new Intent(mContext, PromotionIncomeActivity.class));
                }
			}

			@Override
			public void onTabReselect(int i) {
			}
		});

		// This is the only call to startHtppDtata in this class, and there is no refresh control,
		// so the data loads once, during initData.
		startHtppDtata();
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onClick(int v) {
	}

	@Override
	public void setPresenter(IHomeContentContract.Presenter presenter) {
		this.mPresenter = presenter;
	}

	@Override
	public void showErrorInfo(int type, String devMsg) {

	}

	@Override
	public void showProcess(boolean isShow) {

	}

	@Override
	public void startData() {

	}

	@Override
	public void startHtppDtata() {
		HttpParams httpParams = new HttpParams();

		// An empty HttpParams sends no query values; RecommendPro is the parse target, and
		// RECOMMEND_CODE lets responseObjSuc recognise the reply.
		mPresenter.queryGetHttpData(httpParams, new TypeReference<RecommendPro>() {
         }.getType(), "http://shop.example/api/bank/extend",
				PresenterUtil.RECOMMEND_CODE);
	}

	@Override
	public void responseListSuc(List<BaseBean> baseBean, int code) {

	}

	@Override
	public void responseObjSuc(BaseBean baseBean, int code) {
		if (PresenterUtil.RECOMMEND_CODE == code) {
			// A new adapter is built over this list on each reply, so clearing it before the add
			// keeps the pager at one fragment when a reply arrives more than once.
			fragmentList.clear();

            RecommendPro recommendPro = (RecommendPro) baseBean;

			// Both counts get 人 appended to the number; for example, 5 becomes "5人".
			tv_count_number.setText(recommendPro.getPidcount()+"人");
			tv_yx_number.setText(recommendPro.getCount()+"人");
			tv_totalcost.setText(recommendPro.getTotalcost());

			Bundle bundle = new Bundle();
			// The whole reply is handed to the fragment as a Serializable argument, so
			// RecommendPro must implement Serializable for putSerializable to accept it.
			bundle.putSerializable("recommendPro", recommendPro);
			RecommendRecordFragment ecommendRecordFragment = new RecommendRecordFragment();
			ecommendRecordFragment.setArguments(bundle);
			fragmentList.add(ecommendRecordFragment);

			viewPagerOneAdapter = new ViewPagerOneAdapter(getSupportFragmentManager(), fragmentList);
			viewpager.setAdapter(viewPagerOneAdapter);
		}
	}
}
