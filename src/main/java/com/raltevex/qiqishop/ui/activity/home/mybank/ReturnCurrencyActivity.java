/*
 * Shows the user's score totals and a choice between two return types, above a two-page pager
 * holding the record and queue lists. initData builds the tabs and both fragments, then requests
 * the score summary, whose reply sets the totals, the explanatory text and which of two option
 * images is selected. Tapping an image swaps the images, shows or hides tv_return and posts the
 * matching type. Tapping tv_return posts a manual request whose reply reloads the summary and
 * makes both fragments refetch. All replies arrive in responseObjSuc, which branches on the
 * request code.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.DialogUtil;
import com.common.library.utils.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.TabBean;
import com.raltevex.qiqishop.model.entity.home.bank.ErWeiPro;
import com.raltevex.qiqishop.model.entity.home.bank.HandPro;
import com.raltevex.qiqishop.model.entity.home.bank.ReturnPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.ViewPagerOneAdapter;
import com.raltevex.qiqishop.ui.fragment.mybank.ReturnLineFragment;
import com.raltevex.qiqishop.ui.fragment.mybank.ReturnRecordFragment;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 返还积分信息
 */

public class ReturnCurrencyActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_return_score)
    TextView tv_return_score;
    @BindView(R.id.tv_userful_score)
    TextView tv_userful_score;
    @BindView(R.id.img_one)
    ImageView img_one;
    @BindView(R.id.img_two)
    ImageView img_two;
    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.title_tab)
    CommonTabLayout title_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    private ArrayList<CustomTabEntity> tabList;
    private ArrayList<Fragment> fragmentList;
    private ViewPagerOneAdapter viewPagerOneAdapter;
    /**
     * Kept as fields so the manual-set reply can call getData on each page directly.
     */
    private ReturnRecordFragment returnRecordFragment;
    private ReturnLineFragment returnLineFragment;
    /**
     * Paging values sent with the summary request; nothing here changes them, so every call asks
     * for page 1 with 10 items.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_return_currency;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("消费增值");
        tv_pagetitle.setVisibility(View.VISIBLE);
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Tab order must match the order in which fragments are added below: record at index 0,
        // queue at index 1.
        String[] titles = new String[]{"增值记录","增值队列"};
        for (int i = 0; i < titles.length; i++) {
            tabList.add(new TabBean(titles[i]));
        }
        title_tab.setTabData(tabList);
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewpager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });

        returnRecordFragment = new ReturnRecordFragment();
        fragmentList.add(returnRecordFragment);
        returnLineFragment = new ReturnLineFragment();
        fragmentList.add(returnLineFragment);
        // Both pages are in the list before the adapter is built, so the pager shows them from the
        // first layout.
        viewPagerOneAdapter = new ViewPagerOneAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPagerOneAdapter);

        // Needs mPresenter, assigned only in setPresenter, to be set by this point.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        // The activity itself is the listener, and these three ids are the ones onClick handles.
        img_one.setOnClickListener(this);
        img_two.setOnClickListener(this);
        tv_return.setOnClickListener(this);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                title_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // img_one stands for type 1 and shows tv_return; img_two stands for type 0 and hides
            // it. The images change before the request is sent, and the reply branch only shows a
            // toast.
            case R.id.img_one:
                img_one.setImageResource(R.mipmap.selected2);
                img_two.setImageResource(R.mipmap.unselected);
                tv_return.setVisibility(View.VISIBLE);
                setReturType(1);
                break;
            case R.id.img_two:
                img_one.setImageResource(R.mipmap.unselected);
                img_two.setImageResource(R.mipmap.selected2);
                tv_return.setVisibility(View.GONE);
                setReturType(0);
                break;
            case R.id.tv_return:
                handSet();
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

        if (PresenterUtil.RETURN_SCORE_LINE_CODE == code) {
            ReturnPro returnPro = (ReturnPro) baseBean;
            String scoretosharecoin = returnPro.getScoretosharecoin();//滿足多少分
            String maxreturnday = returnPro.getMaxreturnday();//最长多少天
            int score = returnPro.getScore();//总积分
            int rscore = returnPro.getRscore();//可用
            int is_auto_sharecoin = returnPro.getIs_auto_sharecoin();
            // Same mapping as onClick: 0 selects img_two and hides tv_return, and any other value
            // selects img_one and shows it. For example, is_auto_sharecoin 1 selects img_one and
            // makes the button visible.
            if (is_auto_sharecoin == 0) {
                img_one.setImageResource(R.mipmap.unselected);
                img_two.setImageResource(R.mipmap.selected2);
                tv_return.setVisibility(View.GONE);
            } else {
                img_one.setImageResource(R.mipmap.selected2);
                img_two.setImageResource(R.mipmap.unselected);
                tv_return.setVisibility(View.VISIBLE);
            }
            // With scoretosharecoin "500" and maxreturnday "30", the text reads
            // 日积分超过500时，可选择进入增值队列，最多返30天.
            tv_max.setText("日积分超过" + scoretosharecoin + "时，可选择进入增值队列，最多返" + maxreturnday + "天");
            // tv_score and tv_return_score both receive the total score; only tv_userful_score
            // shows rscore.
            tv_score.setText(String.valueOf(score));
            tv_return_score.setText(String.valueOf(score));
            tv_userful_score.setText(String.valueOf(rscore));
        } else if (PresenterUtil.SET_RETURN_TYPE_CODE == code) {//设置类型
            ToastUtil.TextToast(mContext, "设置成功");
        } else if (PresenterUtil.HAND_SET_CODE == code) {//手动设置
            HandPro handPro = (HandPro) baseBean;
            // Shows the server's message, then refreshes the summary and both lists so the change
            // appears in each.
            ToastUtil.TextToast(mContext, handPro.getMsg());
            startHtppDtata();
            returnRecordFragment.getData();
            returnLineFragment.getData();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Ignores show and only dismisses the dialog opened by setReturType or handSet.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // type is fixed to "list"; page is sent as an int and num as a string, e.g. page 1 and num
        // "10".
        params.put("type", "list");
        params.put("page", pageIndex);
        params.put("num", pageNumber + "");
        mPresenter.queryGetHttpData(params, new TypeReference<ReturnPro>() {
        }.getType(), "https://www.shop.example/api/bank/score", PresenterUtil.RETURN_SCORE_LINE_CODE);

    }

    /**
     * 设置返还积分类型
     * @param type
     */
    private void setReturType(int type) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        // type goes out as "1" or "0"; the reply is typed as ErWeiPro, but only a toast follows
        // it.
        params.put("type", type + "");
        mPresenter.queryPostHttpData(params, new TypeReference<ErWeiPro>() {
        }.getType(), "https://www.shop.example/api/bank/scoreset", PresenterUtil.SET_RETURN_TYPE_CODE);

    }

    /**
     * 手动增值
     */
    private void handSet() {
        DialogUtil.ShowDialogLiading(mContext, false);
        // Posts with no parameters; the message in the HandPro reply is shown, and the reply
        // triggers the refresh in responseObjSuc.
        HashMap<String, String> params = new HashMap<>();
        mPresenter.queryPostHttpData(params, new TypeReference<HandPro>() {
        }.getType(), "https://www.shop.example/api/bank/scoresetsc", PresenterUtil.HAND_SET_CODE);

    }
}
