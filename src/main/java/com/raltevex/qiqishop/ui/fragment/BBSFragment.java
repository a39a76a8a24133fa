/*
 * Builds the community shopping screen: a banner, a horizontal category strip, two tab pages of
 * shared and rented goods, and a list of nearby shops. initData creates the lists and adapters
 * that the presenter callbacks later fill. setListener wires clicks, pull refresh, the tab and
 * pager sync, and keyboard search. onResume fires two requests through mPresenter. The share-index
 * response comes back in responseObjSuc under GET_SHARE_CODE and refreshes the banner, categories
 * and pager fragments, while the shop list comes back in responseListSuc under GET_STORE_CODE. A
 * scanned code that passes the link checks opens registration.
 */
package com.raltevex.qiqishop.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.HomeConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.base.BaseFragment;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.LocationData;
import com.raltevex.qiqishop.model.entity.TabBean;
import com.raltevex.qiqishop.model.entity.home.community.StorePro;
import com.raltevex.qiqishop.model.entity.home.index.BannerPro;
import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.model.entity.home.share.RecomOnePro;
import com.raltevex.qiqishop.model.entity.home.share.SharePro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.ViewPagerAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.community.StoreListAdapter;
import com.raltevex.qiqishop.ui.activity.adapter.shop.ShopItemListAdapter;
import com.raltevex.qiqishop.ui.activity.home.community.CommunityShopActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ShareGoodsLineActivity;
import com.raltevex.qiqishop.ui.activity.home.community.ShopDetailsActivity;
import com.raltevex.qiqishop.ui.activity.home.personal.MyCartActivity;
import com.raltevex.qiqishop.ui.activity.user.RegistActivity;
import com.raltevex.qiqishop.ui.activity.web.SysetmWebActivity;
import com.raltevex.qiqishop.ui.fragment.community.RentGoodsFragment;
import com.raltevex.qiqishop.ui.fragment.community.ShareGoodsFragment;
import com.raltevex.qiqishop.utils.NetworkImageHolderView;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.raltevex.qiqishop.view.WrapContentHeightViewPager;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class BBSFragment extends BaseFragment implements IHomeContentContract.View {
    private FragmentActivity mContext;
    /**
     * Assigned only through setPresenter; both request methods dereference it, so it must be set
     * before onResume triggers getData.
     */
    private IHomeContentContract.Presenter mPresenter;
    @BindView(R.id.convenientBanner)
    HomeConvenientBanner convenientBanner;

    @BindView(R.id.title_tab)
    CommonTabLayout title_tab;
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager viewpager;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ArrayList<CustomTabEntity> tabList;
    private String[] titles;

    /**
     * Rebuilt on each share-index response, with the share page at index 0 and the rent page at
     * index 1, matching the order of titles.
     */
    private ArrayList<Fragment> fragmentList;
    private ViewPagerAdapter viewPagerAdapter;

    @BindView(R.id.tv_car_number)
    TextView tv_car_number;

    /**************************分类***********************************/
    private List<CatePro> catePros;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private ShopItemListAdapter mShopItemListAdapter;

    @BindView(R.id.store_recyclerview)
    RecyclerView store_recyclerview;
    private StoreListAdapter mStoreListAdapter;
    private List<StorePro> mStores;

    /**
     * Backs the banner pages; banner clicks index into it by position, so it has to be the list
     * passed to setPages.
     */
    private List<BannerPro> mBannerInfo;

    private List<RecomOnePro> recoms1;
    private List<RecomOnePro> recoms2;

    @BindView(R.id.tv_shop)
    TextView tv_shop;

    @BindView(R.id.img_cart)
    ImageView img_cart;
    @BindView(R.id.img_code)
    ImageView img_code;
  @BindView(R.id.loading_layout)
  FrameLayout loading_layout;
  @BindView(R.id.nest)
  NestedScrollView nest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All BindView fields are filled from fragment_share_community here, so they are usable
        // only after this returns.
        View view = inflater.inflate(R.layout.fragment_share_community, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // The presenter object is not kept from this call; mPresenter is filled in only by
        // setPresenter.
        new ContentPresenterImp(mContext, this);

      // These lists are created once and afterwards only cleared and refilled, so the instances
      // handed to setList and read by click handlers stay the same objects.
      catePros = new ArrayList<>();
      mBannerInfo = new ArrayList<>();
      mStores = new ArrayList<>();
      recoms1 = new ArrayList<>();
      recoms2 = new ArrayList<>();

        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        mStoreListAdapter = new StoreListAdapter();

      titles = new String[]{
              "共享商品", "租赁商品"};
      // One tab per title, in the same order as the pager fragments added in responseObjSuc.
      for (int i = 0; i < titles.length; i++) {
          tabList.add(new TabBean(titles[i]));
      }
      title_tab.setTabData(tabList);
      // Tab selection drives the pager, and the pager listener in setListener drives the tab back,
      // so both stay on the same index.
      title_tab.setOnTabSelectListener(new OnTabSelectListener() {
          @Override
          public void onTabSelect(int position) {
            viewpager.setCurrentItem(position);
          }

          @Override
          public void onTabReselect(int position) {

          }
      });


        //分类图标管理
        mShopItemListAdapter = new ShopItemListAdapter();

        mShopItemListAdapter.setList(catePros);
        // A one-row grid set to horizontal lays the categories out as a single sideways strip.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 1);
        linearLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);

        //设置布局管理器
        recycler_view.setLayoutManager(linearLayoutManager);

        //设置适配器
        recycler_view.setAdapter(mShopItemListAdapter);

        //解决嵌套滑动问题
        recycler_view.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes do not resize the view itself.
        recycler_view.setHasFixedSize(true);

        mShopItemListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes catePros, the list given to the adapter. Appending an empty string
                // turns the id into text, so an id of 12 is sent as "12".
                CatePro catePro=catePros.get(pos);
                Intent intent=new Intent(mContext, CommunityShopActivity.class);
                intent.putExtra("INTENT_REQUEST_CODE_TYPE_ID", catePro.getId()+"");
                intent.putExtra("INTENT_REQUEST_CODT_TITLE",catePro.getName());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {
            }
        });

        mStoreListAdapter.setList(mStores);
        // A one-column grid, which gives a plain vertical list of shops.
        GridLayoutManager oneMgr = new GridLayoutManager(mContext, 1);

        store_recyclerview.setItemAnimator(new DefaultItemAnimator());
        //设置布局管理器
        store_recyclerview.setLayoutManager(oneMgr);

        //解决嵌套滑动问题
        store_recyclerview.setNestedScrollingEnabled(false);
        store_recyclerview.setHasFixedSize(true);

        //设置适配器
        store_recyclerview.setAdapter(mStoreListAdapter);

        mStoreListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent=new Intent(mContext, ShopDetailsActivity.class);
                intent.putExtra("SHOP_ID", mStores.get(pos).getId());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {
            }
        });

      //获取购物车中商品数量
      String carnumber = UserDataUtil.getGoodsCarNumber(mContext);
      // The count is shown only when one is stored, though setListener then hides both the badge
      // and the cart icon.
      if (!TextUtils.isEmpty(carnumber)) {
        tv_car_number.setText(carnumber);
      }
    }

    @Override
    protected void setListener() {
        iv_search.setOnClickListener(this);

        // With the cart icon gone, the img_cart case in onClick can only run if something makes
        // the icon visible again.
        img_cart.setVisibility(View.GONE);
        tv_car_number.setVisibility(View.GONE);
        img_cart.setOnClickListener(this);
        img_code.setOnClickListener(this);

      refreshLayout.setOnRefreshListener(new OnRefreshListener() {
        @Override
        public void onRefresh( RefreshLayout refreshlayout) {
          // A pull refresh reloads only the share index, not the shop list, and returns the pager
          // and tabs to the first page.
          startHtppDtata();
          viewpager.setCurrentItem(0);
          title_tab.setCurrentTab(0);
        }
      });
      refreshLayout.setEnableLoadmore(false);

      viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
          // Keeps the tab strip in step when the user swipes the pager.
          title_tab.setCurrentTab(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
      });

     //键盘搜索监听
      et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // Only the search action is handled. Returning true consumes it, while false for any
          // other action leaves the default editor handling.
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchCode = v.getText().toString();
            // Empty input shows a prompt toast and consumes the action without opening search or
            // closing the keyboard.
            if (TextUtils.isEmpty(searchCode)) {
              ToastUtil.TextToast(mContext, "请输入");
              return true;
            }
            Intent intent = new Intent(mContext, ShareGoodsLineActivity.class);
            intent.putExtra("INTENT_REQUEST_COD_SEARCHTITLE", searchCode);
            startActivity(intent);
            //关闭键盘
            closeKeyWord();
            return true;
          }
          return false;
        }
      });
    }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads both data sets each time the fragment resumes, including the first time it is shown.
    getData();
  }

  /**
   * Starts the share-index and shop-list requests and resets the pager and tabs to page 0; the
   * answers arrive later in responseObjSuc and responseListSuc.
   */
  public void getData(){
    startHtppDtata();
    getShopList();

    viewpager.setCurrentItem(0);
    title_tab.setCurrentTab(0);

  }

    @Override
    protected void onClick(int id) {
        // One Intent is built up front; only the search and cart cases give it a target.
        Intent intent = new Intent();

        switch (id) {
            case R.id.iv_search:
                String searchCode = et_search.getText().toString();
                // Same empty check as the keyboard search, but the keyboard is not closed on this
                // path.
                if (TextUtils.isEmpty(searchCode)) {
                    ToastUtil.TextToast(mContext, "请输入");
                    break;
                }
                intent.setClass(mContext, ShareGoodsLineActivity.class);
                intent.putExtra("INTENT_REQUEST_COD_SEARCHTITLE", searchCode);
                startActivity(intent);
                break;
            case R.id.img_code:
                // Camera permission is requested first. The scanner starts only once it is
                // granted, and a denial does nothing.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        final Intent codeIntent = new Intent(mContext, CaptureActivity.class);
                        // Starting from the fragment routes the result to this fragment's
                        // onActivityResult, where request code 700 identifies the scan.
                        BBSFragment.this.startActivityForResult(codeIntent, 700);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
                break;
            case R.id.img_cart:
                intent.setClass(mContext, MyCartActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores anything other than a successful result for the scan started with 700.
        if (data == null || requestCode != 700 || resultCode != Activity.RESULT_OK)
            return;
        // The decoded text is read from the "result" extra.
        String result = data.getExtras().getString("result");
            // Text that starts with "http", which includes "https", counts as a link. Anything
            // else gets the invalid-code toast.
            if (result.startsWith("http")|result.startsWith("https")){
                // The link is accepted if "usid" appears anywhere in it, even inside a longer
                // segment.
                if(result.contains("usid")){
                String[] url=result.split("/");
                String uid=null;
                // the invite id is the path segment following "usid"
                for (int i = 0; i < url.length; i++) {
                        // For example, a path ending in "/usid/42" splits into segments ending
                        // "usid", "42", so uid becomes "42". If "usid" is the last segment or only
                        // part of a longer one, uid stays null. With several matches, the last one
                        // wins.
                        if (url[i].equals("usid") && i + 1 < url.length) {
                            uid = url[i + 1];
                        }
                }
                // Registration opens even when uid is still null, in which case CODE_URL carries
                // null.
                Intent intent = new Intent(mContext, RegistActivity.class);
                intent.putExtra("CODE_URL", uid);
                startActivity(intent);
            }else{
                ToastUtil.TextToast(mContext, "无效二维码");
            }
        }else {
                ToastUtil.TextToast(mContext, "无效二维码");
      }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Other codes are ignored here; the share index is handled in responseObjSuc.
        if (PresenterUtil.GET_STORE_CODE == code) {
            // The helper turns the bean list into the store entries that mStores holds.
            ObjectToInfoUtil objList = new ObjectToInfoUtil<StorePro>();
          List list = objList.getList(baseBean);
          // Clearing first makes each response replace the shown shops instead of appending to
          // them.
          mStores.clear();
            if (list.size() > 0) {
                mStores.addAll(list);
            }
            mStoreListAdapter.notifyDataSetChanged();
          // With no shops, tv_shop is shown in place of the list; otherwise the list is shown and
          // tv_shop is hidden.
          if (mStores.size()==0){
            tv_shop.setVisibility(View.VISIBLE);
            store_recyclerview.setVisibility(View.GONE);
          } else {
            tv_shop.setVisibility(View.GONE);
            store_recyclerview.setVisibility(View.VISIBLE);
          }
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Only the share-index code is handled here.
        if (PresenterUtil.GET_SHARE_CODE == code) {
            // The old pages are dropped first; new ones are added below only when sharePro is
            // non-null.
            fragmentList.clear();
            SharePro sharePro=(SharePro) baseBean;
          if (sharePro != null) {
            List<BannerPro> banners = sharePro.getBanners();
            List<CatePro> cates = sharePro.getCates();
            List<RecomOnePro> recomOnes = sharePro.getRecoms1();
            List<RecomOnePro> recomTwos = sharePro.getRecoms2();
            // All four lists are cleared, so a section missing from the response ends up empty.
            // The banner itself is rebuilt only when new banners arrive.
            mBannerInfo.clear();
            catePros.clear();
            recoms1.clear();
            recoms2.clear();
            if (banners != null && banners.size() > 0) {
              mBannerInfo.addAll(banners);
              setTopBannerView();
            }
            if (cates != null && cates.size() > 0) {
              catePros.addAll(cates);
            }
            if (recomOnes != null && recomOnes.size() > 0) {
              recoms1.addAll(recomOnes);
            }
            if (recomTwos != null && recomTwos.size() > 0) {
              recoms2.addAll(recomTwos);
            }
            // Only the category adapter is notified; catePros is the same list it was given in
            // initData.
            mShopItemListAdapter.notifyDataSetChanged();
            ShareGoodsFragment shareGoodsFragment = new ShareGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("sharePro", sharePro);
            shareGoodsFragment.setArguments(bundle);
            fragmentList.add(shareGoodsFragment);


            RentGoodsFragment rentGoodsFragment = new RentGoodsFragment();
            // The rent page reuses the same Bundle, so both fragments receive the whole SharePro
            // under "sharePro".
            rentGoodsFragment.setArguments(bundle);
            fragmentList.add(rentGoodsFragment);

            // A new adapter over the rebuilt list is set on every response, replacing the pager's
            // pages.
            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
            viewpager.setAdapter(viewPagerAdapter);
          }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
    }

    @Override
    public void showProcess(boolean isShow) {
      // isShow is not read. Every call ends the refresh animation, hides the loading overlay and
      // shows the content. The null check covers calls that arrive while the views are not bound.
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
    public void startHtppDtata() {
        // The share index is requested with no parameters.
        HttpParams params = new HttpParams();

        // The anonymous subclass captures SharePro as a generic type. getType passes it to the
        // presenter so the response can be parsed into that type.
        TypeReference<SharePro> typeReference=new TypeReference<SharePro>(){
        };
        // Answered in responseObjSuc with GET_SHARE_CODE.
        mPresenter.queryGetHttpData(params,typeReference.getType(),"https://www.shop.example/api/share/index",PresenterUtil.GET_SHARE_CODE);
    }

    /**
     * 初始化顶部轮播广告
     */
    private void setTopBannerView() {
        // Shows mBannerInfo as NetworkImageHolderView pages, with the two mipmap images as the
        // page indicator, centred horizontally.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, mBannerInfo).setPageIndicator(new int[]{R.mipmap.banner2, R.mipmap.banner1}).setPageIndicatorAlign(HomeConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mBannerInfo, the same list passed to setPages.
                BannerPro bannerPro=mBannerInfo.get(position);
                String url=bannerPro.getUrl();
                // A banner without a url does nothing. Otherwise the url opens in
                // SysetmWebActivity, which gets no title extra.
                if(!TextUtils.isEmpty(url)){
                    Intent intent=new Intent(mContext, SysetmWebActivity.class);
                    intent.putExtra("url",url);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 查询店铺
     */
    private void getShopList() {
        // Location is optional; without stored location data the lng and lat parameters are left
        // out.
        LocationData locationData = UserDataUtil.getLocationData(mContext);
        HttpParams params = new HttpParams();
        // Always asks for the first page, with an empty category filter.
        params.put("page", "1");
        params.put("cate_id", "");
        if (locationData != null) {
            params.put("lng", locationData.getLongitude());
            params.put("lat", locationData.getLatitude());
        }

        TypeReference<List<StorePro>> typeReference=new TypeReference<List<StorePro>>(){
        };
        // Answered in responseListSuc with GET_STORE_CODE and parsed as a list of StorePro.
        mPresenter.queryGetListHttpData(params,typeReference.getType(),"https://www.shop.example/api/share/getcshop",PresenterUtil.GET_STORE_CODE);
    }
}
