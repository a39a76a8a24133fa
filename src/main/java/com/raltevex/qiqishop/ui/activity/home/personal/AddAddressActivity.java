/*
 * Lets the user enter a receiver name, phone and address and save them to the server, either as a
 * new address or as an edit of one passed in through the ADDRESS_DATA intent extra. initData fills
 * in the fields when an address was passed. The confirm click checks the three fields and sends a
 * POST through the presenter. responseObjSuc closes the screen once the server answers with the
 * matching request code. A loading dialog opens before each request and is dismissed in
 * showProcess.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.os.Bundle;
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
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.model.entity.home.personal.AddressPro;
import com.raltevex.qiqishop.present.ContentPresenterImp;
import com.raltevex.qiqishop.utils.PresenterUtil;

import java.util.HashMap;
import java.util.List;

/**
 * AddAddressActivity
 * 添加地址
 */
public class AddAddressActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra key for a serializable AddressPro; when it is present, the screen edits that
     * address instead of adding a new one.
     */
    public static final String ADDRESS_DATA = "ADDRESS_DATA";
    private Context mContext;
    /**
     * Filled only through setPresenter; the presenter built in initData is not kept here, so
     * requests depend on that callback having run.
     */
    private IHomeContentContract.Presenter mPresenter;

    /**
     * Null means add mode; non-null means edit mode, and its id is sent to the edit endpoint.
     */
    private AddressPro addressPro;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @BindView(R.id.tv_sure_address)
    TextView tv_sure_address;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_recieve_address;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        new ContentPresenterImp(mContext, this);
        tv_pagetitle.setText("新增收货地址");
        tv_pagetitle.setVisibility(View.VISIBLE);
        // The extra is optional; without it the fields stay empty and onClick takes the add path.
        addressPro= (AddressPro) getIntent().getSerializableExtra(ADDRESS_DATA);
        if(addressPro!=null){
            et_name.setText(addressPro.getName());
            et_phone.setText(addressPro.getTelephone());
            et_address.setText(addressPro.getAddress());
        }
    }

    @Override
    protected void setListener() {
        tv_sure_address.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_sure_address://确定
                String name=et_name.getText().toString();
                String phone= et_phone.getText().toString();
                String  address= et_address.getText().toString();
                // Fields are checked in the order name, phone, address, and only the first empty
                // one is reported; break leaves the switch, so no request is sent. Text made only
                // of spaces is not empty here and passes.
                if(TextUtils.isEmpty(name)){
                    ToastUtil.TextToast(mContext,"收货人姓名不能为空");
                    break;
                }
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.TextToast(mContext,"收货人电话不能为空");
                    break;
                }
                if(TextUtils.isEmpty(address)){
                    ToastUtil.TextToast(mContext,"收货人地址不能为空");
                    break;
                }
                // The same checked values go to either endpoint; only the edit call also carries
                // the stored address id.
                if(addressPro!=null){
                    updateAddress(addressPro.getId(),name,phone,address);
                }else {
                    addAddress(name, phone, address);
                }


                break;
            default:
                break;
        }
    }

    /**
     * 添加地址
     *
     * @param name
     * @param phone
     * @param address
     */
    private void addAddress(String name, String phone, String address) {
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("telephone", phone);
        params.put("address", address);
        mPresenter.queryPostHttpData(params,new TypeReference<AddressPro>(){}.getType(), "https://www.shop.example/api/user/addaddress",
                PresenterUtil.ADD_ADDRESS_CODE);
    }
    /**
     * 修改地址
     * @param id
     * @param name
     * @param phone
     * @param address
     */
    private void updateAddress(int id, String name, String phone, String address) {
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String, String> params = new HashMap<String, String>();
        // The int id is sent as text, so 12 becomes "12", because every param in the map is a
        // string.
        params.put("id", id+"");
        params.put("name", name);
        params.put("telephone", phone);
        params.put("address", address);
        mPresenter.queryPostHttpData(params,new TypeReference<AddressPro>(){}.getType(), "https://www.shop.example/api/user/editaddress",
                PresenterUtil.UPDATE_ADDRESS_CODE);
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
        // Both requests end the same way; the code sent with the request picks the toast shown
        // before the screen closes. Any other code is ignored.
        if(PresenterUtil.ADD_ADDRESS_CODE==code){
            ToastUtil.TextToast(mContext,"添加成功");
            finish();
        }else if(PresenterUtil.UPDATE_ADDRESS_CODE==code){
            ToastUtil.TextToast(mContext,"修改成功");
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Closes the dialog opened by addAddress or updateAddress.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

}
