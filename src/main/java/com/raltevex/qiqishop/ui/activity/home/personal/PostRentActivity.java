/*
 * Collects a rental listing (title, description, category, daily price, end date, address, score
 * ratio and up to nine images) and posts it through the presenter. Each picked image is compressed
 * and uploaded at once. The upload reply in responseObjSuc adds a preview entry to mList and the
 * returned path to mImageUidList, which postInfoMethod later sends as the image list. Category and
 * ratio options come from the PostShareDetails intent extra, read in initData before any dialog
 * can open. The dialog and picker callbacks write their values into TextViews, and the post button
 * reads them back and checks them in a fixed order before sending.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.TimePickerView;
import com.common.library.base.BaseBean;
import com.common.library.utils.DialogUtil;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.application.MainAppApplication;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.ImgPro;
import com.raltevex.qiqishop.model.entity.PhotoSendPo;
import com.raltevex.qiqishop.model.entity.home.index.CatePro;
import com.raltevex.qiqishop.model.entity.home.personal.PostRentRequestBean;
import com.raltevex.qiqishop.model.entity.home.personal.ScorePerPro;
import com.raltevex.qiqishop.model.entity.home.share.PostShareDetails;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.UploadImgGridAdapter;
import com.raltevex.qiqishop.utils.DayPriceDialog;
import com.raltevex.qiqishop.utils.PostAddressDialog;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.ShopCateDialog;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.nanchen.compresshelper.CompressHelper;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布租赁
 */

