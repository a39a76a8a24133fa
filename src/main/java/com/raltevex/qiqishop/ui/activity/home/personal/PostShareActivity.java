/*
 * Lets the user pick images one at a time and previews them in a three-column grid, newest first
 * with the add tile last. A tap on the add tile asks for storage and camera permissions, then
 * opens a single-select picker with request code 200. onActivityResult decodes the chosen file
 * into a downsampled bitmap and inserts it at the front of mList. The images are kept only as
 * bitmaps in mList.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.application.MainAppApplication;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.PhotoSendPo;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.UploadImgAdapter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;
import java.util.List;

public class PostShareActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    private UploadImgAdapter imgGvAdapter;
    private ImageConfig imageConfig;
    /**
     * Path list shared with imageConfig, cleared before each picker open.
     */
    private ArrayList<String> imgList;
    private String imgPath;
    /**
     * Grid entries, seeded with the add tile. Each picked image is inserted at index 0.
     */
    private ArrayList<PhotoSendPo> mList;

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_post_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The instance is not kept here; mPresenter is assigned only through setPresenter.
        new ContentPresenterImp(mContext,this);
        tv_pagetitle.setText("发布共享");
        tv_pagetitle.setVisibility(View.VISIBLE);

        imgList = new ArrayList<>();
        mList = new ArrayList<>();
        imageConfig = MainAppApplication.getInstance().getImageBuilder()
                .pathList(imgList)
                .requestCode(200)
                .singleSelect()
                .build();
        PhotoSendPo photoSendPo = new PhotoSendPo();
        photoSendPo.setIsdeftimage(true);
        photoSendPo.setmImagePatch("");
        mList.add(0,photoSendPo);

        imgGvAdapter = new UploadImgAdapter(mContext);
        imgGvAdapter.setList(mList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        recyclerview.setAdapter(imgGvAdapter);
        imgGvAdapter.setOnSearchListener(new UploadImgAdapter.OnSearchListener() {
            @Override
            public void onItemClick() {
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE
                                        , Manifest.permission.CAMERA
                                )
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // The add tile counts in the size, so at most nine images fit:
                                // nine picks make the size 10 and show the toast.
                                if (mList.size()<10){
                                    imgList.clear();
                                    ImageSelector.open(PostShareActivity.this, imageConfig);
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

            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 200)
        {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList != null){
                // The picker is single-select, so only the first path is used.
                imgPath = pathList.get(0);
                PhotoSendPo photoSendPo = new PhotoSendPo();
                // The picked file is decoded downsampled to about the size of one grid column.
                // BitmapFactory returns null when the file cannot be decoded, and that null is
                // stored in the entry.
                photoSendPo.setImageBitmap(decodeSampledBitmap(imgPath));
                mList.add(0,photoSendPo);
                imgGvAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Decodes the file at a power-of-two sample size, chosen so that both sides stay at least a
     * third of the screen width.
     */
    private Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int reqSize = getResources().getDisplayMetrics().widthPixels / 3;
        int inSampleSize = 1;
        // Doubles the factor while halving once more would keep both sides at or above reqSize. On
        // a 1080-pixel-wide screen reqSize is 360, and a 4000x3000 image goes to 2, 4 and 8, then
        // stops because 4000/16 is 250. That gives a 500x375 bitmap. A reqSize of 0 leaves the
        // factor at 1.
        while (reqSize > 0 && options.outWidth / (inSampleSize * 2) >= reqSize
                && options.outHeight / (inSampleSize * 2) >= reqSize) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // The second pass decodes the pixels at the chosen factor.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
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

    }

    @Override
    public void startData() {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }
}
