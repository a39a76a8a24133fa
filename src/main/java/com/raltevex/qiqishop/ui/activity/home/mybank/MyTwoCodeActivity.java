/*
 * Shows the user's QR code page, with their name, avatar, a level-based invitation text and the QR
 * image. initData creates the presenter and at once requests an ErWeiPro tagged MY_ERWEIMA_CODE,
 * and responseObjSuc fills every view from that one reply. Unlike the share-coin screen, it
 * fetches only once each time the activity is created, not on each resume.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.bank.ErWeiPro;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class MyTwoCodeActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.img_header)
    ImageView img_header;  //头像

    @BindView(R.id.tv_name)
    TextView tv_name;   //会员名称

    @BindView(R.id.tv_title)
    TextView tv_title;   //我是会员名称

    @BindView(R.id.tv_content)
    TextView tv_content;   //内容

    @BindView(R.id.img_er)
    ImageView img_er;   //二维码

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;


    private IHomeContentContract.Presenter mPresenter;
    private Context mContext;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_two_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // mPresenter is assigned only in setPresenter, and the fetch below dereferences it, so it
        // must already be set when that runs.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("我的二维码");
        tv_pagetitle.setVisibility(View.VISIBLE);
        // Loading here instead of in onResume means the page does not refresh when the user
        // returns to it.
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
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Other codes are ignored, since this screen makes only the QR request.
        if (PresenterUtil.MY_ERWEIMA_CODE == code) {
            ErWeiPro erWeiPro = (ErWeiPro) baseBean;
            UserPro userPro = erWeiPro.getUser();
            tv_name.setText(userPro.getName());
            // The name appears twice: on its own and inside the greeting line.
            tv_title.setText("我是" + userPro.getName());
            ImageUtil.loadHeader(mContext, img_header, userPro.getAvatar());
            // The level value goes unchanged into the fixed invitation sentence.
            tv_content.setText("悄悄告诉你，用这个商城，每笔消费都有奖励哟。我已经是" + userPro.getLevel() + "了哦，" +
                    "快来和我一起分享消费奖励吧！");
            ImageUtil.loadPicture(mContext, img_er, erWeiPro.getQrcode(), 0);
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Ignores show and hides the loading layout each time; unlike MyShareCoinActivity there is
        // no null check and no dialog to dismiss.
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // TypeReference carries ErWeiPro as the type the reply is parsed into, which
        // responseObjSuc then casts to.
        mPresenter.queryGetHttpData(params, new TypeReference<ErWeiPro>() {
                }.getType(), "https://www.shop.example/api/bank/qr",
                PresenterUtil.MY_ERWEIMA_CODE);
    }

}