public class PostRentActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    public static final String INTENT_CODE_POST_TYPE_LIST = "INTENT_CODE_POST_TYPE_LIST";

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Grid entries for the adapter. It starts with only the add tile, and each upload is inserted
     * at index 0, so the tile stays last and the images run newest first.
     */
    private ArrayList<PhotoSendPo> mList;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_cate)
    TextView tv_cate;

    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.tv_day_price)
    TextView tv_day_price;

    @BindView(R.id.tv_date_time)
    TextView tv_date_time;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_scoreper)
    TextView tv_scoreper;

    @BindView(R.id.tv_post_btn)
    TextView tv_post_btn;

    //服务器返回的图片地址
    private String img_url;
    private UploadImgGridAdapter mAdapter;
    /**
     * Single-select picker config with request code 200, which onActivityResult matches. It shares
     * memoPathList, which is cleared before each open.
     */
    private ImageConfig memoImageConfig;
    private ArrayList<String> memoPathList;
    private String imgPath;

    /**
     * Stays null until a category is picked in the tv_cate dialog, so the post check on it fails
     * until then.
     */
    private String cate_id;
    private List<CatePro> catePros;
    /**
     * Score ratio options labelled like "5%", built in initData. The list is empty when no
     * PostShareDetails was passed.
     */
    private List<CatePro> pers;

    private ShopCateDialog shopCateDialog;
    private DayPriceDialog dayPriceDialog;
    private PostAddressDialog postAddressDialog;
    private TimePickerView agePickerView;
    /**
     * Read from the intent extra "PostShareDetails" and may be null. When it is null, the category
     * dialog does not open.
     */
    private PostShareDetails postShareDetails;
    /**
     * Server paths from each upload reply, oldest first, sent as the listing's images.
     */
    private List<String> mImageUidList;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_post_rent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        tv_pagetitle.setText("发布租赁");
        tv_pagetitle.setVisibility(View.VISIBLE);
        // The instance is not kept here; mPresenter is assigned only in setPresenter, and
        // uploadImg and postInfoMethod both call through it.
        new ContentPresenterImp(mContext,this);
        mList = new ArrayList<>();
        pers = new ArrayList<>();
        postShareDetails = (PostShareDetails) getIntent().getSerializableExtra("PostShareDetails");
        mImageUidList = new ArrayList<>();
        memoPathList = new ArrayList<>();
        catePros = new ArrayList<>();
        dayPriceDialog = new DayPriceDialog(mContext);
        dayPriceDialog.setAnimationEnable(true);

        postAddressDialog = new PostAddressDialog(mContext);
        postAddressDialog.setAnimationEnable(true);

        //备忘录
        memoImageConfig = MainAppApplication.getInstance().getImageBuilder()
                .pathList(memoPathList)
                .requestCode(200)
                .singleSelect()
                .build();

        //图片预览
        PhotoSendPo photoSendPo = new PhotoSendPo();
        // Seeds mList with the add tile, flagged as the default image with an empty path. It is
        // counted in every size check below.
        photoSendPo.setIsdeftimage(true);
        photoSendPo.setmImagePatch("");
        mList.add(photoSendPo);
        mAdapter = new UploadImgGridAdapter(mContext);
        mAdapter.setList(mList);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnSearchListener(new UploadImgGridAdapter.OnSearchListener() {
            @Override
            public void onItemClick() {
                // Storage read and camera are requested together. The picker opens only in
                // onGranted, and a denial does nothing.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE
                                        , Manifest.permission.CAMERA
                                )
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // The add tile counts toward the size, so below 10 means at most
                                // eight images are present and one more may be added. For example,
                                // nine uploads make the size 10 and show the toast instead.
                                if (mList.size()<10){
                                    memoPathList.clear();
                                    ImageSelector.open(PostRentActivity.this, memoImageConfig);
                                }else {
                                    ToastUtil.TextToast(mContext,"最多允许上传9张图片！");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
            }

            @Override
            public void hideAddImage(int id) {

            }

            @Override
            public void onRemove(int id) {
                // The guard only stops removal from an empty list. id is the grid position, newest
                // first, while mImageUidList is oldest first.
                if (mImageUidList.size() > 0){
                    mImageUidList.remove(mImageUidList.size() - 1 - id);
                }
            }
        });

        // Date-only picker whose accepted choice fills tv_date_time as the listing end date.
        agePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //设置不循环显示
        agePickerView.setCyclic(false);
        //监听确定选择按钮
        agePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date dateChoice) {
                //在此处获取日期选择控件的日期信息
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
                long timeNow = System.currentTimeMillis();
                Date dateNow = new Date(timeNow);
                int com = dateChoice.compareTo(dateNow);
                String timeChoice = simpleDateFormat.format(dateChoice);
                String timeNowStr = simpleDateFormat.format(dateNow);
                // Rejects a choice earlier than the current instant (com < 0). It also rejects one
                // that formats to today's yyyy-MM-dd even if later in the day, so only a later
                // calendar day is accepted. Picking today shows the toast, and picking tomorrow
                // writes tomorrow's date.
                if (!(com>=0) || timeChoice.equals(timeNowStr)){
                    ToastUtil.TextToast(mContext,"时间应该大于当天");
                }else {
                    tv_date_time.setText(timeChoice);
                }
            }
        });

        // Without the extra, catePros and pers both stay empty.
        if (postShareDetails != null){
            List<CatePro> cates = postShareDetails.getCates();
            // A null or empty category list leaves catePros unchanged.
            if (cates != null && cates.size()>0){
                catePros.clear();
                catePros.addAll(cates);
            }
            // Both limits are parsed as decimal text; Integer.valueOf throws NumberFormatException
            // if either is not a number.
            int per_max = Integer.valueOf(postShareDetails.getPer_max());
            int per_min = Integer.valueOf(postShareDetails.getPer_min());
            pers.clear();
            // The upper bound is exclusive: per_min 5 and per_max 10 give the five options "5%" to
            // "9%". A per_max at or below per_min gives none.
            for (int i=per_min;i<per_max;i++){
                CatePro catePro = new CatePro();
                catePro.setName(i+"%");
                pers.add(catePro);
            }
        }
    }

    @Override
    protected void setListener() {
        // Each view gets this activity as its listener, and onClick(int) switches on these same
        // ids.
        tv_post_btn.setOnClickListener(this);
        tv_cate.setOnClickListener(this);
        tv_day_price.setOnClickListener(this);
        tv_date_time.setOnClickListener(this);
        tv_scoreper.setOnClickListener(this);
        tv_address.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_address:
                //发布地址
                postAddressDialog.show();
                // The callback is set again on every click and replaces the previous one. The
                // confirmed text goes straight into tv_address, which the post check reads back.
                postAddressDialog.setItemClick(new PostAddressDialog.ItemClick() {
                    @Override
                    public void sureBtn(String ress) {
                        tv_address.setText(ress);
                    }
                });

                break;
            case R.id.tv_day_price:
                //日租价格
                dayPriceDialog.show();
                dayPriceDialog.setItemClick(new DayPriceDialog.ItemClick() {
                    @Override
                    public void sureBtn(String price) {
                        // The "¥" prefix is stripped again when posting, so the label must carry
                        // exactly this prefix.
                        tv_day_price.setText("¥"+price);
                    }
                });

                break;
            case R.id.tv_cate:
                //商品分类
                if (postShareDetails != null){
                    // A new dialog is built over catePros on each click. Its callback is the only
                    // place cate_id is set, using the picked id.
                    shopCateDialog = new ShopCateDialog(mContext,catePros);
                    shopCateDialog.setAnimationEnable(true);
                    shopCateDialog.show();
                    shopCateDialog.setShopCateOnclick(new ShopCateDialog.ShopCateOnclick() {
                        @Override
                        public void getShopCate(int id, String name) {
                            tv_cate.setText(name);
                            cate_id = String.valueOf(id);
                            shopCateDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_date_time:
                //选择时间
                agePickerView.show();
                break;
            case R.id.tv_scoreper:
                //积分比例
                if (pers != null){
                    shopCateDialog = new ShopCateDialog(mContext,pers);
                    shopCateDialog.setAnimationEnable(true);
                    shopCateDialog.show();
                    shopCateDialog.setShopCateOnclick(new ShopCateDialog.ShopCateOnclick() {
                        @Override
                        public void getShopCate(int id, String name) {
                            // The chosen label, percent sign included, is read back from this view
                            // and posted as the ratio.
                            tv_scoreper.setText(name);
                            shopCateDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_post_btn:
                // trim drops outer whitespace and replace removes every inner space, so "my bike"
                // is sent as "mybike".
                String content_shop = et_content.getText().toString().trim().replace(" ","");
                String title = et_title.getText().toString().trim().replace(" ","");
                // Removes the "¥" added by the price dialog, so "¥30" is sent as "30".
                String day_price = tv_day_price.getText().toString().replace("¥","");
                String date_time = tv_date_time.getText().toString();
                String address = tv_address.getText().toString();
                String per = tv_scoreper.getText().toString();

                // mList always holds the add tile, so a size of one means no image was
                // uploaded.
                if (TextUtils.isEmpty(content_shop) && mList.size()<=1){
                    ToastUtil.TextToast(mContext,"请输入商品描述");
                    return;
                }
                // Checks run in this order and stop at the first failure with its toast. The
                // description may be left empty once at least one image has been uploaded.
                if (TextUtils.isEmpty(title)){
                    ToastUtil.TextToast(mContext,"请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(cate_id)){
                    ToastUtil.TextToast(mContext,"请选择商品分类");
                    return;
                }
                if (TextUtils.isEmpty(day_price)){
                    ToastUtil.TextToast(mContext,"请填写日租价格");
                    return;
                }
                // tv_date_time is only filled by the picker after the later-day check passes.
                if (TextUtils.isEmpty(date_time)){
                    ToastUtil.TextToast(mContext,"请选择截止日期");
                    return;
                }
                if (TextUtils.isEmpty(address)){
                    ToastUtil.TextToast(mContext,"请填写地址");
                    return;
                }
                if (TextUtils.isEmpty(per)){
                    ToastUtil.TextToast(mContext,"请选择积分比例");
                    return;
                }

                // Arguments are passed in a different order than they were read; postInfoMethod
                // maps each one to its bean field by name.
                postInfoMethod(title,content_shop,cate_id,per,day_price,date_time,address);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying data and request code 200 are handled. The picker is
        // single-select, so only the first path is used.
        if (data != null && requestCode == 200)
        {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList != null){
                imgPath = pathList.get(0);

                File oldFile = new File(imgPath);
                // The compressed copy is uploaded, not the picked file, and the reply arrives in
                // responseObjSuc under UPLOAD_FILE_CODE.
                File compreFile = CompressHelper.getDefault(mContext).compressToFile(oldFile);
                uploadImg(compreFile);
            }
        }
    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the loading dialog whatever show is, closing the one opened by uploadImg or
        // postInfoMethod.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Each upload reply adds one entry at the front of mList and appends one path to
        // mImageUidList. This keeps the two lists the same length apart from the add tile.
        if (PresenterUtil.UPLOAD_FILE_CODE == code){
            //上传图片回调
            ImgPro imgPro = (ImgPro) baseBean;
            img_url = imgPro.getPass();
            PhotoSendPo photoSendPo = new PhotoSendPo();
            photoSendPo.setmImagePatch(img_url);
            mList.add(0,photoSendPo);
            mAdapter.notifyDataSetChanged();
            mImageUidList.add(img_url);
        } else if (PresenterUtil.POST_RENT_CODE == code) {
            ToastUtil.TextToast(mContext,"发布成功");
            // Success closes the keyboard and finishes the activity, so the filled form is not
            // kept.
            closeKeyWord();
            finish();
        } else if (PresenterUtil.GET_SCORE_PER_CODE == code) {

        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    /**
     * 上传图片网络请求
     * @param imgFile
     */
    private void uploadImg(File imgFile){
        // Opens the loading dialog that showProcess later dismisses. The file is sent under the
        // parameter name "img".
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        params.put("img", imgFile);
        // The reply is parsed as ImgPro, and its getPass value becomes the stored image path.
        mPresenter.uploadHttpDtata(params,new TypeReference<ImgPro>(){}.getType(), "http://www.shop.example/api/user/uploadimg", PresenterUtil.UPLOAD_FILE_CODE);
    }

    /**
     * 发布租赁
     * @param title
     * @param content_shop
     * @param cate_id
     * @param per
     * @param day_price
     * @param date_time
     * @param address
     */
    private void postInfoMethod(String title,String content_shop,String cate_id,String per,String day_price,String date_time,String address){
        DialogUtil.ShowDialogLiading(mContext, false);
        PostRentRequestBean postRentRequestBean = new PostRentRequestBean();

        // The upload paths are sent in pick order, oldest first.
        postRentRequestBean.setImg(mImageUidList);
        postRentRequestBean.setName(title);
        postRentRequestBean.setContent(content_shop);
        postRentRequestBean.setCate_id(cate_id);
        postRentRequestBean.setAddress(address);
        postRentRequestBean.setEnd_time(date_time);
        postRentRequestBean.setScore_per(per);
        postRentRequestBean.setPrice(day_price);

        // The reply is parsed as ImgPro and routed under POST_RENT_CODE, where only the code is
        // used.
        mPresenter.queryPostBeanHttpData(postRentRequestBean,new TypeReference<ImgPro>(){}.getType(), "http://www.shop.example/api/user/frentup", PresenterUtil.POST_RENT_CODE);
    }

    /**
     * 获取商品分类
     */
    private void getShopCates(){
        HttpParams params = new HttpParams();
        // Requests the shop categories parsed as a List of CatePro and tagged GET_SHOP_CATE_CODE.
        mPresenter.queryGetListHttpData(params,new TypeReference<List<CatePro>>(){}.getType(), "http://www.shop.example/api/other/getShopCates", PresenterUtil.GET_SHOP_CATE_CODE);
    }

    private void getScorePer(){
        HttpParams params = new HttpParams();
        // Requests the score ratio as a ScorePerPro, tagged GET_SCORE_PER_CODE for responseObjSuc.
        mPresenter.queryGetHttpData(params,new TypeReference<ScorePerPro>(){}.getType(), "http://www.shop.example/api/other/sharescoreper", PresenterUtil.GET_SCORE_PER_CODE);
    }
}
