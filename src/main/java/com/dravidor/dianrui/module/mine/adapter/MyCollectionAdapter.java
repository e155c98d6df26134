/*
 * Backs a list of collected goods, where each row shows the shop header, goods title, price, a
 * horizontal strip of pictures and a checkbox that appears only in edit mode. updateData copies
 * new rows in, and upCheck switches edit mode; both redraw every visible row. getView reuses row
 * views through a ViewHolder stored in each view's tag. Row taps are not handled here: they go out
 * through the OnClickLinsenter given to setOnClickLinsenter. Each checkbox takes its state from
 * its bean's isCheck flag, and a header tap only reports the wanted state, so the box changes once
 * the caller updates the bean and refreshes.
 */
package com.dravidor.dianrui.module.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.HorizontalListViewNew;
import com.dravidor.dianrui.model.response.MyCollectionResponse;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {

    private Context context;

    /**
     * Owned by the adapter and never reassigned; updateData copies elements into it instead of
     * keeping the caller's list.
     */
    private List<MyCollectionResponse.CollectBean> data;

    /**
     * Shared by all rows: when true, every bound row shows its checkbox.
     */
    private boolean isEdit=false;

    public MyCollectionAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    /**
     * A null argument is ignored and the old rows stay, while an empty list clears them. Elements
     * are copied, so later changes to the caller's list show only after the next call.
     */
    public void updateData(List<MyCollectionResponse.CollectBean> addressList) {
        LogUtils.e(addressList == null ? "addressList==null" : "addressList.size= " + addressList.size());
        if (addressList != null) {
            this.data.clear();
            data.addAll(addressList);
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinding through notifyDataSetChanged is what makes already visible rows show or hide their
     * checkbox.
     */
    public void upCheck(boolean isEdit) {
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // The row count is the list size, or 0 when ListUtils reports the list empty.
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
        // A new row inflates its own holder and keeps it in the tag. A recycled row gets its
        // holder back from the tag, which works because every view this adapter returns carries
        // one.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            mRootView = convertView;
        }
        // Bound on every call, because a recycled row still shows the values and listeners of its
        // previous position.
        holder.setData(position);
        return mRootView;
    }


    OnClickLinsenter mOnClickLinsenter;

    public void setOnClickLinsenter(OnClickLinsenter mOnClickLinsenter) {
        this.mOnClickLinsenter = mOnClickLinsenter;
    }

    /**
     * The implementation is supplied by the caller; every click handler in the rows calls straight
     * into it.
     */
    public interface OnClickLinsenter {
        void contactSeller(String memberId, String username, String face);//收藏"memberId", username, face

        void buy(int goodsId, String price, String shopId);//收藏"goodsId", price, shopId

        void isCheck(boolean booleanType, int position);//type: 是否选中   position 位置

        void onItem(int position);//position 点击跳转
    }

    /**
     * Inflates one row and looks up its child views once, so later binds reuse them without
     * searching again.
     */
    class ViewHolder {

        View mRootView;

        private final HorizontalListViewNew listview;
        private final ImageView iv_shop_logo;
        private final TextView tv_shop_name;
        private final TextView tv_shop_contenet;
        private final TextView tv_shop_time;
        private final TextView tv_name;
        private final TextView tv_price;
        private final TextView tv_lianxi;
        private final TextView tv_buy;
        private final LinearLayout ll_shop_headr;
        private final CheckBox checkbox;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_my_collection, null);
            listview =  mRootView.findViewById(R.id.item_my_collection_listview);
            iv_shop_logo =  mRootView.findViewById(R.id.item_my_collection_iv_shop_logo);
            tv_shop_name =  mRootView.findViewById(R.id.item_my_collection_tv_shop_name);
            tv_shop_contenet =  mRootView.findViewById(R.id.item_my_collection_tv_shop_contenet);
            tv_shop_time =  mRootView.findViewById(R.id.item_my_collection_tv_shop_time);
            tv_name =  mRootView.findViewById(R.id.item_my_collection_tv_name);
            tv_price =  mRootView.findViewById(R.id.item_my_collection_tv_price);
            tv_lianxi =  mRootView.findViewById(R.id.item_my_collection_tv_lianxi);
            tv_buy =  mRootView.findViewById(R.id.item_my_collection_tv_buy);
            ll_shop_headr =  mRootView.findViewById(R.id.item_my_collection_ll_shop_headr);
            checkbox =  mRootView.findViewById(R.id.item_my_collection_checkbox);
        }

        /**
         * Listeners capture the bean and position of this bind and replace those of the row's
         * earlier use. Any exception, such as an index past the list end, is logged and the rest
         * of the binding is skipped.
         */
        public void setData(final int position) {
            try {
                // Set before the bean lookup so that visibility follows edit mode even for a null
                // entry.
                if (isEdit){
                    checkbox.setVisibility(View.VISIBLE);
                }else {
                    checkbox.setVisibility(View.GONE);
                }

                final MyCollectionResponse.CollectBean collectBean = data.get(position);
                // A null entry skips all content and listener binding.
                if (collectBean != null) {

                    tv_lianxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickLinsenter.contactSeller(collectBean.getMember_id()+"", collectBean.getUsername(), collectBean.getFace());
                        }
                    });
                    tv_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickLinsenter.buy(collectBean.getGoods_id(), collectBean.getPrice(), collectBean.getShop_id()+"");
                        }
                    });


                    // The stored logo path is appended to a fixed base address.
                    BaseApplication.loadImageView(iv_shop_logo, "http://admin.shop.example/" + collectBean.getShop_logo());

                    tv_shop_name.setText(collectBean.getShop_name());
                    // A province and city that are both "0" count as no location and get a fixed
                    // placeholder text; otherwise the text reads, for example, "A | B" for
                    // province "A" and city "B".
                    if ("0".equals(collectBean.getPro()) && "0".equals(collectBean.getCity())) {
                        tv_shop_contenet.setText("暂无地址");
                    } else {
                        tv_shop_contenet.setText(collectBean.getPro() + " | " + collectBean.getCity());
                    }
                    tv_shop_time.setText(collectBean.getCreate_time() + "");

                    tv_name.setText(collectBean.getTitle());
                    tv_price.setText("¥ " + collectBean.getPrice());

                    List<String> picture = collectBean.getPicture();
                    // A new picture adapter is created and attached on each bind, so a recycled
                    // row never shows the previous row's pictures.
                    CollectionImgAdapter mAdapter = new CollectionImgAdapter(context);
                    listview.setAdapter(mAdapter);
                    mAdapter.updateData(picture);

                    checkbox.setChecked(collectBean.isCheck());

                    ll_shop_headr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the inverse of the box's current state: a checked box gives
                            // isCheck(false, position). The bean itself is left unchanged.
                            boolean checked = checkbox.isChecked();
                            mOnClickLinsenter.isCheck(!checked,position);
                        }
                    });
                    mRootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickLinsenter.onItem(position);
                        }
                    });

                }


            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }


    }

}
