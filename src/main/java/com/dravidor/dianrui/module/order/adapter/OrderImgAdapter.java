/*
 * List adapter that shows one product image for each GoodsDataBean of an order, loading it from a
 * fixed host plus the item's image path. Views are recycled through a ViewHolder kept in the view
 * tag, so each row view inflates item_product_image_commit and looks up its ImageView only once.
 */
package com.dravidor.dianrui.module.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.model.response.OrderListResponse;

import java.util.List;

/**
 * 订单图片
 */

public class OrderImgAdapter extends BaseAdapter {
    private List<OrderListResponse.OrderBean.GoodsDataBean> data;

    private Context context;
    public OrderImgAdapter(Context context,List<OrderListResponse.OrderBean.GoodsDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // ListUtils.isEmpty also covers a null list, which then shows no rows.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids only match items within the current list order.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_product_image_commit, null);
            holder.iv_product = (ImageView) view.findViewById(R.id.iv_product);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Runs for recycled views too, so each row is given the image for its current position.
        BaseApplication.loadImageView(holder.iv_product, "http://admin.shop.example/" + data.get(i).getMaster_map());
        return view;
    }

    class ViewHolder {
       /**
        * Looked up once, when the row view is first inflated.
        */
       ImageView iv_product;
    }
}
