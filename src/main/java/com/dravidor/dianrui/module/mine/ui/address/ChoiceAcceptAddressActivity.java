/*
 * Shows the user's shipping addresses, with a way to add one, delete one or set the default, and
 * in picking mode hands the tapped address back to the caller. The list is requested through
 * mPresenter.getAddrlist, and getAddrlistSuccess stores the result and switches between the list
 * and the empty view. The activity is registered on the default EventBus from initViewsAndEvents
 * until onDestroy. Through that registration it receives the UpdateAddressEvent posted by
 * AddAddressActivity, reloads the list, and after an edit re-posts the fresh address as an
 * AddressBean. refreshAddrlist reloads the list whenever the presenter reports a change.
 */
package com.dravidor.dianrui.module.mine.ui.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.UpdateAddressEvent;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.dialog.CommonDialog;
import com.dravidor.dianrui.model.bean.AddressBean;
import com.dravidor.dianrui.model.response.AddressResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mine.adapter.AcceptAddressAdapter;
import com.dravidor.dianrui.module.mine.contract.ChoiceAcceptAddressContract;
import com.dravidor.dianrui.module.mine.presenter.ChoiceAcceptAddressPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChoiceAcceptAddressActivity extends BaseActivity<ChoiceAcceptAddressPresenter> implements ChoiceAcceptAddressContract.View {
    /**
     * Action codes that the adapter passes to the manage-click callback.
     */
    public static final int TYPE_DELETE_ADDRESS = 1;//管理收货地址，删除收货地址
    public static final int TYPE_SET_DEFUET_ADDRESS = 2;//管理收货地址，设置默认地址

    /**
     * Bundle key for the mode. A value of 1 turns a row tap into selecting that address.
     */
    public static final String KEY_IS_TYPE = "key_is_type";

    @BindView(R.id.lv_accept_address)
    ListView lv_accept_address;

    //没有数据
    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private int type = -1;

    private List<AddressResponse> addrlist;

    private AcceptAddressAdapter acceptAddressAdapter;

    /**
     * The id from the last UpdateAddressEvent with a positive id. It is compared as a string in
     * getAddrlistSuccess.
     */
    private String editAddressId = "";//编辑状态点击的缓存id

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_choice_accept_address;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt gives 0 when the key is missing, and tapping a row then does nothing.
        type = extras.getInt(KEY_IS_TYPE);
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("收货地址管理");
        // EventBus throws when a subscriber registers twice, so registration happens only when it
        // is not yet registered.
        if (!EventBus.getDefault().isRegistered(ChoiceAcceptAddressActivity.this)) {
            EventBus.getDefault().register(ChoiceAcceptAddressActivity.this);
        }
        // Toolbar item 0 gets the "more" icon, and tapping it opens AddAddressActivity in add
        // mode, the same as addAddress.
        mToolbar.inflateMenu(R.menu.addtion);
        mToolbar.getMenu().getItem(0).setIcon(R.mipmap.icon_menu_more);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (mToolbar.getMenu().getItem(0) == item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(AddAddressActivity.KEY_EXTRAS_TYPE, 1);
                    readyGo(AddAddressActivity.class, bundle);
                    return true;
                }
                return false;
            }
        });
        mPresenter.getAddrlist(false);
        acceptAddressAdapter = new AcceptAddressAdapter(this);
        lv_accept_address.setAdapter(acceptAddressAdapter);


        iv_no_data.setImageResource(R.mipmap.address_icon);
        tv_no_data.setText("抱歉,你还没有收货地址哦~");

        lv_accept_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogUtils.e("item==" + i);
                // Runs only in picking mode with a loaded list. Position i indexes addrlist
                // directly, which lines up with the rows because the adapter is given this same
                // list.
                if (!ListUtils.isEmpty(addrlist) && type==1) {
                    AddressResponse addressResponse = addrlist.get(i);
                    // Province, city and county are not copied into the returned bean.
                    AddressBean addressBean = new AddressBean();
                    addressBean.setAddress_id(addressResponse.getAddress_id());
                    addressBean.setAddress(addressResponse.getAddress());
                    addressBean.setMobile(addressResponse.getMobile());
                    addressBean.setRecipients(addressResponse.getRecipients());
                    addressBean.setPostal_code(addressResponse.getPostal_code());
                    addressBean.setUpdate_time(addressResponse.getUpdate_time());
                    Intent intent = new Intent();
                    intent.putExtra("key_address_bean", addressBean);
                    // The caller reads the result code 1001 and the "key_address_bean" extra.
                    setResult(1001, intent);
                    finish();
                }
            }
        });

        acceptAddressAdapter.setManageAddressClickLinsenter(new AcceptAddressAdapter.ManageAddressClickLinsenter() {
            @Override
            public void setManageAddressClickLinsenter(int type, String eid, boolean isDefault) {
                if (type == TYPE_DELETE_ADDRESS) {
                    // Deletion is sent only when the positive button is pressed; the negative
                    // button just closes the dialog.
                    CommonDialog.show(ChoiceAcceptAddressActivity.this, "提示", "是否确定删除该地址?", "是", "否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    mPresenter.deleteAddress(eid);
                                    dialog.dismiss();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }

                        }
                    });

                } else if (type == TYPE_SET_DEFUET_ADDRESS) {
                    //接口设置默认地址
                    mPresenter.setDefaultAddress(eid);
                }
            }
        });
    }


    //编辑或者新增之后刷新地址列表
    @Subscribe
    public void FreshOrderList(UpdateAddressEvent event) {
        // Only type 2 events count. The id is parsed with StringUtils.toInt. For "12", the id is
        // remembered and the list reloads with the editing flag, so the fresh address is
        // re-posted. For "0", which comes from an add, the list just reloads.
        if (event != null && event.getType() == 2) {
            if (StringUtils.toInt(event.getAddressId()) > 0) {
                editAddressId = event.getAddressId();
                mPresenter.getAddrlist(true);
            } else {
                mPresenter.getAddrlist(false);
            }

        }
    }

    @Override
    public void refreshAddrlist() {
        LogUtils.e("列表有变动刷新");
        mPresenter.getAddrlist(false);
    }

    @OnClick(R.id.tv_new_add_address)
    void addAddress() {
        Bundle bundle = new Bundle();
        bundle.putInt(AddAddressActivity.KEY_EXTRAS_TYPE, 1);
        readyGo(AddAddressActivity.class, bundle);
    }

    @Override
    public void getAddrlistSuccess(boolean isRefresh, List<AddressResponse> list, boolean isEdititng) {
        // When the list is empty the adapter is not updated, so its old rows stay, but the list
        // view is hidden.
        this.addrlist = list;
        if (!ListUtils.isEmpty(addrlist)) {
            lv_accept_address.setVisibility(View.VISIBLE);
            view_nodata.setVisibility(View.GONE);
            acceptAddressAdapter.updateData(addrlist);
        } else {
            view_nodata.setVisibility(View.VISIBLE);
            lv_accept_address.setVisibility(View.GONE);
        }
        // For every loaded address whose id string equals editAddressId (address_id 12 against
        // "12"), a copy is posted on the default EventBus as an AddressBean for that event's
        // subscribers.
        if (isEdititng) {
            if (!ListUtils.isEmpty(list)) {
                for (AddressResponse bean : list) {
                    if (editAddressId.equals(bean.getAddress_id() + "")) {
                        AddressBean addressBean = new AddressBean();
                        addressBean.setAddress_id(bean.getAddress_id());
                        addressBean.setAddress(bean.getAddress());
                        addressBean.setMobile(bean.getMobile());
                        addressBean.setRecipients(bean.getRecipients());
                        addressBean.setPostal_code(bean.getPostal_code());
                        addressBean.setUpdate_time(bean.getUpdate_time());
                        EventBus.getDefault().post(addressBean);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in initViewsAndEvents, so events stop reaching the
        // destroyed activity.
        EventBus.getDefault().unregister(ChoiceAcceptAddressActivity.this);
    }

    @Override
    public void showLoading(String msg) {
        showWaitDialog(msg);
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }


}
