/*
 * Shows rental items in a two-column grid that can be sorted, filtered by category and narrowed by
 * a search name, loading ten items per page. Every control ends in startHtppDtata, which sends the
 * current category, search name, sort order and page. Replies come back through responseListSuc
 * and are told apart by request code. Tapping the type tab first fetches the category list, and
 * only that reply fills and opens the popup built in setMenuType, whose choice sets mShopType and
 * reloads. Sort, filter and search changes reset pageIndex to 1, so the reply replaces the list
 * rather than appending to it.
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
import com.raltevex.qiqishop.ui.activity.home.community.RentGoodsDetailsActivity;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RentGoodsLineFragment extends BaseFragment implements IHomeContentContract.View {

    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request; it advances only when a page returns items and drops back to 1 on
     * refresh, sort, category or search changes.
     */
    private int pageIndex = 1;
    private int pageNumber = 10;
    private List<ShareGoods> mList;
    private ShareListAdapter mAdapter;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_zh)
    TextView tv_order_zh;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_district)
    TextView tv_order_district;
    //零时搜索关键字
    private String mSearchCode;
    //是否是按价格搜索
    private boolean isPrice;
    //是否是按人气搜索
    private boolean isPayNuber;
    /**
     * Adapter for the category popup; it shows mCateProlist, which the category reply refills in
     * place.
     */
    private MenuGoodsTypeListAdapter mMenuGoodsTypeListAdapter;
    //回调的数据
    private List<CatePro> mCateProlist;
    private RecyclerView recyclerview_menu;
    //菜单
    private MenuPopover menuType;
    //控价高度
    private LinearLayout rent_house_back;
    /**
     * Sort order sent as the order parameter: 1 for the default tab, and 5 or 4 for the two price
     * directions toggled in onClick.
     */
    private int searchType = 1;
    //类别
    private String mShopType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rent_goods_line, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The presenter is not kept here; mPresenter is assigned only in setPresenter, and
        // startHtppDtata at the end of this method calls through it.
        new ContentPresenterImp(mContext, this);
        mList = new ArrayList<>();
        mAdapter = new ShareListAdapter();
        mAdapter.setList(mList);
        mCateProlist = new ArrayList<>();
        // Arguments are optional; without them the first request carries no search name.
        if (getArguments() != null) {
            mSearchCode = getArguments().getString("INTENT_REQUEST_COD_SEARCHTITLE");
        }
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the details screen for the tapped row, passing its id and an ORDER_TYPE of
                // 1.
                Intent intent = new Intent(mContext, RentGoodsDetailsActivity.class);
                intent.putExtra("RENT_ID", mList.get(position).getId());
                intent.putExtra("ORDER_TYPE", 1);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        // The default tab starts selected, matching the initial searchType of 1.
        tv_order_zh.setSelected(true);
        // A category already chosen shows the type tab selected with the red arrow; otherwise it
        // gets the plain down arrow and is unselected.
        if (!TextUtils.isEmpty(mShopType)) {
            tv_order_type.setSelected(true);
            tv_order_type.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.downred), null);
        } else {
            tv_order_type.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_down), null);
            tv_order_type.setSelected(false);
        }
        startHtppDtata();
    }

    /**
     * Builds the category popup and sizes its backdrop to fill the screen below the toolbar, the
     * status bar and a 90 dp menu strip. Example: a 1920 px tall screen with a 144 px toolbar, a
     * 72 px status bar and 270 px returned for 90 dp gives a backdrop 1920 - 216 - 270 = 1434 px
     * tall.
     */
    private void setMenuType() {
        float toolbarHeight = mContext.getResources().getDimension(R.dimen.padding_topbar);
        float statusBar = ScreenUtil.getStatusBarHeight(mContext);
        int menuHeight = ScreenUtil.getPxByDp(90, mContext);
        int toolHeight = (int) (toolbarHeight + statusBar);
        menuType = new MenuPopover(mContext, R.layout.menu_goods_type_list, false);
        // 空白地方可以点击
        ColorDrawable dw = new ColorDrawable(0xA0000000);
        menuType.setBackgroundDrawable(dw);
        recyclerview_menu = (RecyclerView) menuType.getContentView().findViewById(R.id.recyclerview);
        rent_house_back = (LinearLayout) menuType.getContentView().findViewById(R.id.rent_house_back);
        rent_house_back.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.sScreenWidth, (ScreenUtil.sScreenHeight - toolHeight - menuHeight)));
        rent_house_back.requestLayout();
        LinearLayout rentHouseBackView = (LinearLayout) menuType.getContentView().findViewById(R.id.rent_house_back);
        // Tapping the backdrop closes the popup.
        rentHouseBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuType.dismiss();
            }
        });
        menuType.setFocusable(true);
        menuType.setOutsideTouchable(true);
        menuType.setBackgroundDrawable(new BitmapDrawable());
        // A touch outside the popup closes it and is consumed; other touches pass on to the popup.
        menuType.setTouchInterceptor(new View.OnTouchListener() {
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
        // Categories are laid out four to a row.
        GridLayoutManager selectProvienceLayoutManager = new GridLayoutManager(mContext, 4);
        selectProvienceLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview_menu.setLayoutManager(selectProvienceLayoutManager);
        recyclerview_menu.setAdapter(mMenuGoodsTypeListAdapter);
        mMenuGoodsTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a category restarts at page 1, marks only this entry, stores its id as
                // a string and reloads before closing the menu.
                pageIndex = 1;
                CatePro catePro = mCateProlist.get(position);
                setDataState(position);
                mShopType = catePro.getId() + "";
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
     * 激活选中服务
     *
     * @param position
     */
    private void setDataState(int position) {
        // Clearing every flag before setting one keeps at most one category highlighted; position
        // must be a valid index into mCateProlist.
        for (CatePro pro : mCateProlist) {
            pro.setShow(false);
        }
        mCateProlist.get(position).setShow(true);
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
        tv_order_price.setOnClickListener(this);
        tv_order_type.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 with the current sort, category and search name, so
                // the reply replaces the rows.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests pageIndex, which is already one past the last page that
                // returned items.
                startHtppDtata();
            }
        });
        // getData and the category reply both call menuType, so they need setListener to have run
        // this first.
        setMenuType();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_order_zh:
                // The default tab clears the price direction, so the next price tap starts again
                // with order 5.
                isPayNuber = false;
                isPrice = false;
                searchType = 1;
                getData(tv_order_zh);
                break;
            case R.id.tv_order_price:
                // Price taps alternate the order: from the default state the first tap sends 5
                // with isPrice true, the next sends 4 with isPrice false, then 5 again.
                if (isPrice) {
                    searchType = 4;
                    isPrice = false;
                } else {
                    searchType = 5;
                    isPrice = true;
                }
                getData(tv_order_price);
                break;
            case R.id.tv_order_type:
                // The popup opens only when the category reply reaches responseListSuc, and each
                // tap fetches the list again.
                getShopCates();
                break;
        }

    }

    /***
     * 获取接口数据
     * @param textView
     */
    private void getData(TextView textView) {
        // Both tabs are reset to unselected with neutral icons, then the tapped one is selected
        // and given the icon for the current order before page 1 is requested.
        pageIndex = 1;
        tv_order_zh.setSelected(false);
        tv_order_price.setSelected(false);
        tv_order_price.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.updown), null);
        tv_order_zh.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        textView.setSelected(true);
        // Order 1 shows no arrow; for 4 and 5 the arrow follows isPrice, up when true (order 5)
        // and down when false (order 4).
        switch (searchType) {
            case 1:
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                break;
            case 4:
            case 5:
                if (!isPrice) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.updown_down), null);
                } else {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.updown_up), null);
                }
                break;
        }
        closeKeyWord();
        startHtppDtata();
        // Dismisses the category popup as well.
        menuType.dismiss();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // List replies page the same way: a page-1 reply replaces the rows, a non-empty page
        // appends and advances pageIndex, and an empty page leaves it unchanged so load-more asks
        // for it again.
        if (PresenterUtil.RENT_GOODS_LIST_CODE == code) {
            ObjectToInfoUtil<ShareGoods> listobj = new ObjectToInfoUtil<>();
            List<ShareGoods> list = listobj.getList(baseBean);
            if (pageIndex == 1) {
                mList.clear();
            }
            if (list != null && list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        } else if (PresenterUtil.GET_SHOP_CATE_CODE == code) {
            // A null or empty category reply keeps the previous categories, but the popup still
            // opens, anchored to the type tab.
            ObjectToInfoUtil<CatePro> listobj = new ObjectToInfoUtil<>();
            List<CatePro> list = listobj.getList(baseBean);
            if (list != null && list.size() > 0) {
                mCateProlist.clear();
                mCateProlist.addAll(list);
            }
            mMenuGoodsTypeListAdapter.notifyDataSetChanged();
            tv_order_type.setSelected(true);
            menuType.show(tv_order_type);
        }

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
    }

    @Override
    public void showProcess(boolean show) {
        // Ends both the load-more and refresh animations regardless of show; the null check covers
        // calls when the views are not bound.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // cate_id and name may be null when no category or search name has been set; district_id
        // is always sent empty.
        params.put("cate_id", mShopType);
        params.put("name", mSearchCode);
        params.put("district_id", "");
        // order carries searchType, while page and num carry the paging state.
        params.put("order", searchType);
        params.put("page", pageIndex);
        params.put("num", pageNumber);
        // The request code routes the reply to the list branch of responseListSuc.
        mPresenter.queryGetListHttpData(params, new TypeReference<List<ShareGoods>>() {
        }.getType(), "http://www.shop.example/api/share/rents", PresenterUtil.RENT_GOODS_LIST_CODE);
    }

    /**
     * 获取商家类别
     */
    private void getShopCates() {
        HttpParams params = new HttpParams();
        // No parameters are sent; the reply code selects the category branch of responseListSuc.
        mPresenter.queryGetListHttpData(params, new TypeReference<List<CatePro>>() {
        }.getType(), "http://www.shop.example/api/other/getShareCates", PresenterUtil.GET_SHOP_CATE_CODE);
    }

    /**
     * Lets the host replace the search name; it restarts at page 1 and requests at once, so
     * mPresenter must already be set.
     */
    public void setmSearchCode(String mSearchCode) {
        this.mSearchCode = mSearchCode;
        pageIndex = 1;
        startHtppDtata();
    }
}
