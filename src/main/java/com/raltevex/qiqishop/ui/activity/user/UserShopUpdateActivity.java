/*
 * Lets the user edit an existing shop. The screen loads the shop's details by the id passed in the
 * intent and fills the form with them. The user can replace the shop image by picking, compressing
 * and uploading a photo, and can choose a region from a three-level picker. Saving posts every
 * field back. All network replies return through responseObjSuc and are told apart by request
 * code: image upload, details load or save. A worker thread started in initData builds the
 * province, city and district lists from MyDbManager, and the area picker blocks on that thread
 * before reading them.
 */
package com.raltevex.qiqishop.ui.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.OptionsPickerView;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.application.MainAppApplication;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.ImgPro;
import com.raltevex.qiqishop.model.entity.PlaceDbPo;
import com.raltevex.qiqishop.model.entity.home.personal.ShopDetails;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.MyDbManager;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.nanchen.compresshelper.CompressHelper;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the contract's view. The presenter issues the requests and answers through
 * setPresenter, responseObjSuc and showProcess, while onClick routes taps from the four views
 * registered in setListener.
 */
public class UserShopUpdateActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.ll_shop_img)
    LinearLayout ll_shop_img;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.time)
    EditText time;
    @BindView(R.id.tv_district)
    TextView tv_district;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.upload_image)
    ImageView upload_image;
    @BindView(R.id.view_matter_remove_image)
    ImageView view_matter_remove_image;
    @BindView(R.id.weixin)
    EditText weixin;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    /**
     * Shared with imageConfig as its path list; it is cleared before each opening of the selector.
     */
    private ArrayList<String> imgList;
    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    private ImageConfig imageConfig;
    /**
     * Local path of the single picked image, before compression.
     */
    private String imgPath;
    public static final String SHOP_ID = "SHOP_ID";
    /**
     * Read from the SHOP_ID extra and sent as "cid" both when loading and when saving, so one id
     * ties both requests to the same shop.
     */
    private String shop_id;
    /**
     * Preview URL from the loaded details, sent on save when no new image was uploaded.
     */
    private String pic;
    /**
     * URL returned by a successful upload. It stays null until then and is reset to null by the
     * remove button.
     */
    private String headimg;

    private OptionsPickerView cityPickerView;
    /**
     * Stay 0 until the loaded details or a picker choice resolve them by name.
     */
    private int provienceCode;
    private int cityCode;
    /**
     * -1 (province and city 0) until the loaded shop's region or a pick sets the codes.
     */
    private int areaCode = -1;

    /**
     * Parallel lists: index i of cityOneList is a province, cityTwoList.get(i) holds its cities,
     * and cityThreeList.get(i).get(j) holds the districts of city j.
     */
    private ArrayList<String> cityOneList;
    private ArrayList<ArrayList<String>> cityTwoList;
    private ArrayList<ArrayList<ArrayList<String>>> cityThreeList;
    /**
     * Fills the three lists above; the area picker waits for it to end before reading them.
     */
    private Thread thread;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_shop_update;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        tv_pagetitle.setText("联盟商店修改");
        // The presenter object is not kept here. mPresenter is assigned only in setPresenter, and
        // startHtppDtata below uses it, so it must be set by the time that call runs.
        new ContentPresenterImp(mContext, this);
        imgList = new ArrayList<>();
        cityOneList = new ArrayList<>();
        cityTwoList = new ArrayList<>();
        cityThreeList = new ArrayList<>();
        // Request code 200 is the one onActivityResult checks, and singleSelect means the result
        // list is read only at index 0.
        imageConfig = MainAppApplication.getInstance().getImageBuilder()
                .pathList(imgList).requestCode(200).singleSelect().build();
        Intent it = getIntent();
        shop_id = it.getStringExtra(SHOP_ID);

        // Starts the details load before the region lists exist. The reply only fills fields and
        // resolves codes through MyDbManager, so it does not depend on the lists.
        startHtppDtata();

        // Load the province/city/district lists off the main thread
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getCityData();
            }
        });
        // The lists are filled here with no locking. They are read only in the ll_area branch
        // after thread.join(), which makes the writes visible to the UI thread.
        thread.start();
    }

    @Override
    protected void setListener() {
        upload_image.setOnClickListener(this);
        view_matter_remove_image.setOnClickListener(this);
        ll_area.setOnClickListener(this);
        tv_update.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_update:
                String shop_name = name.getText().toString();
                String shop_time = time.getText().toString();
                String shop_weixin = weixin.getText().toString();
                String shop_phone = phone.getText().toString();
                String shop_address = address.getText().toString();
                String shop_content = content.getText().toString();
                String shop_district = tv_district.getText().toString();

                // Checks run in this order, and the first empty field shows its toast and stops
                // the save. Only emptiness is tested, so a field of spaces passes.
                if (TextUtils.isEmpty(shop_name)) {
                    ToastUtil.TextToast(mContext, "请输入标题");
                } else if (TextUtils.isEmpty(shop_time)) {
                    ToastUtil.TextToast(mContext, "请输入营业时间");
                } else if (TextUtils.isEmpty(shop_weixin)) {
                    ToastUtil.TextToast(mContext, "请输入微信号");
                } else if (TextUtils.isEmpty(shop_phone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                } else if (TextUtils.isEmpty(shop_address)) {
                    ToastUtil.TextToast(mContext, "请输入详细地址");
                } else if (TextUtils.isEmpty(shop_content)) {
                    ToastUtil.TextToast(mContext, "请输入商家描述");
                } else if (TextUtils.isEmpty(shop_district)) {
                    ToastUtil.TextToast(mContext, "请选择地区");
                } else {
                    // headimg is set only by a successful upload on this screen; without one the
                    // preview loaded from the server (pic) is sent back.
                    update(shop_name, shop_time, shop_phone, shop_address, String.valueOf(provienceCode),
                            String.valueOf(cityCode), String.valueOf(areaCode), headimg == null ? pic : headimg, shop_content, shop_weixin);
                }
                break;
            case R.id.upload_image:
                // Asks for storage and camera permissions before opening the selector. If they are
                // denied, nothing happens and the current image stays.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // Emptied so the selector, which was built with this list as its
                                // path list, opens with no prior selection.
                                imgList.clear();
                                ImageSelector.open(UserShopUpdateActivity.this, imageConfig);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
                break;
            case R.id.view_matter_remove_image:
                view_matter_remove_image.setVisibility(View.GONE);
                // Drops the upload, so a save sends the preview loaded from the server again.
                headimg = null;
                // pic keeps its value here, so the saved image is the server preview even though
                // the placeholder is now shown.
                upload_image.setImageResource(R.mipmap.icon_upload_picture_big);
                break;
            case R.id.ll_area:
                // Blocks the UI thread until getCityData has finished. On interruption it only
                // logs and goes on with whatever the lists already hold.
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A new picker is built on each tap, so it always opens at its default position
                // rather than at the current region.
                cityPickerView = new OptionsPickerView(this);
                cityPickerView.setPicker(cityOneList, cityTwoList, cityThreeList, true);
                cityPickerView.setCyclic(false);
                cityPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String provienceTxt = cityOneList.get(options1);
                        String cityTxt = cityTwoList.get(options1).get(option2);
                        String areaTxt = cityThreeList.get(options1).get(option2).get(options3);

                        tv_district.setText(provienceTxt + " " + cityTxt + " " + areaTxt);

                        // Codes are found from the shown names under the parent picked with
                        // them, not from the picker indexes.
                        provienceCode = MyDbManager.getCityCodeByName(provienceTxt, 0);
                        cityCode = MyDbManager.getCityCodeByName(cityTxt, provienceCode);
                        areaCode = MyDbManager.getCityCodeByName(areaTxt, cityCode);
                    }
                });
                cityPickerView.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the data and the request code are checked, not resultCode. A result with no data or
        // no path list leaves the image unchanged.
        if (data != null && requestCode == 200) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList != null) {
                imgPath = pathList.get(0);

                File oldFile = new File(imgPath);
                // The compressed copy is uploaded instead of the original file.
                File compreFile = CompressHelper.getDefault(mContext).compressToFile(oldFile);
                uploadImg(compreFile);
            }
        }
    }

    private void uploadImg(File imgFile) {
        // Shows the loading dialog, which is closed by showProcess when the presenter reports.
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        params.put("img", imgFile);
        // The reply arrives in responseObjSuc under HEADER_IMG_CODE as an ImgPro.
        mPresenter.uploadHttpDtata(params, new TypeReference<ImgPro>() {
                }.getType(),
                "https://www.shop.example/api/user/uploadimg", PresenterUtil.HEADER_IMG_CODE);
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
        // Each request code matches one request in this screen; any other code is ignored.
        if (PresenterUtil.HEADER_IMG_CODE == code) {
            ImgPro imgPro = (ImgPro) baseBean;
            // From here on a save sends this URL instead of pic.
            headimg = imgPro.getPass();
            ImageUtil.loadPicture(mContext, upload_image, headimg, 0);
            view_matter_remove_image.setVisibility(View.VISIBLE);
        } else if (PresenterUtil.SHOP_EDIT_CODE == code) {
            ShopDetails shopDetails = (ShopDetails) baseBean;
            name.setText(shopDetails.getName());
            time.setText(shopDetails.getHours());
            weixin.setText(shopDetails.getWeixin());
            // Names are joined without spaces here, while the picker joins them with spaces. Save
            // only checks that this text is not empty.
            tv_district.setText(shopDetails.getProvince() + shopDetails.getCity() + shopDetails.getDistrict());
            // Codes are resolved by name in the same chain as in the picker: province under 0,
            // city under the province code, district under the city code.
            provienceCode = MyDbManager.getCityCodeByName(shopDetails.getProvince(), 0);
            cityCode = MyDbManager.getCityCodeByName(shopDetails.getCity(), provienceCode);
            areaCode = MyDbManager.getCityCodeByName(shopDetails.getDistrict(), cityCode);
            content.setText(shopDetails.getDesc());
            pic = shopDetails.getPreview();
            ImageUtil.loadPicture(mContext, upload_image, pic, 0);
            address.setText(shopDetails.getAddress());
            phone.setText(shopDetails.getPhone());
        } else if (PresenterUtil.SHOP_UPDATE_CODE == code) {
            ToastUtil.TextToast(mContext, "保存成功");
            // Closes the screen once the server confirms the save.
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // The show flag is not read, so every call closes the dialog and hides the loading layout.
        DialogUtil.DismissDialogLiading();
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Loads the details of the shop whose id arrived with the intent; the reply comes back
        // under SHOP_EDIT_CODE.
        HttpParams params = new HttpParams();
        params.put("cid", shop_id);
        mPresenter.queryGetHttpData(params, new TypeReference<ShopDetails>() {
                }.getType(),
                "https://www.shop.example/api/user/cshopedit", PresenterUtil.SHOP_EDIT_CODE);
    }

    private void update(String name, String hours, String phone, String address, String province_id,
                        String city_id, String district_id, String preview, String desc, String weixin) {
        // Posts to the same URL the details were loaded from, but with a POST request.
        // SHOP_UPDATE_CODE marks the reply as a save.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        // Identifies the shop being changed; the remaining keys carry the form values and the
        // resolved region codes as strings.
        params.put("cid",shop_id);
        params.put("name", name);
        params.put("hours", hours);
        params.put("phone", phone);
        params.put("address", address);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("district_id", district_id);
        params.put("preview", preview);
        params.put("desc", desc);
        params.put("weixin", weixin);
        mPresenter.queryPostHttpData(params, new TypeReference<ShopDetails>() {
                }.getType(),
                "https://www.shop.example/api/user/cshopedit", PresenterUtil.SHOP_UPDATE_CODE);
    }

    /**
     * Runs on the worker thread. Parent code 0 gives the provinces, each province code gives its
     * cities, and each city code gives its districts, so the three lists grow in step.
     */
    private void getCityData() {
        List<PlaceDbPo> provienceList = MyDbManager.getCityListById(0);

        for (int i = 0; i < provienceList.size(); i++) {
            PlaceDbPo provienceDbPo = provienceList.get(i);
            String provienceName = provienceDbPo.getName();
            // This local shadows the field of the same name, so building the lists never changes
            // the selected codes.
            int provienceCode = provienceDbPo.getCode();
            cityOneList.add(provienceName);

            List<PlaceDbPo> cityList = MyDbManager.getCityListById(provienceCode);

            ArrayList<String> city_list = new ArrayList<>();
            ArrayList<ArrayList<String>> area_2_list = new ArrayList<>();
            if (cityList.size() > 0) {
                for (int j = 0; j < cityList.size(); j++) {
                    PlaceDbPo cityDbPo = cityList.get(j);
                    String cityName = cityDbPo.getName();
                    int cityCode = cityDbPo.getCode();
                    city_list.add(cityName);

                    // A city with no districts adds an empty list here, unlike the province case
                    // below, which gets placeholder entries.
                    List<PlaceDbPo> areaList = MyDbManager.getCityListById(cityCode);
                    ArrayList<String> area_3_list = new ArrayList<>();
                    for (int k = 0; k < areaList.size(); k++) {
                        PlaceDbPo areaDbPo = areaList.get(k);
                        String name = areaDbPo.getName();
                        area_3_list.add(name);
                    }
                    area_2_list.add(area_3_list);
                }
            } else {
                // Province without cities: keep the picker levels aligned with empty entries
                city_list.add("");
                ArrayList<String> arrea_3_0_List = new ArrayList<>();
                arrea_3_0_List.add("");
                area_2_list.add(arrea_3_0_List);

            }

            // Appended once per province, so the index of each entry matches its province's index
            // in cityOneList.
            cityTwoList.add(city_list);
            cityThreeList.add(area_2_list);
        }
    }
}
