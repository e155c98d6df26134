/*
 * Shows an editable grid of user-added Bitmaps limited to maxNum, plus a read-only grid of strings
 * rendered through InfoShowPhotosAdapter. A tap on the position just past the last photo opens a
 * lazily created PhotoGraphMoreViews popup anchored on the editable grid. takePhoto and pickPhoto
 * delegate to that picker once it exists. setData, deletePic and clear mutate the single photo
 * list and then hand it to EditPhotoAdapter again. initView casts the Context to Activity, so the
 * view must be created from one.
 */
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
import com.dravidor.dianrui.module.fabu.adapter.InfoShowPhotosAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditImageUploadMoreViews extends LinearLayout {

    private NOScrollGirdview gridView;
    private List<Bitmap> photoFiles;
    private EditPhotoAdapter photoAdapter;
    private InfoShowPhotosAdapter showPhotosAdapter;
    private PhotoGraphMoreViews photoGraphView;
    private NOScrollGirdview showgridview;
    /**
     * Initialised at declaration, so it exists before initView passes it to the display adapter.
     */
    private List<String> showphotoFiles=new ArrayList<>();
    Activity mActivity;
    /**
     * Static: one value shared across all instances.
     */
    public static boolean isEidt = false;


    /**
     * Stays 6 unless the int constructor sets it. That happens before initView, so the adapter is
     * created with the new cap.
     */
    private int maxNum = 6;

    public EditImageUploadMoreViews(Context context) {
        super(context);
        initView(context, null);
    }

    public EditImageUploadMoreViews(Context context, int maxNum) {
        super(context);
        this.maxNum = maxNum;
        initView(context, null);
    }

    public EditImageUploadMoreViews(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditImageUploadMoreViews(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @SuppressLint("WrongConstant")
    private void initView(final Context context, AttributeSet attrs) {
        // A non-Activity Context fails here with ClassCastException.
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_image_uploads, this, true);
        gridView = view.findViewById(R.id.gv_photo);
        showgridview = view.findViewById(R.id.gv_photos);

        gridView.setVisibility(VISIBLE);

        photoFiles = new ArrayList<>();
        photoAdapter = new EditPhotoAdapter(mActivity, maxNum);
        gridView.setAdapter(photoAdapter);
        photoAdapter.updaData(photoFiles);

        showPhotosAdapter = new InfoShowPhotosAdapter(mActivity, showphotoFiles);
        showgridview.setAdapter(showPhotosAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                LogUtils.e("" + position + photoFiles.size());
                // 点击的是最后的“添加”格子
                if (position == photoFiles.size()) {

                    // Even when this cell is reachable, having maxNum photos already (say 6 of 6)
                    // shows the limit toast instead of the popup.
                    if (photoFiles.size() >= maxNum) {
                        ToastUtils.showToast("一次最多只能添加" + maxNum + "个");
                        return;
                    }

                    // Kept after creation, so every later tap reuses the same picker and its
                    // state.
                    if (photoGraphView == null) {
                        photoGraphView = new PhotoGraphMoreViews(mActivity, maxNum);
                    }

                    photoGraphView.showPopWindow(gridView);
                }


            }
        });

        // Delete taps from the adapter funnel into deletePic.
        photoAdapter.setOnDeleteClickListener(new EditPhotoAdapter.DeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                deletePic(position);
            }
        });

    }

    /**
     * Null input adds nothing, though the grid is still refreshed.
     */
    public void setData(Bitmap bitmap) {
        LogUtils.e("-------------------------setData1-----------");
        if (bitmap != null)
            photoFiles.add(bitmap);

        photoAdapter.updaData(photoFiles);
    }

    /**
     * New strings are appended to the existing ones, and the adapter is rebuilt over the enlarged
     * list on each call.
     */
    public void setshowData(List<String> data) {
        showphotoFiles.addAll(data);
        showPhotosAdapter = new InfoShowPhotosAdapter(mActivity, showphotoFiles);

        showgridview.setAdapter(showPhotosAdapter);
    }

    /**
     * Non-empty: returns the view's own list, so changes by the caller alter it directly. Empty:
     * returns a new list unrelated to the view.
     */
    public List<Bitmap> getPhotoFiles() {
        if (ListUtils.isEmpty(photoFiles)) return new ArrayList<>();
        return photoFiles;
    }

    /**
     * A bad index is caught and logged, with no refresh.
     */
    public void deletePic(int position) {
        try {
            photoFiles.remove(position);
            photoAdapter.updaData(photoFiles);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * Only the editable photos are removed; the strings from setshowData remain.
     */
    public void clear() {
        try {  photoFiles.clear();
            photoAdapter.updaData(photoFiles);

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }


    /**
     * A no-op until the add cell has created the picker, or when another view's picker asked for
     * the permission.
     */
    public void takePhoto() {
        if (photoGraphView != null && photoGraphView.asked()) {
            photoGraphView.takePhoto();
        }
    }

    /**
     * Same condition as takePhoto, but calls the picker's pickPhoto.
     */
    public void pickPhoto() {
        if (photoGraphView != null && photoGraphView.asked()) {
            photoGraphView.pickPhoto();
        }
    }

}
