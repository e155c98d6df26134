/*
 * Shows the current user's own postings in one of two layouts, chosen by the activityType that
 * updateData stores together with the list. Type 1 shows a goods section with image, name, price,
 * view count and an off-shelf badge. Type 2 shows a request section with the poster's avatar,
 * name, time, title, end time and address. Tapping a row opens a WebViewActivity at a detail page
 * built from the user id and goods id, and the edit button opens EditFabuBuyInfoActivity. The
 * more, share and delete buttons go to the caller's OnClickLisenter. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.dravidor.dianrui.module.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.MyReleaseResponse;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.fabu.ui.EditFabuBuyInfoActivity;

import java.util.List;

public class MyReleaseAdapter extends BaseAdapter {

    private Context context;

    private List<MyReleaseResponse.ListBean> data;

    /**
     * Stays -1 until the first updateData; then neither section's visibility is set by setData.
     */
    int activityType=-1;

    public MyReleaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, not a copy, and sets the layout type in the same step so
     * the two always change together; a null list gives zero rows.
     */
    public void updateData(List<MyReleaseResponse.ListBean> addressList,int activityType) {
        LogUtils.e(addressList == null ? "addressList==null" : "addressList.size= " + addressList.size());
        this.data = addressList;
        this.activityType=activityType;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (!ListUtils.isEmpty(data)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View mRootView = null;
        // A new row inflates its own holder and keeps it in the tag; a recycled row takes its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            mRootView = convertView;
        }
        holder.setData(position);
        return mRootView;
    }

    /**
     * Must be set before the more, share or delete buttons are tapped, since their handlers call
     * it directly.
     */
    OnClickLisenter lisenter;
    public void setOnClickLisenter(OnClickLisenter lisenter) {
        this.lisenter=lisenter;
    }


    /**
     * Each callback carries the goods id as a string together with the posting title.
     */
    public  interface OnClickLisenter{
        void more(String goodsId,String title);//更多
        void delete(String goodsId,String title);//删除
        void share(String goodsId,String title);
        void edit(String goodsId, String title, String deadline);//编辑
    }

    /**
     * Holds the views of both layouts; setData shows one section and hides the other.
     */
    class ViewHolder {

        View mRootView;

        private final TextView tv_show_status;
        private final ImageView iv_user_pirce;
        private final TextView tv_release_tile;
        private final TextView tv_create_time;

        private final TextView tv_show_title;
        private final TextView tv_show_time;
        private final TextView tv_show_addriess;
        private final LinearLayout ll_show_title;
        private final LinearLayout ll_buy;
        private final LinearLayout ll_supply;
        private final ImageView iv_goods_img;
        private final TextView tv_goods_name;
        private final TextView tv_goods_pirce;
        private final TextView tv_goods_liulan;
        private final TextView tv_release_edit;
        private final ImageView iv_more;
        private final ImageView iv_status;
        private final TextView tv_share;
        private final TextView tv_delete;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_my_release, null);
            tv_show_status = mRootView.findViewById(R.id.item_my_release_tv_show_status);
            iv_user_pirce = mRootView.findViewById(R.id.item_my_release_iv_user_pirce);
            tv_release_tile = mRootView.findViewById(R.id.item_my_release_tv_release_tile);
            tv_create_time = mRootView.findViewById(R.id.item_my_release_tv_create_time);

            tv_show_title = mRootView.findViewById(R.id.item_my_release_tv_show_title);
            tv_show_time = mRootView.findViewById(R.id.item_my_release_tv_show_time);
            tv_show_addriess = mRootView.findViewById(R.id.item_my_release_tv_show_addriess);
            ll_show_title = mRootView.findViewById(R.id.item_my_release_ll_show_title);
            ll_buy = mRootView.findViewById(R.id.item_my_release_ll_buy);
            ll_supply = mRootView.findViewById(R.id.item_my_release_ll_supply);
            iv_goods_img = mRootView.findViewById(R.id.item_my_release_iv_goods_img);
            tv_goods_name = mRootView.findViewById(R.id.item_my_release_tv_goods_name);
            tv_goods_pirce = mRootView.findViewById(R.id.item_my_release_tv_goods_pirce);
            tv_goods_liulan = mRootView.findViewById(R.id.item_my_release_tv_goods_liulan);
            tv_release_edit = mRootView.findViewById(R.id.item_my_release_tv_edit);

            iv_more = mRootView.findViewById(R.id.item_my_release_iv_more);
            iv_status = mRootView.findViewById(R.id.item_my_release_iv_status);

            tv_share = mRootView.findViewById(R.id.item_my_release_tv_share);
            tv_delete = mRootView.findViewById(R.id.item_my_release_tv_delete);
        }

        /**
         * Any exception, such as a position past the list end, is logged and the remaining binding
         * and listeners are skipped for this row.
         */
        public void setData(int position) {
            try {
                final MyReleaseResponse.ListBean listBean = data.get(position);
                // Type 1 shows the goods section and hides the request section.
                if (activityType==1){ //供应
                    ll_supply.setVisibility(View.VISIBLE);
                    ll_buy.setVisibility(View.GONE);

                    BaseApplication.loadImageView(iv_goods_img,"http://admin.shop.example/"+listBean.getMaster_map());
                    tv_goods_name.setText(listBean.getTitle());
                    tv_goods_pirce.setText("¥ "+listBean.getPrice());
                    tv_goods_liulan.setText("浏览"+listBean.getLooks());

                    // A status of 0 shows the badge and any other value hides it; both cases are
                    // set because a recycled row keeps its earlier visibility.
                    if (listBean.getStatus()==0){  //是否下架
                        iv_status.setVisibility(View.VISIBLE);
                    }else {
                        iv_status.setVisibility(View.GONE);
                    }

                }else if (activityType==2){  //求购

                    // Type 2 does the opposite swap and fills the request section from the
                    // poster's fields.
                    ll_supply.setVisibility(View.GONE);
                    ll_buy.setVisibility(View.VISIBLE);

                    BaseApplication.loadImageView(iv_user_pirce,"http://admin.shop.example/"+listBean.getFace());
                    tv_release_tile.setText(listBean.getUsername());
                    tv_create_time.setText(listBean.getCreate_time());

                    tv_show_title.setText(listBean.getTitle());
                    // The end time is followed by a fixed suffix text.
                    tv_show_time.setText(listBean.getEnd_time()+"截止");
                    tv_show_addriess.setText(listBean.getGoods_address());

                }

                // Shown in both layouts; when StringUtils reports the name empty, a blank string
                // is set, which also clears text left by a recycled row.
                tv_show_status.setText(StringUtils.isEmpty(listBean.getState_name())?"":listBean.getState_name());


                // Opens the detail page in the web view with a fixed title and a URL built from a
                // base, the user id and the goods id. For type 1, user id 7 and goods id 42,
                // key_url is the type 1 base followed by "7&gid=42".
                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_title","发布详情");
                        // The base stays empty when activityType is neither 1 nor 2.
                        String url="";
                        if (activityType==2){ //求购
                            url="http://m.shop.example/h5/html/purchaseDetails1.html?uid=";
                        }else if (activityType==1){  //供应
                            url="http://m.shop.example/h5/html/shopDetails.html?uid=";
                        }
                        // The user id is read from DataManager at click time, not at bind time.
                        bundle.putString("key_url", url+ DataManager.getInstance().getUserId()+"&gid="+listBean.getGoods_id());
                        Intent intent = new Intent(context,WebViewActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);



                    }
                });

                iv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lisenter.more(listBean.getGoods_id()+"",listBean.getTitle());
                    }
                });


                // Passes the goods id as an int extra under "goods_id" and opens the same edit
                // screen for both layout types.
                tv_release_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        bundle.putInt("goods_id",listBean.getGoods_id());
                        Intent intent = new Intent(context,EditFabuBuyInfoActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }
                });


                tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lisenter.share(listBean.getGoods_id()+"",listBean.getTitle());
                    }
                });

                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lisenter.delete(listBean.getGoods_id()+"",listBean.getTitle());
                    }
                });


            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }


    }

}
