/*
 * Shows a paged two-column grid of shop products, filtered by category, search text and sort
 * order, and lets the user open a product or add it to the cart. Every list load goes through
 * startHtppDtata, which reads the category, the search box text, searchType and indexPage. Replies
 * come back through responseObjSuc, where the request code picks list, cart-dialog or cart-confirm
 * handling. Refresh, search, sort and category changes all reset indexPage to 1, so the next reply
 * replaces the list; load-more keeps the counter. Adding to the cart takes two requests: one
 * fetches the product details for a dialog, then the dialog's quantity is posted.
 */
package com.raltevex.qiqishop.ui.activity.home.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.ScreenUtil;
import com.common.library.utils.ToastUtil;
import com.common.library.view.menupopover.MenuPopover;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.community.CartPro;
import com.raltevex.qiqishop.model.entity.home.goods.SearchGoodsPo;
import com.raltevex.qiqishop.model.entity.home.index.CartNum;
import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.model.entity.home.index.ProductPro;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.MenuGoodsTypeListAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.shop.ShopGoodsListAdapter;
import com.raltevex.qiqishop.ui.activity.home.GoodsDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyCartActivity;
import com.raltevex.qiqishop.ui.activity.user.LoginActivity;
import com.raltevex.qiqishop.utils.AddShoppingCarDialog;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mPresenter is assigned only in setPresenter. initData builds a ContentPresenterImp with this
 * view but keeps no reference to it, so every request depends on setPresenter having run by then.
 */
