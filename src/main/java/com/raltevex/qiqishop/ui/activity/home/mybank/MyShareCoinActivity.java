/*
 * Shows the user's share-coin balances and lets them ask for a withdrawal. Each onResume fetches a
 * ShareCoinPro through the presenter, tagged SHARE_COIN_CODE. responseObjSuc then fills the
 * balance views, builds the withdrawal-rule text and rebuilds the two-page ViewPager, and both
 * pages get the same ShareCoinPro. Tapping ll_tx opens a CoinWithdrawDepositDialog fed from that
 * cached ShareCoinPro; its deposit callback posts the amount tagged WITHDRAW_SHARE_COIN_CODE, and
 * a success reply shows a toast and runs the same fetch again. The tab strip and the pager each
 * listen to the other, so the selected tab and the shown page stay in step.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.raltevex.qiqishop.model.entity.home.bank.ShareCoinPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.ViewPagerOneAdapter;
import com.raltevex.qiqishop.ui.fragment.mybank.ShareCoinConsumeFragment;
import com.raltevex.qiqishop.ui.fragment.mybank.ShareCoinRecordFragment;
import com.raltevex.qiqishop.utils.CoinWithdrawDepositDialog;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShareCoinActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.title_tab)
    CommonTabLayout title_tab;

    @BindView(R.id.tv_count_number)
    TextView tv_count_number;

    @BindView(R.id.tv_yx_number)
    TextView tv_yx_number;

    @BindView(R.id.tv_coin_lv)
    TextView tv_coin_lv;

    @BindView(R.id.ll_tx)
    LinearLayout ll_tx;

    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;


    @BindView(R.id.tv_tx_coin)
    TextView tv_tx_coin;

    @BindView(R.id.tv_xhu_number)
    TextView tv_xhu_number;

    @BindView(R.id.tv_buy_coin)
    TextView tv_buy_coin;

    @BindView(R.id.ll_sx)
    LinearLayout ll_sx;

    /**
     * Tab titles for title_tab, built once in initData and never changed, so it has two entries in
     * the same order as the two pages.
     */
    private ArrayList<CustomTabEntity> tabList;
    /**
     * Pages for the pager, cleared and refilled on every share-coin response, so after each reload
     * it holds exactly the two current fragments.
     */
    private List<Fragment> fragmentList;
    private ViewPagerOneAdapter viewPagerAdapter;
    /**
     * Last loaded account data; it stays null until the first share-coin response, and a withdraw
     * tap does nothing while it is null.
     */
    private ShareCoinPro shareCoinPro;
    private IHomeContentContract.Presenter mPresenter;
    private Context mContext;
    private CoinWithdrawDepositDialog coinWithdrawDepositDialog;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_share_coin;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The presenter is not kept from this line: mPresenter is assigned only in setPresenter,
        // and startHtppDtata dereferences it, so the fetch in onResume depends on that assignment
        // having happened by then.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("分享币");
        tv_pagetitle.setVisibility(View.VISIBLE);

        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        String[] titles = {"提现记录", "分享币消费"};
        for (int i = 0; i < titles.length; i++) {
            tabList.add(new TabBean(titles[i]));
        }

        title_tab.setTabData(tabList);
        // Tab taps move the pager to the same index, and reselecting the current tab does nothing.
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected void setListener() {
        ll_tx.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes back onto the tab strip, pairing with the tab listener set in
                // initData.
                title_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the balances current after returning from another
        // screen, and it also does the first load, since initData does not fetch.
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.ll_tx:
                // Guards against a tap before the first response arrives, when there are no fee,
                // rate or balance values to give the dialog.
                if (shareCoinPro != null) {
                    coinWithdrawDepositDialog = new CoinWithdrawDepositDialog(mContext,
                            shareCoinPro.getWithdraw_sc_sxf(),
                            shareCoinPro.getWithdraw_sc_score(),
                            shareCoinPro.getWithdraw_sc_resc(),
                            shareCoinPro.getScore_price(),
                            shareCoinPro.getWithdraw_sc_min(),
                            shareCoinPro.getShare_coin());
                    coinWithdrawDepositDialog.setAnimationEnable(true);
                    coinWithdrawDepositDialog.show();
                    coinWithdrawDepositDialog.setWithdrawClick(new CoinWithdrawDepositDialog.WithdrawClick() {
                        @Override
                        public void deposit(String coin) {
                            // The dialog closes right after the request is posted; the result
                            // arrives later through the view callbacks.
                            withdraw(coin);
                            coinWithdrawDepositDialog.dismiss();
                        }
                    });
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
        if (PresenterUtil.SHARE_COIN_CODE == code) {
            // Clearing first keeps the list at two pages no matter how many times the data is
            // reloaded.
            fragmentList.clear();
            shareCoinPro = (ShareCoinPro) baseBean;
            // Passing the balance through a double and back shows a whole value with a decimal
            // part, so 12 becomes 12.0.
            double coin = Double.valueOf(shareCoinPro.getShare_coin());
            double yun_coin = Double.valueOf(shareCoinPro.getReshare_coin());

            String tx_sxf = shareCoinPro.getWithdraw_sc_sxf();
            String tx_sczh = shareCoinPro.getWithdraw_sc_resc();
            String tx_scjf = shareCoinPro.getWithdraw_sc_score();
            int zzsy = shareCoinPro.getShow();
            tv_count_number.setText(String.valueOf(coin));  //我的分享币
            tv_yx_number.setText(String.valueOf(yun_coin));
            tv_tx_coin.setText(shareCoinPro.getWithdrawPrice());//可提现分享币
            tv_xhu_number.setText(String.valueOf(shareCoinPro.getScore()));
            tv_buy_coin.setText(shareCoinPro.getResharecoin());
            // A show value of 0 hides the ll_sx row, and any other value shows it.
            if (zzsy == 0) {
                ll_sx.setVisibility(View.GONE);
            } else {
                ll_sx.setVisibility(View.VISIBLE);
            }
            // Builds the withdrawal rule sentence by inserting the three percentage strings
            // exactly as the server sent them, with no formatting or range check.
            tv_coin_lv.setText("分享币提现须转" + tx_sczh + "%为购买币，转" + tx_scjf + "%为积分，并扣除" + tx_sxf + "%手续费");

            ShareCoinRecordFragment shareCoinRecordFragment = new ShareCoinRecordFragment();
            Bundle bundle = new Bundle();
            // Both fragments receive this same Bundle, so each reads the same ShareCoinPro under
            // the key shareCoinPro.
            bundle.putSerializable("shareCoinPro", shareCoinPro);
            shareCoinRecordFragment.setArguments(bundle);
            fragmentList.add(shareCoinRecordFragment);

            ShareCoinConsumeFragment shareCoinConsumeFragment = new ShareCoinConsumeFragment();
            shareCoinConsumeFragment.setArguments(bundle);
            fragmentList.add(shareCoinConsumeFragment);

            // A new adapter is set on every reload, replacing the old pages with ones built from
            // the fresh data.
            viewPagerAdapter = new ViewPagerOneAdapter(getSupportFragmentManager(), fragmentList);
            viewpager.setAdapter(viewPagerAdapter);
        } else if (PresenterUtil.WITHDRAW_SHARE_COIN_CODE == code) {
            ToastUtil.TextToast(mContext, "提现提交成功");
            closeKeyWord();
            // Refetching after a successful withdrawal refreshes the balances and rebuilds the
            // pages.
            startHtppDtata();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // The null check lets this run after unbinding has cleared the views; whatever show is, it
        // hides the loading layout and dismisses the loading dialog.
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // The anonymous TypeReference subclass carries ShareCoinPro as the type to parse into, and
        // the code tag lets responseObjSuc tell this reply from a withdrawal reply.
        mPresenter.queryGetHttpData(params, new TypeReference<ShareCoinPro>() {
                }.getType(), "https://www.shop.example/api/withdraw/index",
                PresenterUtil.SHARE_COIN_CODE);
    }

    private void withdraw(String coin) {
        // The loading dialog opens before the post, and showProcess is the method in this class
        // that dismisses it.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        // The amount goes to the server in the sharecoin field exactly as the dialog returned it.
        params.put("sharecoin", coin);
        mPresenter.queryPostHttpData(params, new TypeReference<ShareCoinPro>() {
                }.getType(), "https://www.shop.example/api/withdraw/withdrawaction",
                PresenterUtil.WITHDRAW_SHARE_COIN_CODE);
    }

}
