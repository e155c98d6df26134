/*
 * Hosts two grids: an editable grid of Bitmaps the user adds, capped at maxNum, and a display-only
 * grid of image strings supplied through setshowData. Tapping the cell whose position equals the
 * current photo count lazily creates a PhotoGraphMoreView and shows its popup anchored on the edit
 * grid, and takePhoto and pickPhoto forward to that same instance. Bitmaps enter through setData
 * and leave through deletePic or clear, and each change hands the whole list to EditPhotoAdapter
 * again. The hosting Context must be an Activity, since initView casts it.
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
import android.widget.PopupWindow;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.NOScrollGirdview;
import com.dravidor.dianrui.croe.view.photo.PhotoGraphMoreView;
import com.dravidor.dianrui.module.fabu.adapter.EditPhotoAdapter;
import com.dravidor.dianrui.module.fabu.adapter.ShowPhotosAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditImageUploadMoreView extends LinearLayout {

    private NOScrollGirdview gridView;
    private List<Bitmap> photoFiles;
    private EditPhotoAdapter photoAdapter;
    private ShowPhotosAdapter showPhotosAdapter;
    private PhotoGraphMoreView photoGraphView;
    private NOScrollGirdview showgridview;
    private List<String> showphotoFiles;
    Activity mActivity;
    /**
     * Static, so one flag is shared by every instance of this view.
     */
    public static boolean isEidt = false;


    /**
     * Default cap of 6. Only the int constructor changes it, and it does so before initView
     * because initView hands the value to the adapter.
     */
    private int maxNum = 6;

    public EditImageUploadMoreView(Context context) {
        super(context);
        initView(context, null);
    }

    public EditImageUploadMoreView(Context context, int maxNum) {
        super(context);
        this.maxNum = maxNum;
        initView(context, null);
    }

    public EditImageUploadMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditImageUploadMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @SuppressLint("WrongConstant")
    private void initView(final Context context, AttributeSet attrs) {
        // Throws ClassCastException if the view is created with a Context that is not an Activity.
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.edit_view_image_upload, this, true);
        gridView = view.findViewById(R.id.gv_photo);
        showgridview = view.findViewById(R.id.gv_photos);

        gridView.setVisibility(VISIBLE);

        photoFiles = new ArrayList<>();
        showphotoFiles = new ArrayList<>();
        photoAdapter = new EditPhotoAdapter(mActivity, maxNum);
        gridView.setAdapter(photoAdapter);
        photoAdapter.updaData(photoFiles);

        showPhotosAdapter = new ShowPhotosAdapter(mActivity, showphotoFiles);
        showgridview.setAdapter(showPhotosAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                LogUtils.e("" + position + photoFiles.size());
                // 点击的是最后的“添加”格子
                if (position == photoFiles.size()) {

                    // Guards the tap even if the add cell can still be reached: with maxNum 6 and
                    // 6 photos, a tap on position 6 only raises the limit toast.
                    if (photoFiles.size() >= maxNum) {
                        ToastUtils.showToast("一次最多只能添加" + maxNum + "个");
                        return;
                    }

                    // Created on the first tap and kept, so later taps and takePhoto/pickPhoto all
                    // reach the same picker.
                    if (photoGraphView == null) {
                        photoGraphView = new PhotoGraphMoreView(mActivity, maxNum);
                    }

                    photoGraphView.showPopWindow(gridView);
                }


            }
        });

        // Delete taps in the adapter route back through deletePic, so removal and refresh happen
        // in one place.
        photoAdapter.setOnDeleteClickListener(new EditPhotoAdapter.DeleteClickListener() {
            @Override
            public void onItemClick(int position) {
                deletePic(position);
            }
        });

    }

    /**
     * A null bitmap is not appended, but the adapter is still refreshed with the current list.
     */
    public void setData(Bitmap bitmap) {
        LogUtils.e("-------------------------setData-----------");
        if (bitmap != null)
            photoFiles.add(bitmap);

        photoAdapter.updaData(photoFiles);
    }

    /**
     * Appends rather than replaces, so entries accumulate across calls. A fresh adapter is built
     * and attached each time to show the enlarged list.
     */
    public void setshowData(List<String> data) {
        showphotoFiles.addAll(data);
        showPhotosAdapter = new ShowPhotosAdapter(mActivity, showphotoFiles);

        showgridview.setAdapter(showPhotosAdapter);
    }

    /**
     * When photos exist, the live list is returned, so caller edits change this view's data
     * without refreshing the grid. When it is empty, a new detached list is returned.
     */
    public List<Bitmap> getPhotoFiles() {
        if (ListUtils.isEmpty(photoFiles)) return new ArrayList<>();
        return photoFiles;
    }

    /**
     * remove(int) drops by index. An out-of-range index throws inside remove and is only logged,
     * leaving the list and grid unchanged.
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
     * Empties the photo list in place and refreshes it. The display-only grid filled by
     * setshowData is left as it is.
     */
    public void clear() {
        try {  photoFiles.clear();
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

    /**
     * Forwards to the picker's pickPhoto under the same guard as takePhoto.
     */
    public void pickPhoto() {
        if (photoGraphView != null && photoGraphView.asked()) {
            photoGraphView.pickPhoto();
        }
    }

    PopupWindow popupWindow;
    private View popupWindow_view;

}
