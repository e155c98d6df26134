/*
 * List adapter that shows one image per entry. Each entry is a path string that is loaded through
 * BaseApplication.loadImageView, with a fixed host prefix added in front. updateData copies a new
 * list into the adapter's own list, and each shown row is rebound to its position whenever the
 * list draws it.
 */
package com.dravidor.dianrui.module.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionImgAdapter extends BaseAdapter {

    /**
     * Never null: it is created in the constructor and refilled in place, so changes to the list a
     * caller passed do not show here.
     */
    private List<String> data;
    private Context context;

    public CollectionImgAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    /**
     * 清空之前的数据，更新
     *
     * @param imgList 新的数据
     */
    public void updateData(List<String> imgList) {
        LogUtils.e(imgList == null ? "addressList==null" : "addressList.size= " + imgList.size());
        // A null list is logged and ignored, so the current images stay. An empty list clears
        // them.
        if (imgList != null) {
            data.clear();
            data.addAll(imgList);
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
        // Rows read their path directly from data by position, so nothing uses getItem.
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
        // A new row inflates its image view once and keeps its holder as the view's tag; a
        // recycled row gets its holder back from that tag.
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
     * 小ViewHolder
     */
    class ViewHolder {

        View mRootView;
        private final ImageView iv_img;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_img_collection, null);
            iv_img = (ImageView) mRootView.findViewById(R.id.item_img_collection_iv);
        }

        public void setData(final int position) {
            try {

                // Example: the path "a/b.jpg" is loaded from the fixed host prefix followed by
                // "a/b.jpg".
                BaseApplication.loadImageView(iv_img, "http://admin.shop.example/"+data.get(position));

            } catch (Exception e) {
                // A failure for one row, such as a position outside data, is only logged, so the
                // list keeps drawing its other rows.
                LogUtils.e(e.toString());
            }
        }
    }
}