public class GoodsListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    private IHomeContentContract.Presenter mPresenter;
    private Context mContext;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    private ShopGoodsListAdapter mAdapter;
    private List<ProductPro> mList;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_zh)
    TextView tv_order_zh;
    @BindView(R.id.tv_order_xl)
    TextView tv_order_xl;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.img_cart)
    ImageView img_cart;
    private MenuPopover menuType;
    private RecyclerView recyclerview_menu;
    private MenuGoodsTypeListAdapter mMenuGoodsTypeListAdapter;
    private List<CatePro> mCateProlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The next page to request. It starts at 1 and only advances when a page comes back with
     * products. After page 1 loads with items it is 2, so load-more asks for page 2.
     */
    private int indexPage = 1;
    private int pageNum = 10;
    /**
     * Sent as the order parameter. The sales and price tabs each flip between their two values on
     * repeated taps.
     */
    private int searchType = 1;//排序方式1综合；销量：2、3；价格：4、5
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    /**
     * True after the sales tab has set order 2, so the next tap on it switches to 3. The general
     * and price tabs reset it.
     */
    private boolean isPayNuber;
    /**
     * True after the price tab has set order 5, so the next tap switches to 4. The general and
     * sales tabs reset it.
     */
    private boolean isPrice;
    private AddShoppingCarDialog addShoppingCarDialog;
    private LinearLayout rent_house_back;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Search text passed in by the caller. It seeds the search box, but requests read the box
     * itself rather than this field.
     */
    private String mSearchCode;
    /**
     * Category id as text, sent as cate_id. It comes from the intent and is replaced when a menu
     * category is picked. When it is empty, no category starts selected.
     */
    private String mShopType;


    public static final String INTENT_REQUEST_COD_SEARCHTITLE = "INTENT_REQUEST_COD_SEARCHTITLE";//搜索内容
    public static final String INTENT_REQUEST_CODE_TYPE_ID = "INTENT_REQUEST_CODE_TYPE_ID";//分类id
    /**
     * Extra holding the serialized category list shown in the filter popover. The same list
     * objects are then marked selected in place.
     */
    public static final String INTENT_REQUEST_CODE_TYPE_DATA = "INTENT_REQUEST_CODE_TYPE_DATA";

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        new ContentPresenterImp(mContext, this);
        mSearchCode = getIntent().getStringExtra(INTENT_REQUEST_COD_SEARCHTITLE);
        mShopType = getIntent().getStringExtra(INTENT_REQUEST_CODE_TYPE_ID);
        // The filter menu and the initial selection both read this list directly.
        mCateProlist = (List<CatePro>) getIntent().getSerializableExtra(INTENT_REQUEST_CODE_TYPE_DATA);
        tv_pagetitle.setText("商品列表");
        tv_pagetitle.setVisibility(View.VISIBLE);
        mAdapter = new ShopGoodsListAdapter();
        mList = new ArrayList<>();
        mAdapter.setList(mList);
        // Tapping a card's cart control starts the two-step add by first fetching product details
        // for the quantity dialog.
        mAdapter.setShopItemClick(new ShopGoodsListAdapter.ShopItemClick() {
            @Override
            public void addCart(ProductPro productPro) {
                addShopCartDetails(productPro.getId());
            }
        });
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(linearLayoutManager1);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mAdapter);
        // The general sort is highlighted by default, matching searchType 1.
        tv_order_zh.setSelected(true);
        // With a category from the caller, that category is marked in the menu list and the tab
        // gets the red arrow. Otherwise the tab stays unselected with the plain arrow. No request
        // is made here; the first load comes from onResume.
        if (!TextUtils.isEmpty(mShopType)) {
            setGoodsTypeState();
            tv_order_type.setSelected(true);
            tv_order_type.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.downred), null);
        } else {
            tv_order_type.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_down), null);
            tv_order_type.setSelected(false);

        }


    }

    private void setGoodsTypeState() {//默认选中传入的分类
        for (CatePro catePro : mCateProlist) {
            // mShopType must be a numeric string, since parseInt throws otherwise. Every entry
            // with a matching id is marked, and the others keep their flag.
            if (catePro.getId() == Integer.parseInt(mShopType)) {
                catePro.setShow(true);
            }
        }
    }

    @Override
    protected void setListener() {
        img_cart.setOnClickListener(this);
        tv_order_type.setOnClickListener(this);
        tv_order_zh.setOnClickListener(this);
        tv_order_xl.setOnClickListener(this);
        tv_order_price.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the tapped item's name and id. ORDER_TYPE is always
                // 1 from this screen.
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("GOODS_NAME", mList.get(position).getName());
                intent.putExtra("GOODS_ID", mList.get(position).getId());
                intent.putExtra("ORDER_TYPE", 1);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 so that the reply clears the list.
                indexPage = 1;
                startHtppDtata();

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {//加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps indexPage, which responseObjSuc has already moved past the last
                // non-empty page.
                startHtppDtata();
            }
        });
        et_search.setText(mSearchCode);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads, and returning true consumes it. Any
                // other action returns false and falls through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchCode = et_search.getText().toString();
                    indexPage = 1;
                    startHtppDtata();
                    return true;
                }
                return false;
            }
        });

        // The popover needs mCateProlist, so it is built after initData has read the list.
        setMenuType();
    }

    /**
     * Builds the category popover once. Its dim backdrop fills the screen below the toolbar,
     * status bar and a 90 dp band: for example, a 1920 px screen with 200 px of bars and 270 px
     * for 90 dp at 3x gives 1450 px. Picking a category selects only it, stores its id, reloads
     * page 1 and closes the menu.
     */
    private void setMenuType() {
        float toolbarHeight = mContext.getResources().getDimension(R.dimen.padding_topbar);
        float statusBar = ScreenUtil.getStatusBarHeight(mContext);
        int menuHeight = ScreenUtil.getPxByDp(90, mContext);
        int toolHeight = (int) (toolbarHeight + statusBar);
        menuType = new MenuPopover(mContext, R.layout.menu_goods_type_list, false);
        ColorDrawable dw = new ColorDrawable(0xA0000000);
        menuType.setBackgroundDrawable(dw);
        recyclerview_menu = (RecyclerView) menuType.getContentView().findViewById(R.id.recyclerview);
        rent_house_back = (LinearLayout) menuType.getContentView().findViewById(R.id.rent_house_back);
        rent_house_back.setLayoutParams(new LinearLayout.LayoutParams(
                ScreenUtil.sScreenWidth, ScreenUtil.sScreenHeight - toolHeight - menuHeight));
        rent_house_back.requestLayout();
        LinearLayout rent_house_back = (LinearLayout) menuType.getContentView().findViewById(R.id.rent_house_back);
        // Tapping the dim backdrop below the grid closes the menu.
        rent_house_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuType.dismiss();
            }
        });
        menuType.setFocusable(true);
        menuType.setOutsideTouchable(true);
        menuType.setBackgroundDrawable(new BitmapDrawable());
        // Touches outside the popup window also close it, and they are consumed.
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
        // Categories are laid out in four columns.
        GridLayoutManager selectProvienceLayoutManager = new GridLayoutManager(this, 4);
        selectProvienceLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview_menu.setLayoutManager(selectProvienceLayoutManager);
        recyclerview_menu.setAdapter(mMenuGoodsTypeListAdapter);
        mMenuGoodsTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Resetting the page first makes the reply replace the grid with the new
                // category's products.
                indexPage = 1;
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
     * Clears every flag and then sets the chosen one, so only one category shows as selected.
     */
    private void setDataState(int position) {
        for (CatePro pro : mCateProlist) {
            pro.setShow(false);
        }
        mCateProlist.get(position).setShow(true);
        mMenuGoodsTypeListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onClick(int id) {
        // Each sort case sets searchType and its flags before calling getData, which reads them to
        // pick the arrow icon.
        switch (id) {
            case R.id.iv_search:
                indexPage = 1;
                startHtppDtata();
                break;
            case R.id.tv_order_zh: //综合排序
                isPayNuber = false;
                isPrice = false;
                searchType = 1;
                getData(tv_order_zh);

                break;
            case R.id.tv_order_xl://销量排序
                isPrice = false;
                // Sales toggles: the first tap (flag false) gives 2 and sets the flag, and the
                // next tap gives 3 and clears it.
                if (isPayNuber) {
                    searchType = 3;
                    isPayNuber = false;

                } else {
                    searchType = 2;
                    isPayNuber = true;
                }
                getData(tv_order_xl);


                break;
            case R.id.tv_order_price:
                // Price toggles the other way round: the first tap gives 5, the next gives 4.
                isPayNuber = false;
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
                // Only opens the menu. The request is made once a category is picked.
                tv_order_type.setSelected(true);
                menuType.show(tv_order_type);
                break;
            case R.id.img_cart:
                // The cart needs a logged-in user. With no stored user, the login screen opens
                // instead.
                UserPro userPro1 = UserDataUtil.getUser(mContext);
                if (userPro1 != null) {
                    Intent intent = new Intent(mContext, MyCartActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three sort tabs to unselected with neutral icons, then marks the tapped tab.
     * General shows no icon. Sales shows the down arrow for order 2 and the up arrow for 3. Price
     * shows the up arrow for 5 and the down arrow for 4. It then reloads page 1 and closes the
     * category menu.
     */
    private void getData(TextView textView) {
        indexPage = 1;
        tv_order_zh.setSelected(false);
        tv_order_price.setSelected(false);
        tv_order_xl.setSelected(false);
        tv_order_price.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.updown), null);
        tv_order_xl.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.updown), null);
        tv_order_zh.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        textView.setSelected(true);
        switch (searchType) {
            case 1:
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                break;
            case 2:
            case 3:
                if (!isPayNuber) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.updown_up), null);
                } else {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.updown_down), null);

                }
                break;
            default:
                if (!isPrice) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.updown_down), null);
                } else {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.updown_up), null);
                }
                break;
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
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // List reply. The cart badge takes the server's cart_num on every list load. Page 1
        // replaces the list and later pages append. An empty page leaves indexPage unchanged, so
        // the next load-more asks for the same page again.
        if (PresenterUtil.CONTENT_DETAIL_CODE == code) {
            SearchGoodsPo searchGoodsPo = (SearchGoodsPo) baseBean;
            if (searchGoodsPo != null) {
                tv_car_number.setText(String.valueOf(searchGoodsPo.getCart_num()));
                if (indexPage == 1) {
                    mList.clear();
                }
                List<ProductPro> products = searchGoodsPo.getProducts();
                if (products.size() > 0) {
                    indexPage++;
                    mList.addAll(products);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (code == PresenterUtil.ADD_CART_CODE) {
            // Detail reply for a cart add. It opens the dialog with price, picture and stock, and
            // the chosen quantity is posted with this product's id.
            CartPro cartPro = (CartPro) baseBean;
            if (cartPro != null) {
                String price = cartPro.getPrice();
                String goods_img = cartPro.getPic();
                int id = cartPro.getId();
                int sku = cartPro.getStorage();
                addShoppingCarDialog = new AddShoppingCarDialog(mContext, goods_img, price, sku);
                addShoppingCarDialog.setAnimationEnable(true);
                addShoppingCarDialog.setAddCartClick(new AddShoppingCarDialog.AddCartClick() {
                    @Override
                    public void addCar(int num) {
                        addShopCart(id, num);
                    }
                });
                addShoppingCarDialog.show();
            }
        } else if (PresenterUtil.ADD_CART_SURE_CODE == code) {
            ToastUtil.TextToast(mContext, "添加购物车成功");
            addShoppingCarDialog.dismiss();
            // The badge is bumped by one locally until the next list reply overwrites it with
            // cart_num. For example, 3 becomes 4, and an empty badge becomes 1.
            String oldnum = tv_car_number.getText().toString();
            if (!TextUtils.isEmpty(oldnum)) {
                tv_car_number.setText(String.valueOf(Integer.parseInt(oldnum) + 1));
            } else {
                tv_car_number.setText(String.valueOf(1));
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {


    }

    /**
     * Ignores the flag. Once the layout is bound, it always stops the refresh and load-more
     * spinners and dismisses the loading dialog.
     */
    @Override
    public void showProcess(boolean show) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            DialogUtil.DismissDialogLiading();
        }

    }

    @Override
    public void startData() {

    }


    @Override
    public void startHtppDtata() {
        closeKeyWord();
        HttpParams params = new HttpParams();
        String mSearchCode = et_search.getText().toString();
        params.put("cate_id", mShopType);
        params.put("name", mSearchCode);
        params.put("order", searchType);
        params.put("page", indexPage);
        params.put("num", pageNum);
        mPresenter.queryGetHttpData(params, new TypeReference<SearchGoodsPo>() {
        }.getType(), "http://www.shop-api.example/api/shop/products", PresenterUtil.CONTENT_DETAIL_CODE);

    }

    /**
     * Only a logged-in user gets the detail request; for anyone else nothing happens. The loading
     * dialog stays until showProcess dismisses it.
     */
    private void addShopCartDetails(int id) {
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            DialogUtil.ShowDialogLiading(mContext, false);
            HttpParams params = new HttpParams();
            params.put("id", id);
            mPresenter.queryGetHttpData(params, new TypeReference<CartPro>() {
            }.getType(), "http://www.shop-api.example/api/shop/simple", PresenterUtil.ADD_CART_CODE);
        }


    }

    /**
     * Posts pid and quantity as strings. The reply arrives under ADD_CART_SURE_CODE.
     */
    private void addShopCart(int id, int num) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", id + "");
        params.put("num", num + "");
        mPresenter.queryPostHttpData(params, new TypeReference<CartNum>() {
        }.getType(), "http://www.shop-api.example/api/shop/add_cart", PresenterUtil.ADD_CART_SURE_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. This is also the first load, since initData makes none,
        // and it refreshes the list and cart badge after returning from other screens.
        indexPage = 1;
        startHtppDtata();
    }
}
