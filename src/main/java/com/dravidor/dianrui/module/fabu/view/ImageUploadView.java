/*
 * Keeps the chosen pictures in photoFiles, the list the grid's adapter shows, and after each add
 * or delete the list is handed back to the adapter so the grid matches it. A tap on the cell just
 * past the last picture opens the lazily created PhotoGraphView, unless maxNum pictures are
 * already there. Photo events from EventBus reach that same picker, so they do nothing until the
 * add cell has been tapped once.
 */
package com.dravidor.dianrui.module.fabu.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.PhotoEvent;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.NOScrollGirdview;
import com.dravidor.dianrui.croe.view.photo.PhotoGraphView;
import com.dravidor.dianrui.module.fabu.adapter.EditPhotoAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片(逐张裁剪):the add cell opens PhotoGraphView. The host forwards its activity results as
 * PhotoEvent (type 1: the picked or taken photo goes to doPhoto; type 2: cropping starts); the
 * cropped picture comes back to the host as PictureEvent, and the host passes it to setData.
 * Registers itself on EventBus when built; the host calls unregister when it is destroyed.
 */
public class ImageUploadView extends LinearLayout {

    private NOScrollGirdview gridView;
    private List<Bitmap> photoFiles;
    private EditPhotoAdapter photoAdapter;
    private PhotoGraphView photoGraphView;
    Activity mActivity;

    /**
     * Passed to the adapter and checked again on each tap of the add cell.
     */
    private int maxNum = 6;

    public ImageUploadView(Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("WrongConstant")
    private void initView(final Context context) {
        // The context must be an Activity, or this cast throws while the view is being built.
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_image_upload, this, true);
        gridView = view.findViewById(R.id.gv_photo);

        photoFiles = new ArrayList<>();
        photoAdapter = new EditPhotoAdapter(mActivity, maxNum);
        gridView.setAdapter(photoAdapter);
        photoAdapter.updaData(photoFiles);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击的是最后的“添加”格子
                if (position == photoFiles.size()) {
                    // With maxNum 6 and six pictures, tapping position 6 shows the toast and opens
                    // nothing.
                    if (photoFiles.size() >= maxNum) {
                        ToastUtils.showToast("一次最多只能添加" + maxNum + "个");
                        return;
                    }
                    // Made once and reused, so later events reach the same picker that started the
                    // pick.
                    if (photoGraphView == null) {
                        photoGraphView = new PhotoGraphView(mActivity);
                    }
                    photoGraphView.showPopWindow(gridView);
                }
            }
        });

        photoAdapter.setOnDeleteClickListener(new EditPhotoAdapter.DeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                // A position outside the list throws here; it is logged and the list and grid stay
                // as they were.
                try {
                    photoFiles.remove(position);
                    photoAdapter.updaData(photoFiles);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });

        // EventBus throws if the same object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 宿主Activity转发的拍照/相册结果
     */
    @Subscribe
    public void onPhotoEvent(PhotoEvent event) {
        // Nothing to do before the add cell has created the picker.
        if (event == null || photoGraphView == null) {
            return;
        }
        try {
            if (event.getType() == 1) {
                photoGraphView.doPhoto(event.getRequestCode(), event.getData());
            } else if (event.getType() == 2) {
                photoGraphView.clipPicture();
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    public void setData(Bitmap bitmap) {
        // A null bitmap adds nothing, but the grid is still refreshed.
        if (bitmap != null)
            photoFiles.add(bitmap);

        photoAdapter.updaData(photoFiles);
    }

    public List<Bitmap> getPhotoFiles() {
        // When there are pictures, the caller gets the list the grid shows, so changing it changes
        // the grid's data.
        if (ListUtils.isEmpty(photoFiles)) return new ArrayList<>();
        return photoFiles;
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }
}
