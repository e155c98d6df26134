package com.dravidor.dianrui.module.fabu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.dianrui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter over the picked bitmaps plus one trailing "添加" cell, which is always there (the
 * upload view shows a toast when the grid is already full). Each bitmap cell has a delete button
 * that reports its position to the DeleteClickListener.
 */
public class EditPhotoAdapter extends BaseAdapter {
    private Context mContext;
    private List<Bitmap> photoFiles = new ArrayList<>();
    private DeleteClickListener listener;
    /**
     * 最多可选的张数
     */
    private int maxNum;

    public EditPhotoAdapter(Context mContext, int maxNum) {
        this.mContext = mContext;
        this.maxNum = maxNum;
    }

    /**
     * Keeps the caller's list itself; a null list shows only the add cell.
     */
    public void updaData(List<Bitmap> photoFiles) {
        this.photoFiles = photoFiles == null ? new ArrayList<Bitmap>() : photoFiles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photoFiles.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < photoFiles.size() ? photoFiles.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = View.inflate(mContext, R.layout.item_gv_photo, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.siv_photo);
        TextView tv_add = (TextView) v.findViewById(R.id.item_gv_photo_tv_add);
        TextView tv_delete = (TextView) v.findViewById(R.id.item_gv_photo_tv_delete);

        if (position == photoFiles.size()) {
            // 最后的“添加”格子,点击由GridView的OnItemClickListener处理
            tv_add.setText("添加\n" + photoFiles.size() + "/" + maxNum);
            tv_add.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
        } else {
            imageView.setImageBitmap(photoFiles.get(position));
            tv_add.setVisibility(View.GONE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(new View.OnClickListener() {//删除被点击了
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
        return v;
    }

    public void setOnDeleteClickListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    public interface DeleteClickListener {
        public void onItemClick(int position);
    }
}
