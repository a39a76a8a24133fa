/*
 * Shows the user's saved addresses in a list and lets the user add, edit, delete or choose one,
 * sending requests through the content presenter. initData builds the adapter over mList and
 * registers the row callbacks. onResume calls startHtppDtata on every resume, so the list reloads
 * when the user comes back from AddAddressActivity. Results come back through responseListSuc and
 * responseObjSuc, which tell them apart by the page code sent with each request. A delete reloads
 * the list. A selection either reloads the list, when the type extra is "1", or hands the chosen
 * address back to the caller.
 */
package com.raltevex.qiqishop.ui.activity.home.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.raltevex.qiqishop.ui.activity.adapter.base.OnItemClickListener;
import com.raltevex.qiqishop.ui.activity.adapter.personal.MyAddressAdapter;
import com.raltevex.qiqishop.utils.DelDialog;
import com.raltevex.qiqishop.utils.ObjectToInfoUtil;
import com.raltevex.qiqishop.utils.PresenterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAddressActivity extends BaseFragmentActivity implements IHomeContentContract.View {
  @BindView(R.id.tv_pagetitle)
  TextView tv_pagetitle;
  @BindView(R.id.sure_address)
  TextView sure_address;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.tv_add_address)
  TextView tv_add_address;
  @BindView(R.id.add_address)
  TextView add_address;

  @BindView(R.id.ll_add_address)
  LinearLayout ll_add_address;

  @BindView(R.id.add_btn)
  LinearLayout add_btn;

  private Context mContext;
  /**
   * Assigned only in setPresenter. startHtppDtata, delAddress and selAddress all use it, so
   * setPresenter must have run before the first onResume.
   */
  private IHomeContentContract.Presenter mPresenter;
  /**
   * The same list instance the adapter holds; it is only changed in place, never replaced.
   */
  private List<AddressPro> mList;
  private MyAddressAdapter mAdapter;
  /**
   * Address from the last tapped row; responseObjSuc sends it back when the select request
   * succeeds.
   */
  private AddressPro recieveAddressPro;
  private DelDialog delDialog;
  /**
   * Extra key under which the chosen AddressPro is put in the result intent.
   */
  public static final String INRENT_REQUEST_CODE_PECIEVE = "INRENTREQUEST_CODE_PECIEVE";
  /**
   * Extra key for mType; only the value "1" changes what a successful selection does.
   */
  public static final String TYPE = "type";
  private String mType;

  @Override
  protected int initView(Bundle state) {
    return R.layout.activity_add_address;
  }

  @Override
  protected void initData(Bundle state) {
    mContext = this;
    new ContentPresenterImp(mContext, this);
    tv_pagetitle.setText("地址管理");
    tv_pagetitle.setVisibility(View.VISIBLE);
    // Null when the caller set no type extra; responseObjSuc checks isEmpty before equals, so null
    // is handled.
    mType = getIntent().getStringExtra(TYPE);
    mAdapter = new MyAddressAdapter();
    mList = new ArrayList<>();
    // Hands the adapter the same list object, so the later clear and addAll on mList plus
    // notifyDataSetChanged are what update the rows.
    mAdapter.setList(mList);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerview.setLayoutManager(linearLayoutManager);// 布局管理器。
    recyclerview.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
    recyclerview.setNestedScrollingEnabled(false);
    recyclerview.setAdapter(mAdapter);
    mAdapter.setDeleteOnclick(new MyAddressAdapter.DeleteOnclick() {
      @Override
      public void deleteAddress(int id) {
        // A new dialog is made for each delete tap. The captured id ties the confirmation to the
        // row that was tapped. Only sureBtn is handled, so closing the dialog any other way
        // deletes nothing.
        delDialog = new DelDialog(mContext);
        delDialog.setAnimationEnable(true);
        delDialog.show();
        delDialog.setItemClick(new DelDialog.ItemClick() {
          @Override
          public void sureBtn() {
            delAddress(id);
          }
        });
      }

      @Override
      public void selectAddress(int id) {
      }

      @Override
      public void updateAddress(AddressPro addressPro) {
        // Editing passes the whole AddressPro under ADDRESS_DATA; the add buttons in onClick open
        // the same screen without that extra.
        Intent intent = new Intent(mContext, AddAddressActivity.class);
        intent.putExtra("ADDRESS_DATA", addressPro);
        startActivity(intent);
      }
    });
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        // position indexes mList, the list the adapter shows.
        recieveAddressPro = mList.get(position);

        // recieveAddressPro is set before the request starts, so it is ready when the response
        // comes back.
        selAddress(recieveAddressPro.getId());


      }

      @Override
      public void onItemClick(int position) {

      }
    });

  }

  @Override
  protected void setListener() {
    tv_add_address.setOnClickListener(this);
    add_address.setOnClickListener(this);
    sure_address.setOnClickListener(this);
  }

  @Override
  protected void onClick(int id) {
    Intent intent;
    switch (id) {
      // Closes without setting a result, unlike a successful selection.
      case R.id.sure_address:
        finish();
        break;
      case R.id.add_address:
        intent = new Intent(mContext, AddAddressActivity.class);
        startActivity(intent);
        break;
      case R.id.tv_add_address:
        intent = new Intent(mContext, AddAddressActivity.class);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  @Override
  public void setPresenter(IHomeContentContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public void responseListSuc(List<BaseBean> baseBean, int pagecode) {
    // Lists arriving under any other page code are ignored.
    if (PresenterUtil.ADDRESS_LIST_CODE == pagecode) {
      ObjectToInfoUtil<AddressPro> listobj = new ObjectToInfoUtil<AddressPro>();
      List<AddressPro> list = listobj.getList(baseBean);
      // Clearing first means an empty or null response leaves an empty list rather than the old
      // rows.
      mList.clear();
      if (list != null && list.size() > 0) {
        mList.addAll(list);
      }
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showErrorInfo(int suctype, String errorInfo) {

  }

  @Override
  public void responseObjSuc(BaseBean baseBean, int pagecode) {
    if (PresenterUtil.DELETE_ADDRESS_CODE == pagecode) {
      ToastUtil.TextToast(mContext, "删除成功");
      startHtppDtata();
    } else if (PresenterUtil.SELECT_ADDRESS_CODE == pagecode) {
      // With type "1" the list reloads to show the change. With any other value, or no type extra,
      // the address goes back to the caller.
      if (!TextUtils.isEmpty(mType) && mType.equals("1")) {
        ToastUtil.TextToast(mContext, "设置成功");
        startHtppDtata();
      } else {
        // The result is set and the activity closed only if a row was tapped. Otherwise the screen
        // stays open.
        if (null != recieveAddressPro) {
          Intent intent = new Intent();
          intent.putExtra(INRENT_REQUEST_CODE_PECIEVE, recieveAddressPro);
          // Result code 400 is the value a caller checks before reading the address under
          // INRENT_REQUEST_CODE_PECIEVE.
          setResult(400, intent);
          finish();
        }

      }


    }
  }


  @Override
  public void showProcess(boolean isShow) {
    // Closes the loading dialog opened by delAddress or selAddress, whatever the value of isShow.
    DialogUtil.DismissDialogLiading();
  }

  @Override
  public void startData() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on the first resume as well, so this call also does the first load.
    startHtppDtata();
  }

  @Override
  public void startHtppDtata() {
    // The list request sends no parameters.
    HashMap<String, String> params = new HashMap<>();
    mPresenter.queryPostListHttpData(params, new TypeReference<List<AddressPro>>() {
    }.getType(), "https://www.shop.example/api/user/address", PresenterUtil.ADDRESS_LIST_CODE);
  }

  private void delAddress(int id) {
    DialogUtil.ShowDialogLiading(mContext, false);
    HashMap<String, String> params = new HashMap<>();
    // The id is sent as a decimal string; for example, 42 becomes "42".
    params.put("id", id + "");
    mPresenter.queryPostHttpData(params, new TypeReference<AddressPro>() {
    }.getType(), "https://www.shop.example/api/user/address_del", PresenterUtil.DELETE_ADDRESS_CODE);

  }

  /**
   * Triggered by a row tap. The reply reaches responseObjSuc under SELECT_ADDRESS_CODE.
   */
  private void selAddress(int id) {
    DialogUtil.ShowDialogLiading(mContext, false);
    HashMap<String, String> params = new HashMap<>();
    params.put("id", id + "");
    mPresenter.queryPostHttpData(params, new TypeReference<AddressPro>() {
    }.getType(), "https://www.shop.example/api/user/address_default", PresenterUtil.SELECT_ADDRESS_CODE);

  }
}
