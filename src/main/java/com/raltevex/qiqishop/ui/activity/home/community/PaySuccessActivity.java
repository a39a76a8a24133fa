/*
 * Shows the order state after payment and decides where to go next. initData reads the order kind,
 * order id and caller kind from the launching intent, and sets the return button's label from the
 * caller kind. The return and back actions post a StateType event on the default EventBus and
 * close the screen. The check action opens the details screen matching the order kind, then
 * closes.
 */
package com.raltevex.qiqishop.ui.activity.home.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.model.entity.event.StateType;
import com.raltevex.qiqishop.ui.activity.home.personal.AttendRentOrderDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.AttendShareOrderDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.OrderDetailsActivity;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.exchange)
    TextView exchange;
    @BindView(R.id.check)
    TextView check;
    @BindView(R.id.ib_back)
    ImageButton ib_back;

    private Context mContext;
    /**
     * Read from the type extra and 0 when absent. Besides 1 and 2, the value 3 also opens a
     * details screen in onClick.
     */
    private int type = 0;   // 1.分享商品订单  2.出租商品订单
    /**
     * From the id extra. When it is null or empty, the check button opens nothing and only closes
     * this screen.
     */
    private String order_id;
    //区分返回首页来自哪个订单页面
    public static final String ORDER_TYPE = "ORDER_TYPE";
    /**
     * Read from ORDER_TYPE. Only the value 1 switches the return button to the plain "back" label;
     * any other value, including the default 0, keeps the "back to home page" label.
     */
    private int order_type = 0;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        tv_pagetitle.setText("订单状态");
        type = getIntent().getIntExtra("type",0);
        order_id = getIntent().getStringExtra("id");
        order_type = getIntent().getIntExtra(ORDER_TYPE,0);
        if(order_type == 1){
            exchange.setText("返回");
        }else{
            exchange.setText("返回首页");
        }
    }

    @Override
    protected void setListener() {
        exchange.setOnClickListener(this);
        check.setOnClickListener(this);
        ib_back.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.ib_back:
                // The toolbar back button posts StateType(115), the same event onBackPressed
                // posts, so both exits send the same signal.
                StateType baseModel1 = new StateType(115);
                EventBus.getDefault().post(baseModel1);
                finish();
                break;
            case R.id.exchange:
                // The return button posts StateType(111) instead, so subscribers can tell it apart
                // from the back exits.
                StateType baseModel = new StateType(111);
                EventBus.getDefault().post(baseModel);
                finish();
                break;
            case R.id.check:
                // Each branch needs a non-empty id and a known type; otherwise no screen opens.
                // Example: type 2 with an id set opens AttendRentOrderDetailsActivity with
                // ORDER_ID.
                if(!TextUtils.isEmpty(order_id)&&type == 1){
                    Intent intent = new Intent(mContext,AttendShareOrderDetailsActivity.class);
                    intent.putExtra("ORDER_ID",order_id);
                    startActivity(intent);
                }else if(!TextUtils.isEmpty(order_id)&&type == 2){
                    Intent intent = new Intent(mContext,AttendRentOrderDetailsActivity.class);
                    intent.putExtra("ORDER_ID",order_id);
                    startActivity(intent);
                }else if(!TextUtils.isEmpty(order_id)&&type == 3){
                    Intent intent = new Intent(mContext,OrderDetailsActivity.class);
                    intent.putExtra("ORDER_ID",order_id);
                    startActivity(intent);
                }
                // Closes in every case, so this screen is not left beneath the details screen.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The super call runs first and may finish the activity. The event is still posted
        // afterwards, matching the toolbar back button.
        super.onBackPressed();
        StateType baseModel1 = new StateType(115);
        EventBus.getDefault().post(baseModel1);
    }
}
