package com.dravidor.dianrui.module.fabu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.model.bean.Piclist;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid adapter over the paths of the certificate (detail) photos already uploaded; each cell shows
 * one image and a delete button. A delete shortens the list and posts the rest as Piclist, the way
 * ShowPhotosAdapter posts the goods pictures as Piclist1.
 */
public class InfoShowPhotosAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> photoPaths;

    public InfoShowPhotosAdapter(Context mContext, List<String> photoPaths) {
        this.mContext = mContext;
        this.photoPaths = photoPaths;
    }

    public void updaData(List<String> photoPaths) {
        this.photoPaths = photoPaths;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photoPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = View.inflate(mContext, R.layout.item_gv_photo, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.siv_photo);
        TextView tv_delete = (TextView) v.findViewById(R.id.item_gv_photo_tv_delete);
        v.findViewById(R.id.item_gv_photo_tv_add).setVisibility(View.GONE);

        BaseApplication.loadImageView(imageView, photoPaths.get(position));

        tv_delete.setOnClickListener(new View.OnClickListener() {//删除被点击了
            @Override
            public void onClick(View v) {
                photoPaths.remove(position);
                notifyDataSetChanged();//通知gridview刷新
                EventBus.getDefault().post(new Piclist(photoPaths));
            }
        });

        return v;
    }
}
