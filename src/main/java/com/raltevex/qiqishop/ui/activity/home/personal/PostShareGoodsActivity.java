/*
 * Screen for publishing one shared item: the user fills in title, description, category,
 * condition, stock count, valuation and score percentage, and attaches up to nine images. initData
 * builds the image grid. It also builds the option lists that the selection dialogs show, taken
 * from a PostShareDetails passed in the Intent. Each chosen image is compressed and uploaded at
 * once, and the server path that comes back in responseObjSuc is added both to the grid and to
 * mImageUidList. The post button checks the fields in order and sends them, with the uploaded
 * paths, through the presenter. responseObjSuc tells the two replies apart by request code and
 * closes the screen after a successful post.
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
import com.raltevex.qiqishop.model.entity.home.personal.PostShareRequestBean;
import com.raltevex.qiqishop.model.entity.home.personal.ScorePerPro;
import com.raltevex.qiqishop.model.entity.home.share.PostShareDetails;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.UploadImgGridAdapter;
import com.raltevex.qiqishop.utils.AppraisementDialog;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.ShopCateDialog;
import com.raltevex.qiqishop.utils.ShopGoodsNumDialog;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.nanchen.compresshelper.CompressHelper;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 发布一条共享信息
 */
public class PostShareGoodsActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_post_btn)
    TextView tv_post_btn;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_cate)
    TextView tv_cate;
    @BindView(R.id.tv_appraisement)
    TextView tv_appraisement;
    @BindView(R.id.tv_old)
    TextView tv_old;
    @BindView(R.id.tv_scoreper)
    TextView tv_scoreper;
    @BindView(R.id.tv_cate_num)
    TextView tv_cate_num;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Context mContext;
    /**
     * Assigned only in setPresenter; every network call here goes through it, so it must be set
     * before any upload or post.
     */
    private IHomeContentContract.Presenter mPresenter;
    private AppraisementDialog appraisementDialog;
    private ShopCateDialog shopCateDialog;
    private ShopGoodsNumDialog shopGoodsNumDialog;
    /**
     * Option lists for the category, condition and score-percentage dialogs, filled in initData
     * from PostShareDetails and left empty when none was passed.
     */
    private List<CatePro> catePros;
    private List<CatePro> oldPros;
    private List<CatePro> pers;
    /**
     * Ids picked in the category and condition dialogs; they stay null until a choice is made, and
     * the post checks reject that.
     */
    private String cate_id;
    private String old_id;
    public static final String INTENT_CODE_POST_TYPE_LIST = "INTENT_CODE_POST_TYPE_LIST";
    private UploadImgGridAdapter mAdapter;
    /**
     * Grid items, newest upload first, with the add-image tile always last because uploads are
     * inserted at index 0.
     */
    private ArrayList<PhotoSendPo> mList;
    private ImageConfig memoImageConfig;
    /**
     * Path list given to the image selector config; it is emptied before each time the selector
     * opens.
     */
    private ArrayList<String> memoPathList;
    private String imgPath;
    private String img_url;
    /**
     * Server paths of uploaded images in upload order (oldest first), sent as the post's img list.
     */
    private List<String> mImageUidList;
    private String consultationId;
    /**
     * Options delivered in the Intent under "PostShareDetails"; may be null.
     */
    private PostShareDetails postShareDetails;

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_post_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.mContext = this;
        tv_pagetitle.setText("发布共享");
        tv_pagetitle.setVisibility(View.VISIBLE);
        // The presenter built here is not stored in a field; mPresenter comes only from
        // setPresenter.
        new ContentPresenterImp(mContext, PostShareGoodsActivity.this);
        catePros = new ArrayList<>();
        mList = new ArrayList<>();
        oldPros = new ArrayList<>();
        pers = new ArrayList<>();
        postShareDetails = (PostShareDetails) getIntent().getSerializableExtra("PostShareDetails");
        mImageUidList = new ArrayList<>();
        memoPathList = new ArrayList<>();

        appraisementDialog = new AppraisementDialog(mContext);
        appraisementDialog.setAnimationEnable(true);
        shopGoodsNumDialog = new ShopGoodsNumDialog(mContext);
        shopGoodsNumDialog.setAnimationEnable(true);
        // Request code 200 is the one onActivityResult checks; singleSelect means one image per
        // pick.
        memoImageConfig = MainAppApplication.getInstance().getImageBuilder()
                .pathList(memoPathList)
                .requestCode(200)
                .singleSelect()
                .build();
        // Placeholder add tile, with the default-image flag set and no path; it stays at the end
        // of mList.
        PhotoSendPo photoSendPo = new PhotoSendPo();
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
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // mList counts the add tile, so 10 entries mean 9 uploaded images; with 9
                        // uploads the size is 10 and the toast shows instead of the selector.
                        if (mList.size() < 10) {
                            memoPathList.clear();
                            ImageSelector.open(PostShareGoodsActivity.this, memoImageConfig);   // 开启图片选择器
                        } else {
                            ToastUtil.TextToast(mContext, "最多允许上传9张图片！");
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
                // mList is newest-first while mImageUidList is oldest-first, so position id is
                // mirrored: with uploads a, b, c the grid is [c, b, a, tile] and id 0 removes
                // index 3-1-0=2, which is c. The size check skips removal when nothing has been
                // uploaded.
                if (mImageUidList.size() > 0) {
                    mImageUidList.remove(mImageUidList.size() - 1 - id);
                }
            }
        });

        if (postShareDetails != null) {
            List<CatePro> list = postShareDetails.getCates();
            if (list != null && list.size() > 0) {
                catePros.clear();
                catePros.addAll(list);
            }
            List<CatePro> list2 = postShareDetails.getOlds();
            if (list2 != null && list2.size() > 0) {
                oldPros.clear();
                oldPros.addAll(list2);
            }
            // per_min and per_max must be numeric strings; the loop builds labels from min up to
            // max-1, so min 10 and max 13 give "10%", "11%", "12%".
            int max = Integer.valueOf(postShareDetails.getPer_max());
            int min = Integer.valueOf(postShareDetails.getPer_min());
            pers.clear();
            for (int i = min; i < max; i++) {
                CatePro pro = new CatePro();
                pro.setName(i + "%");
                pers.add(pro);
            }
        }
    }

    @Override
    protected void setListener() {
        tv_post_btn.setOnClickListener(this);
        tv_cate.setOnClickListener(this);
        tv_old.setOnClickListener(this);
        tv_appraisement.setOnClickListener(this);
        tv_scoreper.setOnClickListener(this);
        tv_cate_num.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_post_btn:
                // Spaces are removed everywhere, not only at the ends, so a title made only of
                // spaces counts as empty.
                String content = et_content.getText().toString().trim().replace(" ", "");
                String title = et_title.getText().toString().trim().replace(" ", "");
                String cate_num = tv_cate_num.getText().toString();
                // The valuation label carries the "¥" prefix written by the appraisement dialog;
                // it is stripped so only the entered amount is sent.
                String appraisement = tv_appraisement.getText().toString().replace("¥", "");
                String scoreper = tv_scoreper.getText().toString();
                // Checks run in this order and only the first failure is shown; the description
                // may be empty only when at least one image has been uploaded.
                if (TextUtils.isEmpty(content) && mImageUidList.size() == 0) {
                    ToastUtil.TextToast(mContext, "请输入商品描述");
                } else if (TextUtils.isEmpty(title)) {
                    ToastUtil.TextToast(mContext, "请输入标题");
                } else if (TextUtils.isEmpty(cate_id)) {
                    ToastUtil.TextToast(mContext, "请选择商品分类");
                } else if (TextUtils.isEmpty(old_id)) {
                    ToastUtil.TextToast(mContext, "请选择新旧程度");
                } else if (TextUtils.isEmpty(cate_num)) {
                    ToastUtil.TextToast(mContext, "请填写库存数量");
                } else if (TextUtils.isEmpty(appraisement)) {
                    ToastUtil.TextToast(mContext, "请填写商品估值");
                } else if (TextUtils.isEmpty(scoreper)) {
                    ToastUtil.TextToast(mContext, "请填写积分比例");
                } else {
                    // Arguments go in by position: cate_id becomes the request's cate_id, old_id
                    // its old_id, the score label (such as "12%") its score_per, the valuation its
                    // price and the stock count its storage.
                    postInfoMethod(title, content, cate_id, old_id, scoreper, appraisement, cate_num);
                }
                break;
            case R.id.tv_cate:
                // Each selection opens a new ShopCateDialog held in the shared shopCateDialog
                // field, and its callback dismisses it through that field.
                if (catePros != null) {
                    shopCateDialog = new ShopCateDialog(mContext, catePros);
                    shopCateDialog.setAnimationEnable(true);
                    shopCateDialog.show();
                    shopCateDialog.setShopCateOnclick(new ShopCateDialog.ShopCateOnclick() {
                        @Override
                        public void getShopCate(int id, String name) {
                            tv_cate.setText(name);
                            // The id from the dialog is kept as a string for the checks and the
                            // request; the name is only shown.
                            cate_id = String.valueOf(id);
                            shopCateDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_old:
                if (oldPros != null) {
                    shopCateDialog = new ShopCateDialog(mContext, oldPros);
                    shopCateDialog.setAnimationEnable(true);
                    shopCateDialog.show();
                    shopCateDialog.setShopCateOnclick(new ShopCateDialog.ShopCateOnclick() {
                        @Override
                        public void getShopCate(int id, String name) {
                            tv_old.setText(name);
                            old_id = String.valueOf(id);
                            shopCateDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_appraisement:
                appraisementDialog.show();
                // The listener is set again on each open of the same dialog and writes the amount
                // with a "¥" prefix that the post branch removes.
                appraisementDialog.setItemClick(new AppraisementDialog.ItemClick() {
                    @Override
                    public void sureBtn(String content) {
                        tv_appraisement.setText("¥" + content);
                        appraisementDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_scoreper:
                if (pers != null) {
                    shopCateDialog = new ShopCateDialog(mContext, pers);
                    shopCateDialog.setAnimationEnable(true);
                    shopCateDialog.show();
                    shopCateDialog.setShopCateOnclick(new ShopCateDialog.ShopCateOnclick() {
                        @Override
                        public void getShopCate(int id, String name) {
                            // Only the label such as "12%" is kept and later sent; the id from the
                            // dialog is not used.
                            tv_scoreper.setText(name);
                            shopCateDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_cate_num:
                shopGoodsNumDialog.show();
                shopGoodsNumDialog.setItemClick(new ShopGoodsNumDialog.ItemClick() {
                    @Override
                    public void sureBtn(String content) {
                        tv_cate_num.setText(content);
                        shopGoodsNumDialog.dismiss();
                    }
                });
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null Intent is ignored.
        if (intent != null) {
            if (requestCode == 200) {//图片选择器
                List<String> pathList = intent.getStringArrayListExtra("select_result");
                if (pathList != null) {
                    // Only the first path is used, as the selector is in single-select mode; the
                    // compressed copy, not the picked file, is what gets uploaded.
                    imgPath = pathList.get(0);
                    File oldFile = new File(imgPath);
                    File compreFile = CompressHelper.getDefault(mContext).compressToFile(oldFile);
                    uploadImg(compreFile);
                }
            }
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean pro, int code) {
        // Replies arrive here keyed by the request code given to the presenter call.
        if (PresenterUtil.UPLOAD_FILE_CODE == code) {
            ImgPro imgPro = (ImgPro) pro;
            // The server path from getPass is put at the front of the grid and appended to
            // mImageUidList, keeping the mirrored order that onRemove depends on.
            img_url = imgPro.getPass();
            PhotoSendPo photoSendPo = new PhotoSendPo();
            photoSendPo.setmImagePatch(img_url);
            mList.add(0, photoSendPo);
            mAdapter.notifyDataSetChanged();
            mImageUidList.add(img_url);
        } else if (PresenterUtil.POST_SHARE_CODE == code) {
            // After a successful post the keyboard is hidden and the screen closes.
            ToastUtil.TextToast(mContext, "发布成功");
            closeKeyWord();
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String message) {

    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the loading dialog opened by uploadImg or postInfoMethod, whatever the show
        // flag says.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Requests PostShareDetails from the share-upload endpoint with no parameters; the result
        // comes back under POST_SHARE_DATA_CODE.
        HttpParams params = new HttpParams();
        mPresenter.queryGetHttpData(params, new TypeReference<PostShareDetails>() {
                }.getType(), "http://www.shop.example/api/user/fshareup",
                PresenterUtil.POST_SHARE_DATA_CODE);
    }

    /**
     * 上传文件
     **/
    private void uploadImg(File imgPath) {
        // The loading dialog opened here is closed in showProcess.
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        // The compressed file goes in the "img" field; the reply is parsed as ImgPro and handled
        // under UPLOAD_FILE_CODE.
        params.put("img", imgPath);
        mPresenter.uploadHttpDtata(params, new TypeReference<ImgPro>() {
                }.getType(), "http://www.shop.example/api/user/uploadimg",
                PresenterUtil.UPLOAD_FILE_CODE);
    }


    /**
     * 发布一条信息
     **/
    private void postInfoMethod(String title, String desc, String type_id, String category_id, String con_type
            , String price, String phone_num) {
        DialogUtil.ShowDialogLiading(mContext, false);
        PostShareRequestBean postShareRequestBean = new PostShareRequestBean();
        // mImageUidList supplies the img field; the reply is parsed as ImgPro and handled under
        // POST_SHARE_CODE.
        postShareRequestBean.setImg(mImageUidList);
        postShareRequestBean.setName(title);
        postShareRequestBean.setContent(desc);
        postShareRequestBean.setCate_id(type_id);
        postShareRequestBean.setScore_per(con_type);
        postShareRequestBean.setPrice(price);
        postShareRequestBean.setOld_id(category_id);
        postShareRequestBean.setStorage(phone_num);
        mPresenter.queryPostBeanHttpData(postShareRequestBean, new TypeReference<ImgPro>() {
                }.getType(), "http://www.shop.example/api/user/fshareup",
                PresenterUtil.POST_SHARE_CODE);
    }


    /**
     * 获取分类列表
     **/
    private void getShopCates() {
        HttpParams params = new HttpParams();
        mPresenter.queryGetListHttpData(params, new TypeReference<List<CatePro>>() {
                }.getType(), "http://www.shop.example/api/other/getShopCates",
                PresenterUtil.GET_SHOP_CATE_CODE);
    }


    /**
     * 获取新旧程度列表
     **/
    private void getOldCates() {
        HttpParams params = new HttpParams();
        mPresenter.queryGetListHttpData(params, new TypeReference<List<CatePro>>() {
                }.getType(), "http://www.shop.example/api/other/shareold",
                PresenterUtil.GET_SHOP_OLD_CODE);
    }


    /**
     * 获取积分比例
     **/
    private void getScorePer() {
        HttpParams params = new HttpParams();
        mPresenter.queryGetHttpData(params, new TypeReference<ScorePerPro>() {
                }.getType(), "http://www.shop.example/api/other/sharescoreper",
                PresenterUtil.GET_SCORE_PER_CODE);
    }
}
