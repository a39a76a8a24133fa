/*
 * Builds the shop home screen from one index request: a banner carousel, a horizontal row of
 * categories, a two-column product grid and a single-column recommendation list. Each adapter is
 * bound once in initData to a list the fragment owns, and responseObjSuc clears and refills those
 * same lists before calling notifyDataSetChanged. Adding to the cart takes two calls: a GET
 * fetches the product's price, picture and stock to open a quantity dialog, and confirming that
 * dialog POSTs the quantity, after which the index is reloaded. The scroll position restyles the
 * top bar and is posted over EventBus.
 */
package com.raltevex.qiqishop.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.HomeConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.common.library.base.BaseBean;
import com.common.library.utils.ScreenUtil;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.event.StateType;
import com.raltevex.qiqishop.model.entity.home.community.CartPro;
import com.raltevex.qiqishop.model.entity.home.index.BannerPro;
import com.raltevex.qiqishop.model.entity.home.index.CartNum;
import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.model.entity.home.index.IndexPro;
import com.raltevex.qiqishop.model.entity.home.index.ProductPro;
import com.raltevex.qiqishop.model.entity.home.index.Recom;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.shop.GoodsListAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.shop.ShopGoodsListAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.shop.ShopItemListAdapter;
import com.raltevex.qiqishop.ui.activity.home.GoodsDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.goods.GoodsListActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyCartActivity;
import com.raltevex.qiqishop.ui.activity.user.RegistActivity;
import com.raltevex.qiqishop.ui.activity.web.SysetmWebActivity;
import com.raltevex.qiqishop.utils.AddShoppingCarDialog;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.NetworkImageHolderView;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商城fragment
 */

