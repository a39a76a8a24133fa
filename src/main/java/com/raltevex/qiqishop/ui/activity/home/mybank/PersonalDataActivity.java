/*
 * Shows and edits the signed-in user's profile. onResume fetches the profile through the
 * presenter, and responseObjSuc fills the avatar, nickname, phone, bank, sex, city and shop list
 * from the reply. Nickname, sex and city are edited in dialogs that only change the text on
 * screen; tapping tv_update reads those texts back, maps the sex label to 1 or 2 and posts them.
 * The avatar takes its own path: a permission request, a single-image picker under request code
 * 200, compression, then an upload. Every reply arrives in responseObjSuc and is told apart by its
 * PresenterUtil request code.
 */
package com.raltevex.qiqishop.ui.activity.home.mybank;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.application.MainAppApplication;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.ImgPro;
import com.raltevex.qiqishop.model.entity.home.community.ShopPro;
import com.raltevex.qiqishop.model.entity.home.personal.PersonDetails;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.personal.MyShopListAdapter;
import com.raltevex.qiqishop.ui.activity.user.BankCardActivity;
import com.raltevex.qiqishop.ui.activity.user.UpdatePhoneActivity;
import com.raltevex.qiqishop.ui.activity.user.UserShopUpdateActivity;
import com.raltevex.qiqishop.utils.DialogUtil;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;
import com.raltevex.qiqishop.utils.UpdateCityDialog;
import com.raltevex.qiqishop.utils.UpdateNickNameDialog;
import com.raltevex.qiqishop.utils.UpdateSexDialog;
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

