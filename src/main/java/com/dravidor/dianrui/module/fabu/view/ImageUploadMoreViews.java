package com.dravidor.dianrui.module.fabu.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.NOScrollGirdview;
import com.dravidor.dianrui.croe.view.photo.PhotoGraphMoreViews;
import com.dravidor.dianrui.module.fabu.adapter.EditPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 证书照片:the same bitmap grid as ImageUploadMoreView, but its picker is PhotoGraphMoreViews
 * (album request code 3, camera 4) and pictures come back through setData1. Inflates
 * view_image_uploads; its gv_photos grid is left empty here. The context must be an Activity.
 */
public class ImageUploadMoreViews extends LinearLayout {

    private NOScrollGirdview gridView;
    private List<Bitmap> photoFiles;
    private EditPhotoAdapter photoAdapter;
    private PhotoGraphMoreViews photoGraphView;
    Activity mActivity;

    private int maxNum = 6;

    public ImageUploadMoreViews(Context context) {
        super(context);
        initView(context, null);
    }

    public ImageUploadMoreViews(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @SuppressLint("WrongConstant")
    private void initView(final Context context, AttributeSet attrs) {
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_image_uploads, this, true);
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
                        photoGraphView = new PhotoGraphMoreViews(mActivity, maxNum);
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
     * A null bitmap is skipped, but the grid is still refreshed.
     */
    public void setData1(Bitmap bitmap) {
        if (bitmap != null)
            photoFiles.add(bitmap);

        photoAdapter.updaData(photoFiles);
    }

    /**
     * The same as setData1; the cropped-picture handler of the publish screen adds through this.
     */
    public void setData(Bitmap bitmap) {
        setData1(bitmap);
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
     * A no-op until the add cell has created the picker.
     */
    public void takePhoto() {
        if (photoGraphView != null) {
            photoGraphView.takePhoto();
        }
    }

    public void pickPhoto() {
        if (photoGraphView != null) {
            photoGraphView.pickPhoto();
        }
    }
}
