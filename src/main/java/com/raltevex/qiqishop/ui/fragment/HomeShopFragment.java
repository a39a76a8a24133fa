/*
 * Shows the shop home page: an image banner, a horizontal category strip, a two-column product
 * grid and a one-column recommendation list, all filled from one index request. That request is
 * sent through mPresenter on every resume, pull-to-refresh or getData call, and answers come back
 * to responseObjSuc, which branches on the request code. Adding to cart takes two round trips: a
 * product summary is fetched, a quantity dialog is shown, then the chosen amount is posted. The
 * fragment-wide is_buy flag carries whether that flow began as "buy now", so the final response
 * knows whether to open the cart. Search input and a QR scan also lead to other screens.
 */
package com.raltevex.qiqishop.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.community.CartPro;
import com.raltevex.qiqishop.model.entity.home.index.BannerPro;
import com.raltevex.qiqishop.model.entity.home.index.CartNum;
import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.model.entity.home.index.IndexPro;
import com.raltevex.qiqishop.model.entity.home.index.ProductPro;
import com.raltevex.qiqishop.model.entity.home.index.Recom;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.shop.GoodsListAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.shop.ShopGoodsListAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.shop.ShopItemListAdapter;
import com.raltevex.qiqishop.ui.activity.home.GoodsDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.goods.GoodsListActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyCartActivity;
import com.raltevex.qiqishop.ui.activity.user.LoginActivity;
import com.raltevex.qiqishop.ui.activity.user.RegistActivity;
import com.raltevex.qiqishop.ui.activity.web.SysetmWebActivity;
import com.raltevex.qiqishop.utils.AddShoppingCarDialog;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.NetworkImageHolderView;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeShopFragment extends BaseFragment implements IHomeContentContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_topbar)
    LinearLayout llyt_topbar;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    @BindView(R.id.nest)
    NestedScrollView nest;
    @BindView(R.id.convenientBanner)
    HomeConvenientBanner convenientBanner;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.goods_recycler_view)
    RecyclerView goods_recycler_view;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.img_cart)
    ImageView img_cart;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.img_code)
    ImageView img_code;
    /**
     * Created per summary response and reused when the add-cart confirmation arrives, so it refers
     * to the dialog of the latest ADD_CART_CODE response.
     */
    private AddShoppingCarDialog addShoppingCarDialog;
    private FragmentActivity mContext;
    /**
     * Assigned only in setPresenter; every request method below calls through it, so that call
     * must come before the first onResume.
     */
    private IHomeContentContract.Presenter mPresenter;
    /**
     * These four lists are created once in initData and later cleared and refilled in place, so
     * they stay the same objects the adapters and banner were given.
     */
    private List<BannerPro> mBannerInfo;
    private ShopItemListAdapter mShopItemListAdapter;
    private ShopGoodsListAdapter mShopGoodsListAdapter;
    private GoodsListAdapter mGoodsListAdapter;
    private List<CatePro> catePros;
    private List<ProductPro> productPros;
    private List<Recom> recoms;
    /**
     * 1 when the current add-to-cart flow was started from a "buy" button, 0 for a plain
     * add-to-cart; read when ADD_CART_SURE_CODE arrives.
     */
    private int is_buy;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binds every @BindView field to the inflated layout; the fields stay null until this
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        new ContentPresenterImp(mContext, this);
        catePros = new ArrayList<>();
        productPros = new ArrayList<>();
        recoms = new ArrayList<>();
        mBannerInfo = new ArrayList<>();
        mShopItemListAdapter = new ShopItemListAdapter();
        mShopGoodsListAdapter = new ShopGoodsListAdapter();
        mGoodsListAdapter = new GoodsListAdapter();
        mShopItemListAdapter.setList(catePros);
        mShopGoodsListAdapter.setList(productPros);
        mGoodsListAdapter.setList(recoms);

        // A GridLayoutManager with one span turned horizontal lays the categories out as a single
        // scrolling row.
        int spanCount = 1;
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, spanCount);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off on all three lists so that the enclosing NestedScrollView
        // scrolls the whole page as one.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setHasFixedSize(true);
        recycler_view.setAdapter(mShopItemListAdapter);
        mShopItemListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CatePro catePro = catePros.get(position);
                Intent intent = new Intent(mContext, GoodsListActivity.class);
                // The category id is turned into a String by concatenation, and the whole category
                // list is passed along; catePros is an ArrayList, which is why the Serializable
                // cast holds.
                intent.putExtra("INTENT_REQUEST_CODE_TYPE_ID", "" + catePro.getId());
                intent.putExtra("INTENT_REQUEST_CODE_TYPE_DATA", (Serializable) catePros);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {

            }
        });


        // Two spans give the product grid two columns.
        int spanCount1 = 2;
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(mContext, spanCount1);
        recyclerview.setLayoutManager(linearLayoutManager1);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mShopGoodsListAdapter);


        int spanCount2 = 1;
        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(mContext, spanCount2);
        goods_recycler_view.setLayoutManager(linearLayoutManager2);
        goods_recycler_view.setNestedScrollingEnabled(false);
        goods_recycler_view.setHasFixedSize(true);
        goods_recycler_view.setAdapter(mGoodsListAdapter);


        mShopGoodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("GOODS_NAME", productPros.get(position).getName());
                intent.putExtra("GOODS_ID", productPros.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        // Starts the add-to-cart flow with is_buy cleared, so no cart screen opens on success.
        mShopGoodsListAdapter.setShopItemClick(new ShopGoodsListAdapter.ShopItemClick() {
            @Override
            public void addCart(ProductPro productPro) {
                is_buy = 0;
                addShopCartDetails(productPro.getId());
            }
        });


        mGoodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("GOODS_NAME", recoms.get(position).getName());
                intent.putExtra("GOODS_ID", recoms.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {

            }
        });


        mGoodsListAdapter.setGoodsItemClick(new GoodsListAdapter.GoodsItemClick() {
            @Override
            public void buyGoods(Recom recom) {
                // Marks this flow as a purchase so the cart opens once the item has been added.
                is_buy = 1;
                addShopCartDetails(recom.getId());
            }

            @Override
            public void addCart(Recom recom) {
                is_buy = 0;
                addShopCartDetails(recom.getId());
            }
        });
    }

    private void is_login() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the index each time the fragment resumes, so counts and lists are fresh after
        // returning from the cart or details screens.
        startHtppDtata();

    }

    public void getData() {
        startHtppDtata();
    }


    @Override
    protected void setListener() {


        img_cart.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        img_code.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startHtppDtata();
            }
        });
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchCode = v.getText().toString();
                    // Empty input shows a prompt and still returns true, consuming the action
                    // without leaving the page.
                    if (TextUtils.isEmpty(searchCode)) {
                        ToastUtil.TextToast(mContext, "请输入");
                        return true;
                    }
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    intent.putExtra("INTENT_REQUEST_COD_SEARCHTITLE", searchCode);
                    intent.putExtra("INTENT_REQUEST_CODE_TYPE_DATA", (Serializable) catePros);
                    startActivity(intent);
                    closeKeyWord();
                    return true;
                }
                return false;
            }
        });


    }


    @Override
    protected void onClick(int id) {
        // One Intent is made up front but only the search branch fills and sends it; the other
        // branches build their own.
        Intent intent = new Intent();
        switch (id) {
            case R.id.iv_search:

                String searchCode = et_search.getText().toString();
                if (TextUtils.isEmpty(searchCode)) {
                    ToastUtil.TextToast(mContext, "请输入");
                    return;
                }
                intent.setClass(mContext, GoodsListActivity.class);
                intent.putExtra("INTENT_REQUEST_COD_SEARCHTITLE", searchCode);
                intent.putExtra("INTENT_REQUEST_CODE_TYPE_DATA", (Serializable) catePros);
                startActivity(intent);
                break;

            case R.id.img_code:

                // The camera permission is requested before the scanner opens; on denial nothing
                // happens.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent codeIntent = new Intent(mContext, CaptureActivity.class);
                        // Request code 700 is what onActivityResult matches to read the scan
                        // result.
                        startActivityForResult(codeIntent, 700);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
                break;

            case R.id.img_cart:

                UserPro userPro = UserDataUtil.getUser(mContext);
                // A null user from UserDataUtil counts as logged out, so the cart icon leads to
                // the login screen instead.
                if (userPro != null) {
                    startActivity(new Intent(mContext, MyCartActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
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

        // The three code checks are independent ifs; each response matches exactly one code.
        if (PresenterUtil.GET_INDEX_CODE == code) {
            IndexPro indexPro = (IndexPro) baseBean;
            List<BannerPro> banners = indexPro.getBanners();
            List<CatePro> cates = indexPro.getCates();
            List<ProductPro> products = indexPro.getProducts();
            List<Recom> recs = indexPro.getRecoms();
            int num = indexPro.getCart_num();

            // All four lists are cleared before refilling, so an empty part of the response leaves
            // that section empty instead of keeping old items.
            catePros.clear();
            productPros.clear();
            recoms.clear();
            mBannerInfo.clear();

            if (cates.size() > 0) {
                catePros.addAll(cates);
            }

            if (products.size() > 0) {
                productPros.addAll(products);
            }
            if (recs.size() > 0) {
                recoms.addAll(recs);
            }
            if (banners.size() > 0) {
                mBannerInfo.addAll(banners);
                // The banner is rebuilt only when banners arrive; with none, setTopBannerView is
                // not called again.
                setTopBannerView();
            }
            tv_car_number.setText(String.valueOf(num));
            // The cart count is also stored in the base fragment's mFileCache under
            // GOODS_CAR_NUMBER alongside the badge text.
            mFileCache.put("GOODS_CAR_NUMBER", String.valueOf(num));
            mShopItemListAdapter.notifyDataSetChanged();
            mShopGoodsListAdapter.notifyDataSetChanged();
            mGoodsListAdapter.notifyDataSetChanged();
        }


        if (PresenterUtil.ADD_CART_CODE == code) {
            // The product summary's storage value is handed to the dialog as its sku argument, and
            // its id is kept for the later post.
            CartPro cartPro = (CartPro) baseBean;
            if (cartPro != null) {
                final String price = cartPro.getPrice();
                final String goods_img = cartPro.getPic();
                final int id = cartPro.getId();
                final int sku = cartPro.getStorage();
                addShoppingCarDialog = new AddShoppingCarDialog(mContext, goods_img, price, sku);
                addShoppingCarDialog.setAnimationEnable(true);
                addShoppingCarDialog.setAddCartClick(new AddShoppingCarDialog.AddCartClick() {
                    @Override
                    public void addCar(int num) {
                        // Posts the chosen quantity for this product id; the success branch below
                        // dismisses the dialog once more.
                        addShopCart(id, num);
                        addShoppingCarDialog.dismiss();
                    }
                });
                addShoppingCarDialog.show();
            }


        }


        // The CartNum body of the confirmation is not read here; the index reload that follows
        // brings back the new cart count.
        if (PresenterUtil.ADD_CART_SURE_CODE == code) {
            ToastUtil.TextToast(mContext, "添加购物车成功");
            addShoppingCarDialog.dismiss();
            if (is_buy == 1) {
                startActivity(new Intent(mContext, MyCartActivity.class));
            }
            startHtppDtata();
        }

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Runs regardless of the show flag: it closes the loading dialog, ends any pull-to-refresh
        // and, on the first answer, swaps the loading layout for the content.
        DialogUtil.DismissDialogLiading();
        // The null check skips the view work when the bound views are not there.
        if (null != refreshLayout) {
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
        if (data == null) {
            return;
        }
        //扫描二维码/条码回传
        if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
            String result = data.getExtras().getString("result");
            // Only results beginning with "http" are treated as links; anything else is reported
            // as an invalid code.
            if (result.startsWith("http") | result.startsWith("https")) {
                if (result.contains("usid")) {
                    // The link is split on "/" and the segment right after a segment equal to
                    // "usid" becomes uid; for a result ending in /usid/42, uid is "42".
                    String[] url = result.split("/");
                    String uid = null;
                    // The bound i + 1 < url.length keeps url[i + 1] in range; if "usid" appears
                    // only as a last segment or inside another word, uid stays null and null is
                    // sent to the registration screen. With several matches the last one wins.
                    for (int i = 0; i + 1 < url.length; i++) {
                        if (url[i].equals("usid")) {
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
    }


    @Override
    public void startHtppDtata() {

        HttpParams params = new HttpParams();
        // The anonymous TypeReference subclass keeps the generic type, so the presenter can parse
        // the body as IndexPro; the answer returns with GET_INDEX_CODE.
        mPresenter.queryGetHttpData(params, new TypeReference<IndexPro>() {
        }.getType(), "http://www.shop.example/api/shop/index", PresenterUtil.GET_INDEX_CODE);
    }


    /**
     * First step of add-to-cart: a GET with the product id whose CartPro answer opens the quantity
     * dialog under ADD_CART_CODE.
     */
    private void addShopCartDetails(int id) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        params.put("id", id);
        mPresenter.queryGetHttpData(params, new TypeReference<CartPro>() {
        }.getType(), "http://www.shop.example/api/shop/simple", PresenterUtil.ADD_CART_CODE);
    }


    private void addShopCart(int id, int num) {
        DialogUtil.ShowDialogLiading(mContext, false);
        // Both values are sent as strings, pid for the product and num for the quantity chosen in
        // the dialog.
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", "" + id);
        params.put("num", "" + num);
        // Second step: the POST answer arrives with ADD_CART_SURE_CODE.
        mPresenter.queryPostHttpData(params, new TypeReference<CartNum>() {
        }.getType(), "http://www.shop.example/api/shop/add_cart", PresenterUtil.ADD_CART_SURE_CODE);
    }

    private void setTopBannerView() {
        // Each banner page gets a new NetworkImageHolderView built from mBannerInfo; the two
        // mipmaps are given as the page indicator images.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, mBannerInfo).setPageIndicator(new int[]{R.mipmap.banner2, R.mipmap.banner1})
                .setPageIndicatorAlign(HomeConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerPro bannerPro = mBannerInfo.get(position);
                String url = bannerPro.getUrl();
                // Banners without a url do nothing when tapped; others open the in-app web screen
                // with that url.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, SysetmWebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
    }


}