/*个人资料*/
public class PersonalDataActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.rl_nickname)
    RelativeLayout rl_nickname;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.rl_binding_bank)
    RelativeLayout rl_binding_bank;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.rl_city)
    RelativeLayout rl_city;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.ph_number)
    TextView ph_number;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_my_shop)
    LinearLayout ll_my_shop;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.loading_layout)
    FrameLayout loading_layout;
    private Context mContext;
    /**
     * Assigned only in setPresenter. Every request method dereferences it, so it must be set
     * before onResume calls startHtppDtata.
     */
    private IHomeContentContract.Presenter mPresenter;
    /**
     * Path list handed to the picker config. It is cleared before each picker launch.
     */
    private ArrayList<String> imgList;
    /**
     * Local path of the picked image, taken from the first entry of the picker result.
     */
    private String imgPath;
    /**
     * Server path of the uploaded avatar, taken from the ImgPro reply and shown in head_img.
     * updateData does not send it.
     */
    private String headimg;
    private ImageConfig imageConfig;
    private UpdateNickNameDialog updateNickNameDialog;
    private UpdateSexDialog updateSexDialog;
    private UpdateCityDialog updateCityDialog;
    private MyShopListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is refilled in place on each profile reply, so the
     * adapter keeps the same reference.
     */
    private List<ShopPro> mList;
    /**
     * Sex code sent by updateData: 1 for "男" and 2 for "女". It starts at 1 and keeps its last
     * value when the label is neither.
     */
    private int sex=1;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The presenter is built with this view and not stored here; mPresenter arrives through
        // setPresenter instead.
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("基本信息");
        mList=new ArrayList<>();
        tv_pagetitle.setVisibility(View.VISIBLE);
        imgList = new ArrayList<>();
        mAdapter = new MyShopListAdapter();
        // Picker config: single selection, with results delivered to onActivityResult under
        // request code 200 and imgList as its path list.
        imageConfig = MainAppApplication.getInstance().getImageBuilder()
                .pathList(imgList)
                .requestCode(200)
                .singleSelect()
                .build();
        updateNickNameDialog = new UpdateNickNameDialog(mContext);
        updateSexDialog = new UpdateSexDialog(mContext);
        updateCityDialog = new UpdateCityDialog(mContext);
        // Each dialog's confirm callback only writes a text view; nothing reaches the server until
        // tv_update is tapped.
        updateNickNameDialog.setItemClick(new UpdateNickNameDialog.ItemClick() {
            @Override
            public void sureBtn(String name) {
                nickname.setText(name);
                updateNickNameDialog.dismiss();
            }
        });
        updateSexDialog.setItemClick(new UpdateSexDialog.ItemClick() {
            @Override
            public void sureBtn(int sex) {
                // Code 0 from the sex dialog shows "男" and any other value shows "女"; tv_update
                // later turns these labels into 1 and 2.
                if (sex == 0) {
                    tv_sex.setText("男");
                } else {
                    tv_sex.setText("女");
                }
                updateSexDialog.dismiss();
            }
        });
        updateCityDialog.setItemClick(new UpdateCityDialog.ItemClick() {
            @Override
            public void sureBtn(String address) {
                city.setText(address);
            }
        });
        // The adapter is bound to mList before any data arrives, so the later clear, addAll and
        // notifyDataSetChanged are enough to redraw it.
        mAdapter.setList(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, UserShopUpdateActivity.class);
                // Opens the shop editor for the tapped row and passes that shop's id as a string
                // under "SHOP_ID". The position indexes mList, which is the list the adapter
                // shows.
                intent.putExtra("SHOP_ID",""+mList.get(position).getId());
                startActivity(intent);
            }
            @Override
            public void onItemClick(int position) { }
        });
    }


    @Override
    protected void setListener() {
        // Registers the activity as listener for these seven views, whose ids are the cases
        // handled in onClick(int).
        rl_nickname.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        rl_binding_bank.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        tv_header.setOnClickListener(this);
        tv_update.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            //我的小店
            case R.id.ll_shop:
                startActivity(new Intent(mContext, UserShopUpdateActivity.class));
                break;
            //头像
            case R.id.tv_header:
                // Requests storage-read and camera permissions. onGranted opens the picker and
                // onDenied does nothing, so a refusal leaves the avatar unchanged.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // Empties the config's path list before the picker opens.
                                imgList.clear();
                                ImageSelector.open(PersonalDataActivity.this, imageConfig);   // 开启图片选择器
                            }
                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
                break;
            case R.id.rl_nickname:
                updateNickNameDialog.show();
                break;
            case R.id.rl_phone:
                startActivity(new Intent(mContext, UpdatePhoneActivity.class));
                break;
            case R.id.rl_binding_bank:
                startActivity(new Intent(mContext, BankCardActivity.class));
                break;
            case R.id.rl_sex:
                updateSexDialog.show();
                break;
            case R.id.rl_city:
                updateCityDialog.show();
                break;
            case R.id.tv_update:
                // Reads the current screen text rather than the fetched data, so dialog edits and
                // untouched server values are sent alike.
                String name = nickname.getText().toString();
                String useSex = tv_sex.getText().toString();
                String address = city.getText().toString();
                // "男" gives 1 and "女" gives 2; "未知" leaves sex at its previous value. Example: the
                // server sent "2", so tv_sex shows "女" and sex becomes 2.
                if(!TextUtils.isEmpty(useSex) && useSex.equals("男")){
                    sex =1;
                }else if(!TextUtils.isEmpty(useSex) && useSex.equals("女")){
                    sex =2;
                }
                // Checks run in order: nickname, sex label, address. The first empty one shows a
                // toast and returns without sending a request.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.TextToast(mContext, "请输入昵称");
                    return;
                }
                if (TextUtils.isEmpty(useSex)) {
                    ToastUtil.TextToast(mContext, "请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.TextToast(mContext, "请输入地址");
                    return;
                }
                updateData(name,sex,address);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the phone, bank card or shop screens shows
        // their changes.
        startHtppDtata();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code 200 is handled, and a null result intent is ignored.
        if (data != null && requestCode == 200) {
            // Get Image Path List
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList != null) {
                // Takes the first path only, which matches the single-select config; get(0) needs
                // a non-empty list.
                imgPath = pathList.get(0); // 初始化头像信息
                File oldFile = new File(imgPath);
                // The compressed copy is uploaded, not the picked original.
                File compreFile = CompressHelper.getDefault(mContext).compressToFile(oldFile);
                uploadImg(compreFile);
            }
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        // Three request codes are handled: the profile fetch, the avatar upload and the profile
        // save.
        if (PresenterUtil.GET_PERSONAL_CODE == requestCode) {
            PersonDetails personDetails=(PersonDetails)baseBean;
            UserPro userPro = personDetails.getUser();
            // When the reply has no user, nothing on screen changes, including the shop list.
            if(userPro!=null) {
                String img_url = userPro.getAvatar();
                String name = userPro.getName();
                String phone = userPro.getPhone();
                String bankname = userPro.getBank_bname();
                String bank_num = userPro.getBank_number();
                String sex=userPro.getSex();
                String address=userPro.getAddress();
                userPro.getIs_cshop();
                userPro.getIs_cshop_test();
                ImageUtil.loadHeader(mContext, head_img, img_url);
                nickname.setText(name);
                ph_number.setText(phone);
                // The bank name is shown first and then replaced by "未绑定银行卡" when there is no card
                // number, even if a bank name exists.
                bank.setText(bankname);
                // Server sex "1" shows "男", "2" shows "女", and anything else, null included, shows
                // "未知"; this mirrors the 1/2 mapping in tv_update.
                if(!TextUtils.isEmpty(sex) && sex.equals("1")){
                    tv_sex.setText("男");
                }else if(!TextUtils.isEmpty(sex) && sex.equals("2")){
                    tv_sex.setText("女");
                }else{
                    tv_sex.setText("未知");
                }
                if (TextUtils.isEmpty(bank_num)) {
                    bank.setText("未绑定银行卡");
                }
                city.setText(address);
                int is_have =personDetails.getHave_cshop();
                List<ShopPro> shopPros=personDetails.getCshop();
                // Cleared on each reply so that repeated resume fetches do not duplicate rows; a
                // null or empty shop list leaves it empty.
                mList.clear();
                if(shopPros!=null && shopPros.size()>0){
                    mList.addAll(shopPros);
                }
                mAdapter.notifyDataSetChanged();
                // The shop section is shown only when have_cshop is 1. Nothing here hides it
                // again, so once shown it stays visible.
                if(is_have==1){
                    ll_my_shop.setVisibility(View.VISIBLE);
                }
            }
        }else if (PresenterUtil.HEADER_IMG_CODE == requestCode) {
            ImgPro imgPro = (ImgPro) baseBean;
            headimg = imgPro.getPath();
            // The avatar view updates right away from the upload reply.
            ImageUtil.loadHeader(mContext, head_img, headimg);
        }else if (PresenterUtil.UPDATA_PERSON_DATA_CODE== requestCode) {
            // A successful save shows a toast and closes the screen.
            ToastUtil.TextToast(mContext,"修改成功");
            finish();
        }
    }

    @Override
    public void showErrorInfo(int requestCode, String devMsg) {

    }

    @Override
    public void showProcess(boolean isShow) {
        // Ignores isShow: every call hides the loading layout, shows the content and dismisses the
        // progress dialog opened by uploadImg or updateData.
        loading_layout.setVisibility(View.GONE);
        ll_person.setVisibility(View.VISIBLE);
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();
        // GET with no parameters, whose reply is parsed as PersonDetails and routed under
        // GET_PERSONAL_CODE.
        mPresenter.queryGetHttpData(params, new TypeReference<PersonDetails>() {}.getType(), "https://api.shop.example/api/user/info", PresenterUtil.GET_PERSONAL_CODE);
    }

    //上传头像
    private void uploadImg(File imgFile) {
        // The progress dialog stays up until showProcess dismisses it.
        DialogUtil.ShowDialogLiading(mContext, false);
        HttpParams params = new HttpParams();
        // The compressed file is sent under the "avatar" key, and the ImgPro reply comes back
        // under HEADER_IMG_CODE.
        params.put("avatar", imgFile);
        mPresenter.uploadHttpDtata(params, new TypeReference<ImgPro>() {}.getType(), "https://api.shop.example/api/user/upavatar", PresenterUtil.HEADER_IMG_CODE);
    }

    // 更新资料
    private void updateData(String nickname, int sex,String city) {
        DialogUtil.ShowDialogLiading(mContext, false);
        // Sex is sent as the string "1" or "2". This POST uses the same path as the profile fetch,
        // and its reply is routed under UPDATA_PERSON_DATA_CODE.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", nickname);
        params.put("sex",sex+"");
        params.put("address", city);
        mPresenter.queryPostHttpData(params, new TypeReference<PersonDetails>() {}.getType(), "https://api.shop.example/api/user/info", PresenterUtil.UPDATA_PERSON_DATA_CODE);
    }
}
