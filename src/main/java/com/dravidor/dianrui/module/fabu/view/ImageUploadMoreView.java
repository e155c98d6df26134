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
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.NOScrollGirdview;
import com.dravidor.dianrui.croe.view.photo.PhotoGraphMoreView;
import com.dravidor.dianrui.croe.view.photo.PhotoGraphMoreViews;
import com.dravidor.dianrui.module.fabu.adapter.EditPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传多张图片:gv_photo shows the picked bitmaps plus a trailing add cell that opens
 * PhotoGraphMoreView (album request code 1, camera 2). The host activity hands the pictures back
 * through setData. The context must be an Activity.
 */
public class ImageUploadMoreView extends LinearLayout {

    private NOScrollGirdview gridView;
    private List<Bitmap> photoFiles;
    private EditPhotoAdapter photoAdapter;
    private PhotoGraphMoreViews photoGraphView;
    Activity mActivity;

    private int maxNum = 6;

    public ImageUploadMoreView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * maxNum is set before initView so that the adapter and the picker receive it.
     */
    public ImageUploadMoreView(Context context, int maxNum) {
        super(context);
        this.maxNum = maxNum;
        initView(context);
    }

    @SuppressLint("WrongConstant")
    private void initView(final Context context) {
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(layout(), this, true);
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
                    if (photoFiles.size() >= maxNum) {
                        ToastUtils.showToast("一次最多只能添加" + maxNum + "个");
                        return;
                    }
                    if (photoGraphView == null) {
                        photoGraphView = newPicker(maxNum);
                    }
                    photoGraphView.showPopWindow(gridView);
                }
            }
        });

        photoAdapter.setOnDeleteClickListener(new EditPhotoAdapter.DeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                deletePic(position);
            }
        });
    }

    /**
     * The layout inflated and the picker the add cell opens; ImageUploadMoreViews overrides both.
     */
    int layout() {
        return R.layout.view_image_upload;
    }

    PhotoGraphMoreViews newPicker(int maxNum) {
        return new PhotoGraphMoreView(mActivity, maxNum);
    }

    /**
     * A null bitmap is skipped, but the grid is still refreshed.
     */
    public void setData(Bitmap bitmap) {
        if (bitmap != null)
            photoFiles.add(bitmap);

        photoAdapter.updaData(photoFiles);
    }

    public List<Bitmap> getPhotoFiles() {
        if (ListUtils.isEmpty(photoFiles)) return new ArrayList<>();
        return photoFiles;
    }

    public void deletePic(int position) {
        try {
            photoFiles.remove(position);
            photoAdapter.updaData(photoFiles);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Does nothing until the add cell has been tapped once, because the picker is created there,
     * nor when another view's picker asked for the permission.
     */
    public void takePhoto() {
        if (photoGraphView != null && photoGraphView.asked()) {
            photoGraphView.takePhoto();
        }
    }

    public void pickPhoto() {
        if (photoGraphView != null && photoGraphView.asked()) {
            photoGraphView.pickPhoto();
        }
    }
}
