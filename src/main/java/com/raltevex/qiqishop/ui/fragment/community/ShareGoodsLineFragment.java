/*
 * Shows a paged two-column list of shared goods that is fetched through the presenter and can be
 * sorted and filtered. The sort tabs, the category popup, pull-to-refresh, load-more and
 * setmSearchCode each change some of the shared state (pageIndex, searchType, mShopType,
 * mSearchCode) and then call startHtppDtata. That method builds the request from all of that
 * state. responseListSuc receives the results and tells the two requests apart by their code: the
 * share list is replaced or appended, and the category list fills the popup and then shows it.
 * setListener must run setMenuType before any tab click or category response, because both of
 * those use menuType.
 */
package com.raltevex.qiqishop.ui.fragment.community;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.ScreenUtil;
import com.common.library.view.menupopover.MenuPopover;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.community.ShareGoods;
import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.MenuGoodsTypeListAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.community.ShareListAdapter;
import com.raltevex.qiqishop.ui.activity.home.community.ShareGoodsDetailsActivity;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShareGoodsLineFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.tv_order_district)
    TextView tv_order_district;
    @BindView(R.id.tv_order_zh)
    TextView tv_order_zh;
    @BindView(R.id.tv_order_old)
    TextView tv_order_old;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ShareListAdapter mAdapter;
    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * The list the adapter displays; responseListSuc clears it or appends to it, so adapter
     * positions index it directly.
     */
    private List<ShareGoods> mList;
    /**
     * Built once in setMenuType; getData dismisses it and a category response shows it, so both
     * need it to exist.
     */
    private MenuPopover menuType;
    private RecyclerView recyclerview_menu;
    //筛选品类
    private MenuGoodsTypeListAdapter mMenuGoodsTypeListAdapter;
    private List<CatePro> mCateProlist;
    private LinearLayout rent_house_back;
    //筛选品类ID
    private String mShopType;
    /**
     * Not read or written anywhere in this class.
     */
    private String content;
    /**
     * Direction toggle for the tv_order_old tab; the next tap sends searchType 3 when false and 2
     * when true.
     */
    private boolean isPayNuber;
    /**
     * Direction toggle for the price tab; the next tap sends searchType 5 when false and 4 when
     * true.
     */
    private boolean isPrice;
    /**
     * The page the next request asks for; it is reset to 1 when the query changes and advanced
     * only after a non-empty page.
     */
    private int pageIndex=1;
    private int pageNumber=10;
    /**
     * Sent as the "order" parameter: 1 for the tv_order_zh tab, 2 or 3 for tv_order_old, and 4 or
     * 5 for price.
     */
    private int searchType=1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_goods_line, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        new ContentPresenterImp(mContext, this);
        mList = new ArrayList<>();
        mCateProlist=new ArrayList<>();
        mAdapter = new ShareListAdapter();
        mAdapter.setList(mList);
        if (getArguments()!=null){
            // Read before the first request, so an initial search name filters page 1.
            mSearchCode = getArguments().getString("INTENT_REQUEST_COD_SEARCHTITLE");
        }
        // Two columns per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ShareGoodsDetailsActivity.class);
                intent.putExtra("SHARE_ID", mList.get(position).getId());
                // The details screen also receives ORDER_TYPE = 1, which the other share list in
                // this package does not pass.
                intent.putExtra("ORDER_TYPE", 1);
                startActivity(intent);
            }
            @Override
            public void onItemClick(int position) {

            }
        });
        // Starts with the tab that matches the default searchType of 1.
        tv_order_zh.setSelected(true);
        // mShopType is still null on the first run, so the plain arrow branch applies until a
        // category has been chosen.
        if (!TextUtils.isEmpty(mShopType)){
            tv_order_type.setSelected(true);
            tv_order_type.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.downred),null);
        }else{
            tv_order_type.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.icon_down),null);
            tv_order_type.setSelected(false);
        }
    }

    /**
     * 设置品类筛选
     */
    private void setMenuType() {
        // The dimmed area below the popup fills the rest of the screen. For example, a toolbar of
        // 48px plus a 24px status bar gives toolHeight 72; with a screen height of 1920 and a 90dp
        // menu worth 270px, the area is 1920 - 72 - 270 = 1578px tall.
        float toolbarHeight = mContext.getResources().getDimension(R.dimen.padding_topbar);
        float statusBar = ScreenUtil.getStatusBarHeight(mContext);
        int menuHeight = ScreenUtil.getPxByDp(90, mContext);
        int toolHeight = (int) (toolbarHeight + statusBar);
        menuType = new MenuPopover(mContext, R.layout.menu_goods_type_list, false);
        ColorDrawable dw = new ColorDrawable(0xA0000000);
        menuType.setBackgroundDrawable(dw);
        //获取自定义布局中的控件
        recyclerview_menu = (RecyclerView) menuType.getContentView().findViewById(R.id.recyclerview);
        rent_house_back = (LinearLayout) menuType.getContentView().findViewById(R.id.rent_house_back);
        int rentHouseBackHeight = ScreenUtil.sScreenHeight - toolHeight - menuHeight;
        rent_house_back.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.sScreenWidth, rentHouseBackHeight));
        rent_house_back.requestLayout();
        // The same view as rent_house_back; tapping the dimmed area closes the popup.
        LinearLayout rentHouseBackView = (LinearLayout) menuType.getContentView().findViewById(R.id.rent_house_back);
        rentHouseBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuType.dismiss();
            }
        });
        // Being focusable and outside-touchable, together with the ACTION_OUTSIDE check below,
        // makes a touch outside the popup dismiss it.
        menuType.setFocusable(true);
        menuType.setOutsideTouchable(true);
        menuType.setBackgroundDrawable(new BitmapDrawable());
        menuType.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    menuType.dismiss();
                    return true;
                }
                return false;
            }
        });
        mMenuGoodsTypeListAdapter = new MenuGoodsTypeListAdapter();
        mMenuGoodsTypeListAdapter.setList(mCateProlist);
        // Categories are shown four per row.
        GridLayoutManager selectProvienceLayoutManager = new GridLayoutManager(mContext, 4);
        selectProvienceLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview_menu.setLayoutManager(selectProvienceLayoutManager);
        recyclerview_menu.setAdapter(mMenuGoodsTypeListAdapter);
        mMenuGoodsTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A new category starts again at page 1, so the response replaces the list instead
                // of appending to it.
                pageIndex=1;
                CatePro catePro=mCateProlist.get(position);
                setDataState(position);
                // The id is converted to a string so it can be sent as cate_id in the next
                // request.
                mShopType=catePro.getId()+"";
                closeKeyWord();
                startHtppDtata();
                menuType.dismiss();
            }

            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * Marks exactly one category as shown, the one at p, after clearing the flag on all others; p
     * must be a valid index into mCateProlist.
     */
    private void setDataState(int p){
        for (CatePro catePro:mCateProlist){
            catePro.setShow(false);
        }
        mCateProlist.get(p).setShow(true);
        mMenuGoodsTypeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        tv_order_district.setOnClickListener(this);
        tv_order_zh.setOnClickListener(this);
        tv_order_old.setOnClickListener(this);
        tv_order_price.setOnClickListener(this);
        tv_order_type.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets the page so the response clears the list; load-more below keeps
                // pageIndex, which the last non-empty response has already advanced.
                pageIndex=1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                startHtppDtata();
            }
        });
        // Builds the popup here so that getData and the category response can use menuType.
        setMenuType();
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_order_zh:
                // The tv_order_zh tab resets both toggles, so the next price or tv_order_old tap
                // starts again at 5 or 3.
                isPayNuber=false;
                isPrice=false;
                searchType=1;
                getData(tv_order_zh);
                break;
            case R.id.tv_order_price:
                isPayNuber=false;
                // Each tap alternates the order: the first tap sends 5, the second sends 4, the
                // third sends 5 again. Tapping another tab clears isPrice.
                if (isPrice){
                    searchType=4;
                    isPrice=false;
                }else{
                    searchType=5;
                    isPrice=true;
                }
                getData(tv_order_price);
                break;
            case R.id.tv_order_type:
                // This tab only requests the category list; the popup opens when the response
                // arrives in responseListSuc.
                getShopCates();
                break;
            case R.id.tv_order_old:
                isPrice=false;
                // Alternates between 3 and 2 the same way the price tab alternates between 5 and
                // 4.
                if (isPayNuber){
                    searchType=2;
                    isPayNuber=false;
                }else{
                    searchType=3;
                    isPayNuber=true;
                }
                getData(tv_order_old);
                break;
        }
    }

    /**
     * Applies a sort change: resets paging, returns every tab to its default look, marks the
     * tapped tab, and picks its arrow from searchType and the toggle flags before it requests page
     * 1.
     */
    private void getData(TextView textView){
        pageIndex=1;
            tv_order_zh.setSelected(false);
            tv_order_price.setSelected(false);
            tv_order_old.setSelected(false);
            tv_order_price.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.updown),null);
            tv_order_old.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.updown),null);
            tv_order_zh.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
        textView.setSelected(true);
        // The arrow follows the toggle state after onClick: for tv_order_old, 3 shows updown_down
        // and 2 shows updown_up; for price, 5 shows updown_up and 4 shows updown_down.
        if (searchType == 1) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
        }else if (searchType == 2||searchType ==3){
            if (!isPayNuber) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.updown_up),null);
            } else {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.updown_down),null);
            }
        }else {
            if (!isPrice) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.updown_down),null);
            } else {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.updown_up),null);
            }
        }
        closeKeyWord();
        startHtppDtata();
        menuType.dismiss();
    }
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        params.put("cate_id",mShopType,false);
        // The name filter is sent only when a search text is set.
        if (!TextUtils.isEmpty(mSearchCode)){
            params.put("name",mSearchCode,false);
        }
        params.put("district_id","",false);
        params.put("order",searchType,false);
        params.put("page",pageIndex,false);
        params.put("num",pageNumber,false);
        // The result comes back through responseListSuc with SHARE_GOODS_LIST_CODE.
        mPresenter.queryGetListHttpData(params, new TypeReference<List<ShareGoods>>() {
        }.getType(), "http://shop.example/api/share/shares", PresenterUtil.SHARE_GOODS_LIST_CODE);
    }

    /**
     * Handles both list requests, told apart by their code.
     */
    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.SHARE_GOODS_LIST_CODE==code){
            ObjectToInfoUtil<ShareGoods> listobj = new ObjectToInfoUtil();
            List<ShareGoods> list = listobj.getList(baseBean);
            // On page 1 the old items are cleared before the new ones are added, so a changed
            // query never mixes results.
            if (pageIndex==1){
                mList.clear();
            }
            // pageIndex moves on only after a non-empty page. For example, page 1 with 10 items
            // makes it 2; if load-more then returns nothing, it stays 2 and the next load-more
            // asks for page 2 again.
            if (list.size()>0){
                pageIndex++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }else if (PresenterUtil.GET_SHOP_CATE_CODE==code){
            ObjectToInfoUtil<CatePro> listobj = new ObjectToInfoUtil();
            List<CatePro> list = listobj.getList(baseBean);
            // An empty or null category result keeps the previous categories, but the popup is
            // still shown.
            if (list != null && list.size() > 0) {
                mCateProlist.clear();
                mCateProlist.addAll(list);
            }
            mMenuGoodsTypeListAdapter.notifyDataSetChanged();
            tv_order_type.setSelected(true);
            // The popup is anchored to the category tab and opens only after the categories have
            // arrived.
            menuType.show(tv_order_type);
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    /**
     * The flag is ignored; both refresh and load-more indicators are stopped each time this is
     * called. The null check covers calls made after the views are unbound.
     */
    @Override
    public void showProcess(boolean show) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Requests the category list with no parameters; the result arrives with GET_SHOP_CATE_CODE.
     */
    private void getShopCates(){
        HttpParams params = new HttpParams();
        mPresenter.queryGetListHttpData(params, new TypeReference<List<CatePro>>() {
        }.getType(), "http://shop.example/api/other/getShareCates", PresenterUtil.GET_SHOP_CATE_CODE);
    }

    private String mSearchCode;
    /**
     * Sets the search text from outside the fragment and immediately reloads from page 1;
     * mPresenter must already be set when this is called.
     */
    public void setmSearchCode(String code){
        pageIndex=1;
        mSearchCode=code;
        startHtppDtata();
    }
}
