/*
 * Shows a list of image paths as grid cells, each with the image and a delete icon. The adapter
 * holds the caller's list by reference. A delete tap removes that entry in place, redraws the grid
 * and posts a Piclist1 event carrying the same list on the default EventBus, so subscribers
 * receive the shortened list. Either update method swaps in a new list and redraws.
 */
package com.dravidor.dianrui.module.fabu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.model.bean.Piclist1;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowPhotosAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Assigned by reference, so removals made by the delete handler also show up in the list the
     * caller passed in.
     */
    private List<String> photoPaths;
    private DeleteClickListener listener;

    public ShowPhotosAdapter(Context mContext, List<String> photoPaths) {
        this.mContext = mContext;
        this.photoPaths = photoPaths;
    }

    public void updaData(List<String> photoPaths) {
        this.photoPaths=photoPaths;
        notifyDataSetChanged();
    }
    public void updaDatas(List<String> photoPaths) {
        this.photoPaths=photoPaths;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null before the grid asks for a count, since size() is called on it
        // directly.
        return photoPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = View.inflate(mContext, R.layout.item_edit_gv_photo, null);
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.item_gv_photo_rl_kuang);
        ImageView imageView = (ImageView) v.findViewById(R.id.siv_photo);
        ImageView iv_delete = (ImageView) v.findViewById(R.id.iv_delete);

        // Each cell loads the path at its own index.
        BaseApplication.loadImageView(imageView, photoPaths.get(position));

        // position is fixed when the cell is bound, but notifyDataSetChanged rebinds every cell
        // after a removal, so indexes stay aligned with the list. Example: with [a, b, c],
        // deleting cell 1 removes b, leaving [a, c], and the redraw binds c to position 1.
        iv_delete.setOnClickListener(new View.OnClickListener() {//删除被点击了
            @Override
            public void onClick(View v) {
                photoPaths.remove(position);
                notifyDataSetChanged();//通知gridview刷新

                // The event wraps the same list object after the removal, not a copy.
                EventBus.getDefault().post(new Piclist1(photoPaths));
            }
        });

        return v;
    }

    public void setOnDeleteClickListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives a cell position. It is stored through setOnDeleteClickListener.
     */
    public interface DeleteClickListener {
        public void onItemClick(int position);
    }
}