public class HomeShopFragment1 extends BaseFragment implements IHomeContentContract.View {
    /**
     * The host activity, captured in initData and used as the context for intents, toasts, dialogs
     * and layout managers.
     */
    private FragmentActivity mContext;
    @BindView(R.id.convenientBanner)
    HomeConvenientBanner convenientBanner;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.goods_recycler_view)
    RecyclerView goods_recycler_view;

    /**
     * The quantity dialog built for the latest ADD_CART_CODE response; the ADD_CART_SURE_CODE
     * branch dismisses it again.
     */
    private AddShoppingCarDialog addShoppingCarDialog;

    /**
     * Each of these lists is created once in initData and handed to its adapter, and refreshes
     * clear and refill it, so the adapter always holds the same instance. catePros is also sent
     * whole to GoodsListActivity as a Serializable extra.
     */
    private List<CatePro> catePros;
    private ShopItemListAdapter mShopItemListAdapter;

    private List<ProductPro> productPros;
    private ShopGoodsListAdapter mShopGoodsListAdapter;

    private List<Recom> recoms;
    private GoodsListAdapter mGoodsListAdapter;

    /**
     * Pages of the carousel; a banner tap reads the entry at the tapped page position.
     */
    private List<BannerPro> mBannerInfo;

    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    /**
     * 1 means open the cart after a successful add; 0 means stay. Every add button sets it,
     * before the request is sent.
     */
    private int is_buy;
    /**
     * Assigned only in setPresenter; every request method calls through it.
     */
    private IHomeContentContract.Presenter mPresenter;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.nest)
    NestedScrollView nest;
    @BindView(R.id.llyt_topbar)
    LinearLayout llyt_topbar;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;

    @BindView(R.id.rl_car)
    RelativeLayout rl_car;

    @BindView(R.id.img_cart)
    ImageView img_cart;

    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home1, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The presenter object is not stored here; the request methods work only once setPresenter
        // has filled mPresenter.
        new ContentPresenterImp(mContext, this);
        catePros = new ArrayList<>();
        productPros = new ArrayList<>();
        recoms = new ArrayList<>();
        mBannerInfo = new ArrayList<>();

        mShopItemListAdapter = new ShopItemListAdapter();

        mShopGoodsListAdapter = new ShopGoodsListAdapter();

        mGoodsListAdapter = new GoodsListAdapter();

        // The adapters get their list references before any data arrives, so every section starts
        // empty.
        mShopItemListAdapter.setList(catePros);
        mShopGoodsListAdapter.setList(productPros);
        mGoodsListAdapter.setList(recoms);

        // A one-span grid turned horizontal gives a single sideways-scrolling row of categories.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 1);
        linearLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so that the outer NestedScrollView moves all sections together.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setHasFixedSize(true);
        recycler_view.setAdapter(mShopItemListAdapter);
        mShopItemListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The category id is sent as a string, along with the full category list.
                CatePro catePro = catePros.get(position);
                Intent intent = new Intent(mContext, GoodsListActivity.class);
                intent.putExtra("INTENT_REQUEST_CODE_TYPE_ID", catePro.getId()+"");
                intent.putExtra("INTENT_REQUEST_CODE_TYPE_DATA",(Serializable) catePros);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {

            }
        });

        // Products are laid out two per row.
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(linearLayoutManager1);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mShopGoodsListAdapter);

        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(mContext, 1);
        goods_recycler_view.setLayoutManager(linearLayoutManager2);
        goods_recycler_view.setNestedScrollingEnabled(false);
        goods_recycler_view.setHasFixedSize(true);
        goods_recycler_view.setAdapter(mGoodsListAdapter);


        mShopGoodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A product tap opens the detail screen with that product's name and id.
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("GOODS_NAME", productPros.get(position).getName());
                intent.putExtra("GOODS_ID", productPros.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        mShopGoodsListAdapter.setShopItemClick(new ShopGoodsListAdapter.ShopItemClick() {
            @Override
            public void addCart(ProductPro productPro) {
                // is_buy 0 keeps the user on this screen after the quantity is confirmed.
                is_buy=0;
                addShopCartDetails(productPro.getId());
            }
        });


        mGoodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("GOODS_NAME",recoms.get(position).getName());
                intent.putExtra("GOODS_ID",recoms.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        mGoodsListAdapter.setGoodsItemClick(new GoodsListAdapter.GoodsItemClick() {
            @Override
            public void buyGoods(Recom productPro) {
                // Buying goes through the same two-step add, but is_buy 1 opens the cart once the
                // add succeeds.
                is_buy=1;
                addShopCartDetails(productPro.getId());
            }

            @Override
            public void addCart(Recom productPro) {
                is_buy=0;
                addShopCartDetails(productPro.getId());
            }
        });


    }

    private void is_login() {

    }

    @Override
    public void onResume() {
        // The index is reloaded on every resume, so the lists and the cart count catch up after
        // the user returns from the cart or detail screens.
        super.onResume();
        startHtppDtata();
    }

    /**
     * Public entry point that issues the same index request.
     */
    public void getData() {
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        // The fragment itself becomes the click listener for these three views, whose ids are
        // handled in onClick(int).
        img_cart.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        img_code.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startHtppDtata();
            }

        });
        // Only pull-to-refresh is active; it reloads the whole index.
        refreshLayout.setEnableLoadmore(false);
        nest.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The event carries true while the page is at the very top and false otherwise,
                // and it is posted on every scroll change.
                StateType stateType = new StateType(2121);
                if (scrollY <= 0) {   //设置标题的背景颜色
                    llyt_topbar.setBackgroundColor(Color.argb((int) 0, 0, 0, 0));
                    rl_car.setSelected(false);
                    img_code.setSelected(false);
                    ll_search.setBackground(getResources().getDrawable(R.drawable.white_back_15dp_shape));
                    stateType.setData(true);
                } else if (scrollY > 0 && scrollY <= ScreenUtil.getDpByPx(160, mContext)) {    //滑动距离小于160dp时，背景透明度渐变
                    // The bar fades in linearly up to the threshold from ScreenUtil.getDpByPx(160,
                    // mContext). For example, with a threshold of 320 and scrollY 80, scale is
                    // 0.25 and alpha is 63.75, which becomes 63, a mostly transparent white.
                    float scale = (float) scrollY / ScreenUtil.getDpByPx(160, mContext);
                    float alpha = (255 * scale);
                    if (alpha < 1255) {
                        llyt_topbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    }
                    rl_car.setSelected(true);
                    img_code.setSelected(true);
                    ll_search.setBackground(getResources().getDrawable(R.drawable.white_back_15dp_shape));
                    stateType.setData(false);
                } else {    //滑动到下面设置普通颜色
                    // Past the threshold the bar is solid white and the search box takes the grey
                    // shape.
                    llyt_topbar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    rl_car.setSelected(true);
                    img_code.setSelected(true);
                    ll_search.setBackground(getResources().getDrawable(R.drawable.grey_back_15dp_shape));
                    stateType.setData(false);
                }
                EventBus.getDefault().post(stateType);
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action launches a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchCode = v.getText().toString();
                    if (TextUtils.isEmpty(searchCode)) {
                        ToastUtil.TextToast(mContext, "请输入");
                        // Empty input shows a toast and returns true, which consumes the action
                        // without leaving the screen.
                        return true;
                    }
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    intent.putExtra("INTENT_REQUEST_COD_SEARCHTITLE", searchCode);
                    intent.putExtra("INTENT_REQUEST_CODE_TYPE_DATA",(Serializable) catePros);
                    startActivity(intent);
                    closeKeyWord();
                    flag = true;
                }
                // This is true only when a search was started; any other editor action returns
                // false so the default handling still runs.
                return flag;
            }
        });
    }

    @Override
    protected void onClick(int id) {
        // Unlike the keyboard search, the search icon sends no category list and does not close
        // the keyboard.
        Intent intent = new Intent();
        switch (id) {
            case R.id.iv_search:
                String searchCode = et_search.getText().toString();
                if (TextUtils.isEmpty(searchCode)) {
                    ToastUtil.TextToast(mContext, "请输入");
                    break;
                }
                intent.setClass(mContext, GoodsListActivity.class);
                intent.putExtra("INTENT_REQUEST_COD_SEARCHTITLE", searchCode);
                startActivity(intent);
                break;
            case R.id.img_code:
                // 申请相机权限
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent codeIntent = new Intent(mContext, CaptureActivity.class);
                                startActivityForResult(codeIntent, 700);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });

                break;
            case R.id.img_cart:
                // The cart icon always opens the cart screen directly.
                startActivity(new Intent(mContext, MyCartActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Responses are routed by request code, and each of the three codes has its own
        // independent branch.
        if (PresenterUtil.GET_INDEX_CODE == code) {
            IndexPro indexPro = (IndexPro) baseBean;
            List<BannerPro> banners = indexPro.getBanners();
            List<CatePro> cates = indexPro.getCates();
            List<ProductPro> products = indexPro.getProducts();
            List<Recom> recs = indexPro.getRecoms();
            int num = indexPro.getCart_num();
            // All lists are cleared before refilling, so a section the response leaves empty also
            // empties on screen.
            this.catePros.clear();
            this.productPros.clear();
            this.recoms.clear();
            this.mBannerInfo.clear();
            if (cates.size() > 0) {
                this.catePros.addAll(cates);
            }
            if (products.size() > 0) {
                this.productPros.addAll(products);
            }
            if (recs.size() > 0) {
                this.recoms.addAll(recs);
            }
            // The carousel is rebuilt only when the response contains banners.
            if (banners.size() > 0) {
                this.mBannerInfo.addAll(banners);
                setTopBannerView();
            }

            // The cart count is shown on the badge and also stored in mFileCache under
            // GOODS_CAR_NUMBER.
            tv_car_number.setText(String.valueOf(num));
            mFileCache.put("GOODS_CAR_NUMBER", String.valueOf(num));

            mShopItemListAdapter.notifyDataSetChanged();
            mShopGoodsListAdapter.notifyDataSetChanged();
            mGoodsListAdapter.notifyDataSetChanged();
        }
        if (PresenterUtil.ADD_CART_CODE == code) {
            CartPro cartPro = (CartPro) baseBean;
            if (cartPro != null) {
                String price = cartPro.getPrice();
                String goods_img = cartPro.getPic();
                int id = cartPro.getId();
                // The product's storage value is passed to the dialog as its stock.
                int sku=cartPro.getStorage();
                addShoppingCarDialog = new AddShoppingCarDialog(mContext,goods_img, price,sku);
                addShoppingCarDialog.setAnimationEnable(true);
                addShoppingCarDialog.setAddCartClick(new AddShoppingCarDialog.AddCartClick() {
                    @Override
                    public void addCar(int num) {
                        addShopCart(id,num);
                        addShoppingCarDialog.dismiss();
                    }
                });
                addShoppingCarDialog.show();
            }
        }

        if (PresenterUtil.ADD_CART_SURE_CODE==code){
            // A successful add shows a toast, dismisses the dialog, opens the cart only for a buy
            // (is_buy 1), then reloads the index to refresh the counts.
            ToastUtil.TextToast(mContext, "添加购物车成功");
            addShoppingCarDialog.dismiss();
            if (is_buy==1){
                startActivity(new Intent(mContext,MyCartActivity.class));
            }
            startHtppDtata();
        }

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    /**
     * The show flag is ignored: every call dismisses the loading dialog, ends the refresh, and
     * swaps the loading layout for the content. The null check skips the view work while the views
     * are unbound.
     */
    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            loading_layout.setVisibility(View.GONE);
            nest.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, and only request code 700 is handled.
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case 700: // 二维码扫描回传
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getExtras().getString("result"); // 获取二维码信息
                    // Any result beginning with "http" is accepted, and this covers "https" as
                    // well.
                    if (result.startsWith("http") | result.startsWith("https")) {
                        if (result.contains("usid")) {
                            /*获取id*/
                            String[] url = result.split("/");
                            String uid = null;
                            for (int i = 0; i < url.length; i++) {
                                if (url[i].equals("usid") && i + 1 < url.length) {
                                    uid = url[i + 1];
                                }
                            }
                            Intent intent = new Intent(mContext, RegistActivity.class);
                            intent.putExtra("CODE_URL", uid);
                            startActivity(intent);
                        } else {
                            ToastUtil.TextToast(mContext, "无效二维码");
                        }
                    } else {
                        ToastUtil.TextToast(mContext, "无效二维码");
                    }


                }
                break;
        }
    }

    /*获取首页数据*/
    @Override
    public void startHtppDtata() {
        HttpParams params2 = new HttpParams();
        Type type = new TypeReference<IndexPro>() {
        }.getType();
        mPresenter.queryGetHttpData(params2, type, "https://shop.example/api/shop/index", PresenterUtil.GET_INDEX_CODE);
    }

    /*添加购物车*/
    private void addShopCartDetails(int id) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        params.put("id", id);
        Type type = new TypeReference<CartPro>() {
        }.getType();
        mPresenter.queryGetHttpData(params, type, "https://shop.example/api/shop/simple" , PresenterUtil.ADD_CART_CODE);
    }
    /*确定购买数量加入购物车*/
    private void addShopCart(int id,int num) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", id+"");
        params.put("num", num+"");
        Type type = new TypeReference<CartNum>() {
        }.getType();
        mPresenter.queryPostHttpData(params, type, "https://shop.example/api/shop/add_cart", PresenterUtil.ADD_CART_SURE_CODE);
    }

    /*轮播图ViewPager*/
    private void setTopBannerView() {
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, mBannerInfo)
                //设置指示器图片
                .setPageIndicator(new int[]{R.mipmap.banner2, R.mipmap.banner1});
        //设置指示器显示位置
        convenientBanner.setPageIndicatorAlign(HomeConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position indexes mBannerInfo, the same list the pages were built
                // from, and banners with an empty url do nothing.
                BannerPro bannerPro = mBannerInfo.get(position);
                String url = bannerPro.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, SysetmWebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }

            }
        });
    }
}
