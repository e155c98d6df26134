/*
 * List adapter for saved addresses. Each row shows the recipient, mobile number, address and a
 * default-address checkbox, and has edit, delete and set-default buttons. Delete and set-default
 * report a type code, the address id and a checked state to the listener registered through
 * setManageAddressClickLinsenter. Edit opens AddAddressActivity with the address, an extras type
 * of 2 and the row position. updateData replaces the rows, and every shown row is rebound to its
 * position each time the list draws it.
 */
package com.dravidor.dianrui.module.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.AddressResponse;
import com.dravidor.dianrui.module.mine.ui.address.AddAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class AcceptAddressAdapter extends BaseAdapter {

    /**
     * Never null: it is created in the constructor and refilled in place, so a caller's later
     * changes to the list it passed do not show here.
     */
    private List<AddressResponse> data;
    private Context context;

    public AcceptAddressAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    /**
     * 清空之前的数据，更新
     *
     * @param addressList 新的数据
     */
    public void updateData(List<AddressResponse> addressList) {
        LogUtils.e(addressList == null ? "addressList==null" : "addressList.size= " + addressList.size());
        // A null list is logged and ignored, so the old rows stay. An empty list clears the rows.
        if (addressList != null) {
            data.clear();
            data.addAll(addressList);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (!ListUtils.isEmpty(data)) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Rows read their address straight from data by position, so nothing uses getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mRootView;
        // A new row inflates its views once and keeps its holder as the view's tag; a recycled row
        // gets its holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        } else {
            mRootView = convertView;
            holder = (ViewHolder) mRootView.getTag();
        }

        // Everything, including the click listeners, is rebound on every call, because a recycled
        // row may now show a different position.
        holder.setData(position);

        return mRootView;
    }

    /**
     * 小ViewHolder
     */
    class ViewHolder {
        public TextView tv_name;
        public TextView tv_number;
        public TextView tv_address;
        View mRootView;
        LinearLayout ll_edit;//编辑
        LinearLayout ll_delete;//删除
        LinearLayout ll_set_default;//设置默认地址
        CheckBox cb_set_default;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_choice_address, null);
            tv_name = (TextView) mRootView.findViewById(R.id.item_choice_address_tv_name);
            tv_number = (TextView) mRootView.findViewById(R.id.item_choice_address_tv_number);
            tv_address = (TextView) mRootView.findViewById(R.id.item_choice_address_tv_address);

            ll_edit = (LinearLayout) mRootView.findViewById(R.id.item_choice_address_ll_edit);
            ll_delete = (LinearLayout) mRootView.findViewById(R.id.item_choice_address_ll_delete);
            ll_set_default = (LinearLayout) mRootView.findViewById(R.id.item_choice_address_ll_set_default);
            cb_set_default = (CheckBox) mRootView.findViewById(R.id.item_choice_address_cb_set_default);
        }

        public void setData(final int position) {
            // Any failure while binding one row, such as a position outside data, is logged and
            // the row keeps its previous content.
            try {
                final AddressResponse addressResponse = data.get(position);

                if (addressResponse != null) {
                    // String concatenation turns a null value into the text "null".
                    tv_name.setText("" + addressResponse.getRecipients());
                    tv_number.setText(addressResponse.getMobile());
                    tv_address.setText("" + addressResponse.getAddress());

                    //设置选中状态
                    if (addressResponse.getIs_default() == 1) {
                        cb_set_default.setChecked(true);
                    } else {
                        cb_set_default.setChecked(false);
                    }

                    ll_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type 1 is sent for delete, always with false. The listener must be
                            // registered before a row is clicked; this runs at click time, outside
                            // the try in setData.
                            linsenter.setManageAddressClickLinsenter(1,"" + addressResponse.getAddress_id(),false);
                        }
                    });
                    ll_set_default.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The checkbox is flipped on screen first, and the new state is sent
                            // with type 2. Example: an unchecked box becomes checked, and true is
                            // reported.
                            boolean is_default = cb_set_default.isChecked();
                            cb_set_default.setChecked(!is_default);

                            linsenter.setManageAddressClickLinsenter(2, "" + addressResponse.getAddress_id(),!is_default);
                        }
                    });

                    ll_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The edit screen receives the whole address under "addressData", type
                            // 2 under "key_extras_type", and the row position.
                            Intent intent = new Intent(context, AddAddressActivity.class);
                            Bundle bundle= new Bundle();
                            bundle.putSerializable("addressData",addressResponse);
                            bundle.putInt("key_extras_type", 2);
                            bundle.putInt("position", position);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * Receiver for delete (type 1) and set-default (type 2) taps.
     */
    private ManageAddressClickLinsenter linsenter;

    public void setManageAddressClickLinsenter(ManageAddressClickLinsenter manageAddressClickLinsenter) {
        this.linsenter = manageAddressClickLinsenter;
    }

    public interface ManageAddressClickLinsenter {
        public void setManageAddressClickLinsenter(int type, String addressId,boolean isChecked);
    }
}
