/*
 * Runs the membership recharge screen. On start it loads the available levels and the offline
 * account details. The user then picks one level and one of four payment methods, and the order is
 * posted and completed according to that method. Both requests are answered in responseObjSuc and
 * told apart by their request codes. The chosen level is kept as the is_select flag on the
 * LevelPro items that mList shares with the adapter, and level_id mirrors it. The Alipay path
 * calls the SDK on a worker thread and hands the result to mHandler.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.common.library.base.BaseBean;
import com.common.library.utils.DialogUtil;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.bank.LevelPro;
import com.raltevex.qiqishop.model.entity.home.bank.OffLinePro;
import com.raltevex.qiqishop.model.entity.home.bank.VipRecharegePro;
import com.raltevex.qiqishop.model.entity.home.goods.PayData;
import com.raltevex.qiqishop.model.entity.home.goods.PayInfo;
import com.raltevex.qiqishop.model.entity.home.goods.PayResult;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.personal.RechargeLevelListAdapter;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeDataActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    private Context mContext;

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.tv_pay_name)
    TextView tv_pay_name;
    @BindView(R.id.tv_pay_no)
    TextView tv_pay_no;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.img_alipay)
    ImageView img_alipay;

    @BindView(R.id.img_underline)
    ImageView img_underline;

    @BindView(R.id.img_weixin)
    ImageView img_weixin;
    @BindView(R.id.img_remain)
    ImageView img_remain;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.tv_year)
    TextView tv_year;

    /**
     * Assigned only through setPresenter, because initData does not keep the presenter it
     * constructs; startHtppDtata and pay both call through it.
     */
    private IHomeContentContract.Presenter mPresenter;
    /**
     * The adapter holds this same instance, so it is always cleared and refilled in place and
     * never replaced.
     */
    private List<LevelPro> mList;
    private RechargeLevelListAdapter mAdapter;
    /**
     * Holds "offline", "wxpay", "alipay" or "money", set by the icon clicks. It stays null until
     * one is tapped, which the commit check catches before pay runs.
     */
    private String pay_way;

    /**
     * Level id sent with the order. It is set by a tap or when lel matches vip_id, and otherwise
     * keeps its default of 0.
     */
    private int level_id;
    /**
     * Read from the launching intent under VIP_ID, with 0 when the extra is absent; it is used to
     * preselect a level once the list arrives.
     */
    private int vip_id;
    public static final String VIP_ID = "VIP_ID";

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_recharge_data;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("会员充值");
        tv_pagetitle.setVisibility(View.VISIBLE);

        vip_id= getIntent().getIntExtra(VIP_ID,0);

        mList = new ArrayList<>();
        mAdapter = new RechargeLevelListAdapter();
        mAdapter.setList(mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);

        // Single selection: every flag is cleared, the tapped item is marked, the list is redrawn,
        // and then the item's id, price and score go into level_id and the summary labels.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setSelectState();
                mList.get(position).setIs_select(true);
                mAdapter.notifyDataSetChanged();
                if(getLev()!=null) {
                    level_id = getLev().getId();
                    tv_money.setText("¥" + getLev().getMoney());
                    tv_score.setText(String.valueOf(getLev().getScore()));

                }
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        // Runs last so the adapter and list are ready for the response; it needs mPresenter to be
        // set by then.
        startHtppDtata();
    }
    /**
     * Clears is_select on every level, so that after a tap at most one item stays selected.
     */
    private void setSelectState(){
        for (LevelPro pro : mList){
            pro.setIs_select(false);
        }
    }
    /**
     * Returns the first selected level in list order, or null when none is set; commit uses this
     * to check that a level was chosen.
     */
    private LevelPro getLev(){
        for (LevelPro pro : mList){
            if(pro.is_select())
                return pro;
        }
        return null;
    }

    // 选中与传入的 vip_id 对应的等级
    private LevelPro lel(){
        for (LevelPro pro : mList){
            if(pro.getId()==vip_id){
                pro.setIs_select(true);
                level_id=vip_id;
                return pro;
            }
        }
        return null;
    }




    @Override
    protected void setListener() {
        img_alipay.setOnClickListener(this);
        img_remain.setOnClickListener(this);
        img_underline.setOnClickListener(this);
        img_weixin.setOnClickListener(this);
        tv_commit.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_commit:{
                // The year is read from the label as displayed and sent unparsed.
                String year = tv_year.getText().toString();
                if(TextUtils.isEmpty(pay_way)){
                    ToastUtil.TextToast(mContext,"请选择支付方式");
                }else if(getLev()==null){
                    ToastUtil.TextToast(mContext,"请选择会员等级");
                }else {
                    // A level is selected here, either tapped or preselected through vip_id. The
                    // year text is sent exactly as displayed.
                    pay(year,pay_way);
                }
                break;
            }
            case R.id.img_underline:{

                img_remain.setImageResource(R.mipmap.unselected);
                img_alipay.setImageResource(R.mipmap.unselected);
                img_weixin.setImageResource(R.mipmap.unselected);
                img_underline.setImageResource(R.mipmap.selected2);
                pay_way="offline";
                break;
            }
            case R.id.img_weixin:{
                img_remain.setImageResource(R.mipmap.unselected);
                img_alipay.setImageResource(R.mipmap.unselected);
                img_weixin.setImageResource(R.mipmap.selected2);
                img_underline.setImageResource(R.mipmap.unselected);
                pay_way="wxpay";
                break;
            }
            case R.id.img_alipay:{
                img_remain.setImageResource(R.mipmap.unselected);
                img_alipay.setImageResource(R.mipmap.selected2);
                img_weixin.setImageResource(R.mipmap.unselected);
                img_underline.setImageResource(R.mipmap.unselected);
                pay_way="alipay";
                break;
            }
            case R.id.img_remain:{
                img_remain.setImageResource(R.mipmap.selected2);
                img_alipay.setImageResource(R.mipmap.unselected);
                img_weixin.setImageResource(R.mipmap.unselected);
                img_underline.setImageResource(R.mipmap.unselected);
                pay_way="money";
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    /**
     * Hides the overlay and dismisses the dialog that pay shows, whatever the value of isShow.
     */
    @Override
    public void showProcess(boolean isShow) {
        // The null check covers the case where the views have already been unbound.
        if (null != loading_layout) {
            loading_layout.setVisibility(View.GONE);
        }
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBeanList, int code) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Initial load: refill the levels, preselect the vip_id level if it is present, redraw,
        // then fill the offline bank and Alipay account labels.
        if (PresenterUtil.RECHARGE_VIP_DATA_CODE == code) {
            VipRecharegePro mVipRecharegePro= (VipRecharegePro) baseBean;
            List<LevelPro> levelPros = mVipRecharegePro.getLevels();
            OffLinePro offLinePro=mVipRecharegePro.getOffline();
            // Clearing first means a repeated load replaces the levels instead of appending
            // duplicates.
            mList.clear();
            if(levelPros!=null&& levelPros.size()>0) {
                mList.addAll(levelPros);
            }
            // The first call already marks the match and sets level_id; the later calls return the
            // same item for its price and score.
            if(lel()!=null){
                lel();
                tv_money.setText("¥" + lel().getMoney());
                tv_score.setText(String.valueOf(lel().getScore()));
            }
            mAdapter.notifyDataSetChanged();

            tv_bank_name.setText(offLinePro.getCardname());
            tv_bank_no.setText(offLinePro.getCardno());
            tv_bank_type.setText(offLinePro.getCardsnd());
            tv_pay_name.setText(offLinePro.getAlipayname());
            tv_pay_no.setText(offLinePro.getAlipayno());

        } else if (PresenterUtil.RECHARGE_VIP_CODE == code) {
            PayData payInfo = (PayData) baseBean;
            // The branch follows pay_way as it is when the reply arrives.
            if (pay_way.equals("money")) {
                ToastUtil.TextToast(mContext,"支付成功");
                finish();
            } else if (pay_way.equals("alipay")) {
                alipay(payInfo);
            } else if (pay_way.equals("wxpay")) {
                weixinpay(payInfo);
            } else if(pay_way.equals("offline")){
                ToastUtil.TextToast(mContext,"提交成功");
                finish();
            }

        }
    }



    @Override
    public void startHtppDtata() {
        // Plain GET with no parameters; the body is parsed as VipRecharegePro and comes back with
        // RECHARGE_VIP_DATA_CODE.
        HttpParams params = new HttpParams();
        mPresenter.queryGetHttpData(params, new TypeReference<VipRecharegePro>() {
        }.getType(), "https://www.shop.example/api/recharge/vip", PresenterUtil.RECHARGE_VIP_DATA_CODE);
    }

    /**
     * Shows a loading dialog that cannot be cancelled, then posts the level as a decimal string
     * (level_id 3 becomes "3"), the year text and the method. The reply is parsed as PayData and
     * returns with RECHARGE_VIP_CODE.
     */
    private void pay(String year, String pay_method){
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String, String> params = new HashMap<>();
        params.put("level", level_id+"");
        params.put("year", year);
        params.put("pay_method", pay_method);
        mPresenter.queryPostHttpData(params, new TypeReference<PayData>() {
        }.getType(), "https://www.shop.example/api/recharge/rechargevipaction", PresenterUtil.RECHARGE_VIP_CODE);
    }

    /**
     * Copies the signed order fields from the server's retinfo into a WeChat PayReq. Only
     * packageValue is fixed on the client.
     */
    public void weixinpay(PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext,"获取支付信息失败,请稍后！");
            return;
        } else {
            PayReq req = new PayReq();
            req.appId = mPayInfoPo.getRetinfo().getAppid();
            req.partnerId = mPayInfoPo.getRetinfo().getPartnerid();
            // Appending "" turns the prepay id into a String whatever type the getter returns.
            req.prepayId = mPayInfoPo.getRetinfo().getPrepayid() + "";
            req.nonceStr = mPayInfoPo.getRetinfo().getNoncestr();
            req.timeStamp = mPayInfoPo.getRetinfo().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = mPayInfoPo.getRetinfo().getSign();



            api.sendReq(req);
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result
     * map is posted to mHandler on the main thread.
     */
    public void alipay(final PayData mPayInfoPo) {
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext,"获取充值信息失败,请稍后！");
            return;
        } else {

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // When the order string is empty, nothing is posted and no message is shown.
                    if (mPayInfoPo != null && !TextUtils.isEmpty(mPayInfoPo.getRetinfo().getAlipay())) {
                        PayTask alipay = new PayTask(RechargeDataActivity.this);
                        Map<String, String> result = alipay.payV2(mPayInfoPo.getRetinfo().getAlipay(), true);

                        // what = 1 matches the single case that mHandler handles.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * It is created with the activity on the main thread, so handleMessage can update the UI and
     * call finish.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only "9000" finishes the screen. "8000" shows a pending toast and stays
                    // open, four other codes each get their own failure toast, and any unlisted
                    // status shows no toast at all.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Parses the SDK's result string into PayInfo with Gson.
                        PayInfo payInfo = new Gson().fromJson(resultInfo, new TypeToken<PayInfo>() {
                        }.getType());
                        payInfo.getAlipay_trade_app_pay_response();
                        ToastUtil.TextToast(mContext, "支付成功");
                        finish();

                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(mContext, "支付结果确认中");
                        } else {
                            // 其他值按支付失败提示
                            if (TextUtils.equals(resultStatus, "4000")) {
                                ToastUtil.TextToast(mContext, "支付失败：系统异常");
                            }
                            if (TextUtils.equals(resultStatus, "4001")) {
                                ToastUtil.TextToast(mContext, "支付失败：订单参数错误");
                            }
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.TextToast(mContext, "支付失败：用户取消支付");
                            }
                            if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.TextToast(mContext, "支付失败：网络连接异常");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
