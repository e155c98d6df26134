/*
 * Lets the user type in a new shipping address or edit an existing one, then submits it through
 * the presenter. getBundleExtras reads the mode (1 for add, 2 for edit) and an optional
 * AddressResponse. In edit mode, initViewsAndEvents fills the form and the province, city and
 * district fields from that response, and the city picker can later overwrite them. saveAddress
 * validates the inputs in order, builds a string map and passes it to mPresenter.editAddress. When
 * the presenter calls saveAddressSuccess, an UpdateAddressEvent goes out on the default EventBus,
 * ChoiceAcceptAddressActivity reloads its list from it, and this screen closes.
 */
package com.dravidor.dianrui.module.mine.ui.address;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.UpdateAddressEvent;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.AddressResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mine.contract.AddAddressContract;
import com.dravidor.dianrui.module.mine.presenter.AddAddressPresenter;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressContract.View {
    /**
     * Bundle key for the mode. Callers put 1 for adding and 2 for editing; any other value leaves
     * only the generic title.
     */
    public static final String KEY_EXTRAS_TYPE = "key_extras_type";

    @BindView(R.id.view_default_top)
    View view_default_top;

    @BindView(R.id.act_add_address_et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.act_add_address_et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.act_add_address_tv_location_city)
    TextView tv_location_city;//所在城市等
    @BindView(R.id.act_add_address_et_detail_address)
    EditText et_detail_address;
    @BindView(R.id.act_add_address_et_youbian)
    EditText et_youbian;
    @BindView(R.id.act_add_address_btn_save_address)
    Button btn_save_address;

    /**
     * Province, city and district are filled either from the edited address or from the picker,
     * and they are sent as they are in saveAddress.
     */
    private String mProvince;//用户选择是省
    private String mCity;//用户选择是市
    private String mDistrict;//用户选择是区
    /**
     * Set only by the picker callback, which also copies it into the postal code field.
     */
    private String mYoubian;//用户点击邮编

    /**
     * Stays -1 when the key is absent, so neither the add branch nor the edit branch runs.
     */
    private int type = -1;

    /**
     * The address being edited, or null when adding. saveAddress takes address_id from it whenever
     * it is present, whatever the mode.
     */
    private AddressResponse addrlistBean;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_add_address;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt(KEY_EXTRAS_TYPE, -1);
        // Read from the "addressData" key and null when the caller sent none, which is the add
        // case.
        addrlistBean = (AddressResponse) extras.getSerializable("addressData");
        if (addrlistBean != null) {
            LogUtils.e("provincename= " + addrlistBean.getAddress());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        // Any exception during pre-filling is logged and the rest of the pre-fill is skipped, but
        // the screen still opens.
        try {
            setActionBarTitle("收货地址");
            if (type == 1) {
                setActionBarTitle("新增收货地址");
            } else if (type == 2) {
                setActionBarTitle("编辑收货地址");
                if (addrlistBean != null) {
                    // Every field falls back to empty text when the server value is empty.
                    et_contact_name.setText(StringUtils.isEmpty(addrlistBean.getRecipients()) ? "" : addrlistBean.getRecipients());
                    et_contact_phone.setText(StringUtils.isEmpty(addrlistBean.getMobile()) ? "" : addrlistBean.getMobile());
                    et_detail_address.setText(StringUtils.isEmpty(addrlistBean.getAddress()) ? "" : addrlistBean.getAddress());
                    et_youbian.setText(StringUtils.isEmpty(addrlistBean.getPostal_code()) ? "" : addrlistBean.getPostal_code());
                    // Puts the cursor after the last character of the recipient name.
                    et_contact_name.setSelection(StringUtils.isEmpty(addrlistBean.getRecipients()) ? 1 : addrlistBean.getRecipients().length());
                    mProvince = StringUtils.isEmpty(addrlistBean.getProvince()) ? "" : addrlistBean.getProvince();
                    // City and district keep a leading space, so "苏州市" becomes " 苏州市", and they
                    // become a single space when empty. These raw values are what saveAddress
                    // sends. The label trims them and shows, for example, "江苏省-苏州市-昆山市".
                    mCity = StringUtils.isEmpty(addrlistBean.getCity()) ? " " : " " + addrlistBean.getCity();
                    mDistrict = StringUtils.isEmpty(addrlistBean.getCounty()) ? " " : " " + addrlistBean.getCounty();
                    tv_location_city.setText(mProvince.trim()+"-"+mCity.trim()+"-"+mDistrict.trim());
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @OnClick(R.id.act_add_address_ll_choose_address)
    public void choose_address() {
        selectAddress();
    }


    @OnClick(R.id.act_add_address_btn_save_address)
    public void saveAddress() {
        LogUtils.e("保存");

        Map<String, String> map = new HashMap<>();
        // Stays empty when adding. When editing, the id is appended to it, so 12 becomes "12".
        String emid = "";
        if (addrlistBean != null) {
            emid += addrlistBean.getAddress_id();
        }
        String name = et_contact_name.getText().toString().trim();
        String phone = et_contact_phone.getText().toString().trim();
        String address = et_detail_address.getText().toString().trim();
        String youbian = et_youbian.getText().toString().trim();
        String location = tv_location_city.getText().toString().trim();

        // The checks run in this order. The first one that fails shows a toast and returns without
        // sending any request.
        if (StringUtils.isEmpty(name)) {
            showMessage("收货人不能为空");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showMessage("手机号不能为空");
            return;
        }
        // Only the length is checked: "13800000000" passes, while "1380000" stops here.
        if (phone.length() < 11) {
            showMessage("请输入正确的11位数手机号");
            return;
        }
        // The region check reads the label text, not mProvince, so it is the label that must be
        // non-empty.
        if (StringUtils.isEmpty(location)) {
            showMessage("所在地区不能为空");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            showMessage("详细地址不能为空");
            return;
        }

        map.put("mobile", phone);
        map.put("recipients", name);
        // The postal code is not validated and may be sent empty.
        map.put("postal_code", youbian);
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("county", mDistrict);
        map.put("address", address);
        // Empty for a new address; the edited address's id otherwise.
        map.put("address_id", emid);
        mPresenter.editAddress(map);

    }

    @Override
    public void saveAddressSuccess() {
        // The event carries type 2 with the edited id, which makes the list screen reload and
        // re-post that address. The "0" id from an add only triggers a plain reload.
        if (type == 2 && addrlistBean != null) {
            EventBus.getDefault().post(new UpdateAddressEvent(2, addrlistBean.getAddress_id() + ""));
        } else {
            EventBus.getDefault().post(new UpdateAddressEvent(2, "0"));
        }
        // Closes the screen only after the event is posted, so the list screen is already
        // reloading when it comes back into view.
        finish();
    }



    /**
     * Opens a province/city/district wheel picker that starts at a fixed preset location and has a
     * cyclic province wheel.
     */
    private void selectAddress() {
        final CityPicker picker = new CityPicker.Builder(AddAddressActivity.this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")//标题背景色（色值或颜色资源）
                .confirTextColor("#696969")//确认按钮字体色（色值或颜色资源）
                .cancelTextColor("#696969")//取消按钮字体色（色值或颜色资源）
                .province("江苏省")
                .city("苏州市")
                .district("昆山市")
                .textColor(Color.parseColor("#000000"))//滚轮字体色（色值或颜色资源）
                .provinceCyclic(true)//省份滚轮是否循环滚动
                .cityCyclic(false)//城市滚轮是否循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        picker.show();


        picker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                mProvince = citySelected[0];
                //城市
                mCity = citySelected[1];
                //区县
                mDistrict = citySelected[2];
                //邮编
                mYoubian = citySelected[3];
                tv_location_city.setText(mProvince.trim()+"-"+mCity.trim()+"-"+mDistrict.trim());
                // Replaces any postal code the user typed with the picker's value.
                et_youbian.setText(mYoubian);
            }

        });
    }

    /**
     * The presenter's loading and message callbacks map onto the base activity's wait dialog and
     * onto toasts.
     */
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
