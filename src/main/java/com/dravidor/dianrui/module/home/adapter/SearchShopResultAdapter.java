/*
 * Lists shops returned by a shop query: updata installs the list, getView inflates or recycles a
 * row, and ViewHolder.setData binds one ListBean. A row shows the logo, name, verification state,
 * the last_time value and business hours. Only the tv_shop_in view gets a click handler, which
 * opens MyShopActivity for the shop's member id.
 */
package com.dravidor.dianrui.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.QueryShopResponse;
import com.dravidor.dianrui.module.mine.ui.MyShopActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchShopResultAdapter extends BaseAdapter {


    private Activity context;
    private List<QueryShopResponse.ListBean> mList;


    public SearchShopResultAdapter(Activity context) {
        this.context = context;
    }


    /**
     * Stores the caller's list directly; null makes getCount return 0.
     */
    public void updata(List<QueryShopResponse.ListBean> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mRootView;
        // Inflation and view lookups happen once per row, and the holder travels in the view tag
        // for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        } else {
            mRootView = convertView;
            holder = (ViewHolder) mRootView.getTag();
        }
        holder.setData(position);
        return mRootView;
    }

    /**
     * Holds one inflated row's views; it is rebound each time the row is recycled to a new
     * position.
     */
    class ViewHolder {

        View mRootView;
        private final RoundedImageView iv_shop_logo;
        private final TextView tv_shop_name;
        private final TextView tv_shop_in;
        private final TextView tv_renzheng_type;
        private final TextView tv_shop_type;
        private final TextView tv_shop_time;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_shops_list, null);

            iv_shop_logo = (RoundedImageView) mRootView.findViewById(R.id.item_shops_list_iv_shop_logo);


            tv_shop_name = (TextView) mRootView.findViewById(R.id.item_shops_list_tv_shop_name);

            tv_shop_in = (TextView) mRootView.findViewById(R.id.item_shops_list_tv_shop_in);
            tv_renzheng_type = (TextView) mRootView.findViewById(R.id.item_shops_list_tv_renzheng_type);
            tv_shop_type = (TextView) mRootView.findViewById(R.id.item_shops_list_tv_shop_type);
            tv_shop_time = (TextView) mRootView.findViewById(R.id.item_shops_list_tv_shop_time);


        }

        /**
         * A null element leaves the row untouched, and an exception is logged with the row left
         * partly bound. Otherwise every view below is written on each bind, so a recycled row
         * shows no stale text.
         */
        public void setData(int position) {

            try {
                final QueryShopResponse.ListBean shopsBean = mList.get(position);

                if (shopsBean != null) {
                    // Replaced on each bind so the tap targets the shop shown now. The extras are
                    // key_is_shop_type set to 2 and key_is_shop_id set to the member id.
                    tv_shop_in.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MyShopActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("key_is_shop_type", 2);
                            bundle.putInt("key_is_shop_id", shopsBean.getMember_id());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                    BaseApplication.loadImageView(iv_shop_logo, "http://admin.shop.example/" + shopsBean.getLogo());

                    // An empty name is shown as an empty string.
                    tv_shop_name.setText(StringUtils.isEmpty(shopsBean.getName())?"":shopsBean.getName());
                    // Only an is_auth of 1 gets the verified label; 0 or any other value gets the
                    // unverified label.
                    if(shopsBean.getIs_auth()==1){
                        tv_renzheng_type.setText("已认证");
                    }else{
                        tv_renzheng_type.setText("未认证");
                    }

                    tv_shop_type.setText(StringUtils.isEmpty(shopsBean.getLast_time())?"":shopsBean.getLast_time());

                    // Empty business hours fall back to a not-set label.
                    tv_shop_time.setText(StringUtils.isEmpty(shopsBean.getBusiness_hours())?"未设置":shopsBean.getBusiness_hours());
                }


            } catch (Exception e) {
                LogUtils.e(e.toString());

            }


        }
    }

}
