/*
 * Lists the user's own posts as two swipeable pages, share goods at index 0 and rent goods at
 * index 1, and lets the user start a new post of either kind. The tab strip, the ViewPager and the
 * text of tv_post are kept in step by a listener on each side. That text is the state that links
 * the current page to the action: tapping tv_post reads it to choose one of two GET requests, each
 * tagged with its own request code. When the presenter answers through responseObjSuc with a
 * PostShareDetails, an MzsmDialog is shown with its getSjxz() value. Agreeing opens
 * PostShareGoodsActivity or PostRentActivity with that object attached.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.DialogUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.TabBean;
import com.raltevex.qiqishop.model.entity.home.share.PostShareDetails;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.ViewPagerOneAdapter;
import com.raltevex.qiqishop.ui.fragment.personal.PostRentFragment;
import com.raltevex.qiqishop.ui.fragment.personal.PostShareFragment;
import com.raltevex.qiqishop.utils.MzsmDialog;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布共享
 */
public class MyPostShareActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_post)
    TextView tv_post;
    /**
     * Set to the activity itself at the start of initData, then used for the dialogs, the loading
     * indicator and the intents.
     */
    private Context mContext;

    @BindView(R.id.title_tab)
    CommonTabLayout title_tab;

    /**
     * Tab entries and pager fragments must stay in the same order so that a tab index and a page
     * index name the same list.
     */
    private ArrayList<CustomTabEntity> tabList;
    private ArrayList<Fragment> fragmentList;
    private ViewPagerOneAdapter viewPagerOneAdapter;

    /**
     * Must be set through setPresenter before tv_post is tapped, because getPostShare and
     * getPostRent call it directly.
     */
    private IHomeContentContract.Presenter mPresenter;

    /**
     * Holds the most recently created dialog; each agree callback dismisses it through this field.
     */
    private MzsmDialog mzsmDialog;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_post_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // the presenter registers itself with this view through setPresenter
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("我发布的共享");
        tv_pagetitle.setVisibility(View.VISIBLE);


        tabList = new ArrayList<>();

        fragmentList = new ArrayList<>();

        // Array order fixes the indexes: 0 is share and 1 is rent, matching the fragment order and
        // the labels chosen in onTabSelect.
        String[] titles = {"共享商品", "租赁商品"};
        for (int i = 0; i < titles.length; i++)
            tabList.add(new TabBean(titles[i]));

        title_tab.setTabData(tabList);
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 and 1 are handled. The label written here is what onClick later
                // compares against.
                if (position == 0){
                    viewpager.setCurrentItem(0);
                    tv_post.setText("发布共享");
                }
                else if (position==1){
                    viewpager.setCurrentItem(1);
                    tv_post.setText("发布租赁");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


            // Added in the same order as the titles, so page 0 is share and page 1 is rent.
            PostShareFragment shareFragment = new PostShareFragment();
            fragmentList.add(shareFragment);

            PostRentFragment postRentFragment = new PostRentFragment();
            fragmentList.add(postRentFragment);

        viewPagerOneAdapter = new ViewPagerOneAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPagerOneAdapter);

        // The body of startHtppDtata in this class is empty, so nothing is requested until tv_post
        // is tapped.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        tv_post.setOnClickListener(this);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe also rewrites the label and moves the tab, so tapping after a swipe to
                // page 1 sends the rent request.
                if (position == 0){
                    tv_post.setText("发布共享");
                } else if (position == 1){
                    tv_post.setText("发布租赁");
                }
                title_tab.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onClick(int viewId) {
        switch (viewId){
            case R.id.tv_post:
                // The request is chosen from the button's visible text. Any text other than the
                // two labels sends nothing.
                String post = tv_post.getText().toString();
                if (!TextUtils.isEmpty(post)&&post.equals("发布共享")){
                    getPostShare();
                }else if (!TextUtils.isEmpty(post)&&post.equals("发布租赁")){
                    getPostRent();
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
    public void responseObjSuc(BaseBean obj, int code) {
        // The request code identifies which call answered. Both calls parse into PostShareDetails,
        // so each branch can cast obj to it.
        if (PresenterUtil.POST_SHARE_DATA_CODE == code){
            PostShareDetails postShareDetails = (PostShareDetails) obj;
            String web_url = postShareDetails.getSjxz();
            mzsmDialog = new MzsmDialog(mContext, web_url);
            mzsmDialog.setAnimationEnable(true);
            mzsmDialog.show();
            // On agree, the whole details object is attached under the key "PostShareDetails".
            // putExtra accepting it means the class is Serializable or Parcelable.
            mzsmDialog.setAgreeOnclick(new MzsmDialog.AgreeOnclick() {
                @Override
                public void agree() {
                    Intent intent = new Intent(mContext, PostShareGoodsActivity.class);
                    intent.putExtra("PostShareDetails", postShareDetails);
                    startActivity(intent);
                    mzsmDialog.dismiss();
                }
            });
        }else if (PresenterUtil.POST_RENT_DATA_CODE == code){
            // Same flow as the share branch, but agreeing opens PostRentActivity instead.
            PostShareDetails postShareDetails = (PostShareDetails) obj;
            String web_url = postShareDetails.getSjxz();
            mzsmDialog = new MzsmDialog(mContext, web_url);
            mzsmDialog.setAnimationEnable(true);
            mzsmDialog.show();
            mzsmDialog.setAgreeOnclick(new MzsmDialog.AgreeOnclick() {
                @Override
                public void agree() {
                    Intent intent = new Intent(mContext, PostRentActivity.class);
                    intent.putExtra("PostShareDetails", postShareDetails);
                    startActivity(intent);
                    mzsmDialog.dismiss();
                }
            });
        }

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean isShow) {
        // Whatever isShow is, this closes the loading dialog opened in getPostShare or
        // getPostRent.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    private void getPostShare(){
        // Shows the loading indicator before the request, then sends empty parameters.
        DialogUtil.ShowDialogLiading(mContext,false);
        HttpParams params = new HttpParams();
        // An anonymous TypeReference subclass keeps the generic type at runtime so the reply can
        // be parsed into PostShareDetails.
        Type type = new TypeReference<PostShareDetails>() {
        }.getType();
        mPresenter.queryGetHttpData(params, type, "https://www.shop.example/api/user/fshareup", PresenterUtil.POST_SHARE_DATA_CODE);
    }
    private void getPostRent(){
        DialogUtil.ShowDialogLiading(mContext,false);
        HttpParams params = new HttpParams();
        Type type = new TypeReference<PostShareDetails>() {
        }.getType();
        // POST_RENT_DATA_CODE sends the reply into the second branch of responseObjSuc.
        mPresenter.queryGetHttpData(params, type, "https://www.shop.example/api/user/frentup", PresenterUtil.POST_RENT_DATA_CODE);
    }
}
