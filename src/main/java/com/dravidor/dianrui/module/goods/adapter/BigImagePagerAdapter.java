/*
 * Pages through a list of image paths full-screen, one zoomable PhotoView per page. updata swaps
 * the list and refreshes the pager. instantiateItem inflates item_big_img, loads the server prefix
 * plus the path at that position, and passes a tap on the photo to the listener set by
 * setOnItemClickLinsenter. Each page's View is also its key object, and isViewFromObject and
 * destroyItem both rely on that.
 */
package com.dravidor.dianrui.module.goods.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BigImagePagerAdapter extends PagerAdapter {
    private List<String> list;
    /**
     * Overwritten on every instantiateItem, so it refers only to the most recently created page,
     * not the one on screen.
     */
    private ImageView iv_pic;
    private Activity context;
    private OnItemClickLinsenter itemClickLinsenter;
    public BigImagePagerAdapter(Activity context) {
        this.context=context;
    }

    public void updata(List<String> list){
        this.list =list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if(ListUtils.isEmpty(list)){
            return 0;
        }
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    public interface OnItemClickLinsenter{
        void click();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_big_img, null);
        // The cast requires item_big_img_iv_pic to be a PhotoView in the layout.
        iv_pic = (PhotoView) view.findViewById(R.id.item_big_img_iv_pic);
        BaseApplication.loadImageView(iv_pic, "http://admin.shop.example/"+list.get(position));
        ((PhotoView) iv_pic).setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
               // setOnItemClickLinsenter must be called before any tap, because the listener is
               // invoked here without a check.
               itemClickLinsenter.click();
            }
        });
        container.addView(view);
        return view;
    }

    public void setOnItemClickLinsenter(OnItemClickLinsenter onItemClickLinsenter) {
        itemClickLinsenter=onItemClickLinsenter;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
