/*
 * Shows a goods image carousel where each page is a plain ImageView, stretched with FIT_XY and
 * loaded from the server prefix plus the list path. Clicking a page opens BigImageActivity with
 * the clicked position and the whole path list, so the full-screen viewer can start on the same
 * image. updata replaces the list and refreshes the pager.
 */
package com.dravidor.dianrui.module.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.module.goods.ui.BigImageActivity;

import java.io.Serializable;
import java.util.List;

public class ProductViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> list;

    public ProductViewPagerAdapter( Context context){
        this.context=context;
    }

    public void updata(List<String> list){
        this.list =list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (ListUtils.isEmpty(list)){
            return 0;
        }
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A new view is built for every page and destroyItem removes it, so pages are not reused.
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        BaseApplication.loadImageViewIntoUseFitWidth(view,"http://admin.shop.example/"+list.get(position));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_position",position);
                // The cast needs the list from updata to be Serializable, as an ArrayList is;
                // otherwise the click throws ClassCastException.
                bundle.putSerializable("key_img_list", (Serializable) list);

                Intent intent = new Intent(context, BigImageActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
