/*
 * Reads a start index and a serializable list of image paths from the extras, gives the list to a
 * BigImagePagerAdapter on the bound pager, then moves to that index; the adapter's click callback
 * finishes the activity.
 */
package com.dravidor.dianrui.module.goods.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.goods.adapter.BigImagePagerAdapter;

import java.util.List;

/**
 * 查看大图: the goods pictures "key_img_list" full screen and zoomable, opened at "key_position";
 * a tap on a picture closes the screen.
 */
public class BigImageActivity extends BaseActivity {

    public static final String KEY_POSITION = "key_position";
    public static final String KEY_IMG_LIST = "key_img_list";

    @BindView(R.id.act_big_image_viewpager)
    ViewPager viewPager;

    private int position;
    private List<String> imgList;

    @SuppressWarnings("unchecked")
    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing position falls back to 0, the first picture.
        position = extras.getInt(KEY_POSITION, 0);
        // The caller must have put a Serializable List of String; the cast is unchecked, so a list
        // of another element type passes here and fails only where an entry is used.
        imgList = (List<String>) extras.getSerializable(KEY_IMG_LIST);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_big_image;
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initViewsAndEvents() {
        BigImagePagerAdapter adapter = new BigImagePagerAdapter(this);
        adapter.setOnItemClickLinsenter(new BigImagePagerAdapter.OnItemClickLinsenter() {
            @Override
            public void click() {
                finish();
            }
        });
        viewPager.setAdapter(adapter);
        // The pager moves to the index only after the list is handed over; e.g. position 2 with
        // five paths opens the third picture.
        adapter.updata(imgList);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }
}
