/*
 * Shows one product's page: a banner album, name, prices, points, sales count, a free-shipping
 * threshold, a two-column grid of recommended products, and a two-tab pager of detail and review
 * fragments inside a scrolling header layout. initData reads the product id, name and order type
 * from the intent, builds the tabs and grid, then requests the details. responseObjSuc handles
 * every presenter result, choosing its branch by request code. Adding to the cart takes two
 * requests: a product summary that opens the quantity dialog, then the add itself, after which the
 * details are fetched again only to refresh the cart badge. The is_buy flag is set before the
 * first request and decides whether a successful add opens the cart screen.
 */
package com.raltevex.qiqishop.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.HomeConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.base.HeaderViewPagerFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.TabBean;
import com.raltevex.qiqishop.model.entity.event.StateType;
import com.raltevex.qiqishop.model.entity.home.community.CartPro;
import com.raltevex.qiqishop.model.entity.home.index.BannerPro;
import com.raltevex.qiqishop.model.entity.home.index.CartNum;
import com.raltevex.qiqishop.model.entity.home.index.ProductDetails;
import com.raltevex.qiqishop.model.entity.home.index.ProductPro;
import com.raltevex.qiqishop.model.entity.share.ShareInfo;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.ViewPagerTwoAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.shop.ShopGoodsListAdapter;
import com.raltevex.qiqishop.ui.activity.home.personal.MyCartActivity;
import com.raltevex.qiqishop.ui.fragment.community.GoodsAppriseFragment;
import com.raltevex.qiqishop.ui.fragment.community.GoodsDetailsFragment;
import com.raltevex.qiqishop.utils.AddShoppingCarDialog;
import com.raltevex.qiqishop.utils.BuyGoodsDetailsDialog;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.NetworkImageHolderView;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.widget.HeaderViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Intent extra keys. ORDER_TYPE uses a literal key instead and is passed through unchanged to
     * the cart and recommended-product screens.
     */
    public static final String GOODS_ID = "GOODS_ID";
    public static final String GOODS_NAME = "GOODS_NAME";
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.convenientBanner)
    HomeConvenientBanner convenientBanner;
    @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.tv_goods_pernum)
    TextView tv_goods_pernum;
    @BindView(R.id.tv_free_delivery)
    TextView tv_free_delivery;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.ll_free)
    LinearLayout ll_free;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.title_tab)
    CommonTabLayout title_tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;

    /**
     * Set only through setPresenter, and every request method below dereferences it.
     */
    private IHomeContentContract.Presenter mPresenter;
    private  Context mContext;
    private ArrayList<CustomTabEntity> tabList;
    private List<BannerPro> mBannerInfo;
    private List<ProductPro> mList;
    private ShopGoodsListAdapter mAdapter;
    private BuyGoodsDetailsDialog buyGoodsDetailsDialog;
    private AddShoppingCarDialog addShoppingCarDialog;
    /**
     * Read from the intent, defaulting to 0 when absent, and sent as the id of the detail and
     * summary requests.
     */
    private int goods_id;
    private int order_type;
    private String goods_name;
    /**
     * 1 when the buy button started the cart flow, 0 for either add-to-cart path; it is checked
     * after a successful add to decide whether to open the cart.
     */
    private int is_buy;

    /**
     * Holds the two tab fragments in tab order. It is rebuilt on each details response and indexed
     * by pager position to pick the scroll container.
     */
    private List<HeaderViewPagerFragment> fragments;
    private ViewPagerTwoAdapter viewPagerOneAdapter;
    /**
     * Last full details response; it is null until that arrives, so share does nothing before
     * then.
     */
    private ProductDetails productDetails;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        // The presenter instance is not kept here; mPresenter is only assigned by setPresenter, so
        // the request at the end of this method relies on that callback having run first.
        new ContentPresenterImp(mContext,this);
        // Registered here and unregistered in onDestroy, so helloEventBus receives StateType posts
        // for the activity's lifetime.
        EventBus.getDefault().register(this);
        tv_pagetitle.setVisibility(View.VISIBLE);
        goods_id=getIntent().getIntExtra(GOODS_ID,0);
        goods_name=getIntent().getStringExtra(GOODS_NAME);
        order_type=getIntent().getIntExtra("ORDER_TYPE",0);
        // A missing or empty name falls back to a fixed title.
        if(!TextUtils.isEmpty(goods_name)){
            tv_pagetitle.setText(goods_name);
        }else{
            tv_pagetitle.setText("商品详情");
        }

        tabList=new ArrayList<>();
        fragments=new ArrayList<>();
        // The tab order here must match the order in which responseObjSuc adds fragments: index 0
        // is details, index 1 is reviews.
        String[] title={"商品详情","商品评论"};
        for (int i = 0; i <title.length ; i++) {
            tabList.add(new TabBean(title[i]));
        }
        title_tab.setTabData(tabList);
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting tab 1 moves the pager to page 1, whose listeners in setListener then
                // sync the tab strip and the scroll container.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mBannerInfo=new ArrayList<>();
        mList=new ArrayList<>();
        mAdapter=new ShopGoodsListAdapter();
        mAdapter.setList(mList);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the grid moves with the outer header layout instead of
        // scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens a fresh detail screen for the tapped recommendation, reusing this screen's
                // order type.
                Intent intent=new Intent(mContext,GoodsDetailsActivity.class);
                intent.putExtra(GOODS_NAME,mList.get(position).getName());
                intent.putExtra(GOODS_ID,mList.get(position).getId());
                intent.putExtra("ORDER_TYPE",order_type);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        mAdapter.setShopItemClick(new ShopGoodsListAdapter.ShopItemClick() {
            @Override
            public void addCart(ProductPro productPro) {
                // A grid item's cart button always takes the plain add path, never the open-cart
                // path.
                is_buy=0;
                addShopCartDetails(productPro.getId());
            }
        });

        buyGoodsDetailsDialog=new BuyGoodsDetailsDialog(mContext);
        buyGoodsDetailsDialog.setAnimationEnable(true);


        // Runs last so the grid, lists and dialog already exist before any response can touch
        // them.
        startHtppDtata();
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message){
        int type=message.getMsgType();
        // A StateType with type 111 closes this screen and other types are ignored; POSTING mode
        // delivers the event on the posting thread.
        if(111==type){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {

        tv_buy.setOnClickListener(this);
        tv_add_cart.setOnClickListener(this);
        rl_car.setOnClickListener(this);
        img_share.setOnClickListener(this);
        // Two page listeners are added. The first keeps the tab strip in step with swipes, and the
        // second points the header layout at the visible fragment so that page's content scrolls.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                title_tab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // fragments must already hold an entry for position; the list is filled only when
                // the details response arrives.
                scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }
        });

        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {

            }
        });

    }



    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_buy:
                // Buy reuses the add-to-cart flow for the current product, and is_buy=1 makes the
                // success branch open the cart afterward.
                is_buy=1;
                addShopCartDetails(goods_id);
                break;
            case R.id.img_share:
                share();
                break;
            case R.id.rl_car:
                // The cart icon opens the cart directly, with no request.
                Intent intent1=new Intent(mContext,MyCartActivity.class);
                intent1.putExtra("ORDER_TYPE",order_type);
                startActivity(intent1);
                break;
            case R.id.tv_add_cart:
                is_buy=0;
                addShopCartDetails(goods_id);
                break;


        }
    }

    public void share(){
        if(productDetails!=null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setContent(productDetails.getShare_content());
            shareInfo.setTitle(productDetails.getShare_title());
            shareInfo.setUrl(productDetails.getShare_url());
            // Spaces in the picture URL are encoded, so 'a b.jpg' becomes 'a%20b.jpg'; other
            // characters pass through unchanged.
            String img_url = productDetails.getShare_pic().replace(" ", "%20");
            shareInfo.setImage(img_url);
            shareView(shareInfo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {


    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // The request code tells which call produced baseBean, and the cast in each branch must
        // match the TypeReference used for that code.
        if(PresenterUtil.GET_GOODS_DETAILS_CODE==code){
            // Clearing first makes a repeated details response replace the banners and tabs
            // instead of appending to them.
            mBannerInfo.clear();
            fragments.clear();

            productDetails= (ProductDetails) baseBean;
            List<String> banners=productDetails.getProduct().getAlbum();
            String content_url=productDetails.getProduct().getContent_url();
            int cart_num=productDetails.getCart_num();
            tv_car_number.setText(String.valueOf(cart_num));


            // Each album URL becomes one BannerPro page, in album order.
            for(int i=0;i<banners.size();i++){
                BannerPro bannerPro =new BannerPro();
                bannerPro.setPic(banners.get(i));
                mBannerInfo.add(bannerPro);
            }
            setTopBannerView();

            tv_goods_name.setText(productDetails.getProduct().getName());
            tv_goods_price.setText("¥"+productDetails.getProduct().getPrice());
            tv_old_price.setText(productDetails.getProduct().getOprice());
            // ORing in the flag keeps the paint's existing flags and adds strike-through to the
            // old price.
            tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            score.setText("购买可得"+productDetails.getProduct().getScore_get()+"积分");
            tv_goods_pernum.setText(productDetails.getProduct().getSale_total()+"人已付款");
            int is_yf=productDetails.getIs_yf();
            // An is_yf of 0 hides the free-shipping row; any other value shows it with the
            // threshold from getYf_top.
            if(is_yf==0){
                ll_free.setVisibility(View.GONE);
            }else{
                ll_free.setVisibility(View.VISIBLE);
                tv_free_delivery.setText("满"+productDetails.getYf_top()+"元免邮");
            }
            List<ProductPro> list=productDetails.getRecoms();
            // An empty or missing list hides the section but leaves mList as it was.
            if(list==null || list.size()<=0){
                ll_recommend.setVisibility(View.GONE);
            }else{
                mList.clear();
                mList.addAll(list);
            }

            mAdapter.notifyDataSetChanged();

            GoodsDetailsFragment goodsDetailsFragment=new GoodsDetailsFragment();
            Bundle detailsBundle=new Bundle();
            if(productDetails!=null){
                detailsBundle.putString("content_url",productDetails.getProduct().getContent_url());
                // Both fragments share this bundle: the content URL, the product id as a string,
                // and type 1.
                detailsBundle.putString("id",goods_id+"");
                detailsBundle.putInt("type",1);
            }

            goodsDetailsFragment.setArguments(detailsBundle);
            fragments.add(goodsDetailsFragment);

            GoodsAppriseFragment goodsAppriseFragment=new GoodsAppriseFragment();

            goodsAppriseFragment.setArguments(detailsBundle);
            fragments.add(goodsAppriseFragment);

            // A new adapter is built each time so the pager picks up the rebuilt fragment list,
            // and page 0 becomes the header's scroll container at once.
            viewPagerOneAdapter=new ViewPagerTwoAdapter(getSupportFragmentManager(),fragments);
            viewPager.setAdapter(viewPagerOneAdapter);
            scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        }else if(PresenterUtil.ADD_CART_CODE==code){
            // The summary supplies the picture, price and stock for the quantity dialog. The
            // chosen count is posted with the summary's id rather than goods_id, so adding a
            // recommendation uses that item's own id.
            CartPro cartPro= (CartPro) baseBean;
            if(cartPro!=null){
                String price=cartPro.getPrice();
                String goods_img=cartPro.getPic();
                final int id=cartPro.getId();
                int sku=cartPro.getStorage();
                addShoppingCarDialog=new AddShoppingCarDialog(mContext,goods_img,price,sku);
                addShoppingCarDialog.setAnimationEnable(true);
                addShoppingCarDialog.setAddCartClick(new AddShoppingCarDialog.AddCartClick() {
                    @Override
                    public void addCar(int count) {
                        // Posts the add, then closes the dialog; the result comes back under
                        // ADD_CART_SURE_CODE.
                        addShopCart(id,count);
                        addShoppingCarDialog.dismiss();
                    }
                });
                addShoppingCarDialog.show();
            }
        }else if(PresenterUtil.ADD_CART_SURE_CODE==code){
            // After a confirmed add, getData refreshes the badge, and the cart opens only when
            // is_buy is 1, for example after tapping buy.
            ToastUtil.TextToast(mContext,"添加购物车成功");
            addShoppingCarDialog.dismiss();
            getData();
            if(is_buy==1){
                Intent intent=new Intent(mContext,MyCartActivity.class);
                intent.putExtra("ORDER_TYPE",order_type);
                startActivity(intent);
            }
        }else if(PresenterUtil.GET_INDEX_CODE==code){
            // This local shadows the field, so a badge refresh leaves the stored details used by
            // share unchanged.
            ProductDetails productDetails= (ProductDetails) baseBean;
            int cart_num=productDetails.getCart_num();
            tv_car_number.setText(String.valueOf(cart_num));
        }
    }



    @Override
    public void showErrorInfo(int code, String error) {

    }

    @Override
    public void showProcess(boolean show) {
        // Whatever the value of show, the loading dialog is dismissed and the loading cover
        // hidden; the null check covers calls made after the views are cleared.
        DialogUtil.DismissDialogLiading();
        if(loading_layout!=null){
            loading_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams httpParams=new HttpParams();
        // This uses the same endpoint and type as getData. Only the request code differs, and that
        // code decides whether the whole page is rebuilt or only the badge.
        httpParams.put("id",goods_id);
        TypeReference<ProductDetails> typeReference =new TypeReference<ProductDetails>(){};
        mPresenter.queryGetHttpData(httpParams,typeReference.getType(), "http://www.shop.example/api/shop/detail",PresenterUtil.GET_GOODS_DETAILS_CODE);
    }

    // Reloads the details only to refresh the cart count
    private void getData() {
        HttpParams httpParams=new HttpParams();
        httpParams.put("id",goods_id);
        TypeReference<ProductDetails> typeReference =new TypeReference<ProductDetails>(){};
        mPresenter.queryGetHttpData(httpParams,typeReference.getType(), "http://www.shop.example/api/shop/detail",PresenterUtil.GET_INDEX_CODE);
    }



    private void addShopCart(int id, int count) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String,String> params = new HashMap<>();
        // Values are sent as strings in a POST form, and the response is parsed as CartNum, which
        // the success branch does not read.
        params.put("pid",id+"");
        params.put("num",count+"");
        TypeReference<CartNum> typeReference =new TypeReference<CartNum>(){};
        mPresenter.queryPostHttpData(params, typeReference.getType(), "http://www.shop.example/api/shop/add_cart", PresenterUtil.ADD_CART_SURE_CODE);
    }
    private void addShopCartDetails(int id) {
        // Shows the loading dialog that showProcess later dismisses; the answer arrives under
        // ADD_CART_CODE.
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        params.put("id",id);
        TypeReference<CartPro> typeReference =new TypeReference<CartPro>(){};
        mPresenter.queryGetHttpData(params, typeReference.getType(), "http://www.shop.example/api/shop/simple", PresenterUtil.ADD_CART_CODE);
    }

    private void setTopBannerView() {
        // Each page holder is a new NetworkImageHolderView over the current mBannerInfo, with two
        // indicator drawables centered horizontally.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, mBannerInfo).setPageIndicator(new int[]{R.mipmap.banner2, R.mipmap.banner1})
                .setPageIndicatorAlign(HomeConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Banner taps are accepted but do nothing.
        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

    }



}
