/*
 * A RecyclerArrayAdapter for second-level categories that builds each row from item_classify_two
 * and writes the item's name into it.
 */
package com.dravidor.dianrui.module.main.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.view.easyrecyclerview.adapter.BaseViewHolder;
import com.dravidor.dianrui.croe.view.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dravidor.dianrui.model.response.ClassifyResponse;

/**
 * 二级分类
 */

public class ClassifyTwoAdapter22 extends RecyclerArrayAdapter<ClassifyResponse> {
    Context context;

    public ClassifyTwoAdapter22(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is not used, so every row gets the same layout.
        return new ViewHolder(parent, R.layout.item_classify_two);
    }

    static class ViewHolder extends BaseViewHolder<ClassifyResponse> {
        TextView tv_name;

        {
            // Runs right after super(parent, res) returns, before the rest of the constructor
            // body.
            tv_name = $(R.id.item_classify_two_tv_name);
        }

        public ViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
        }

        @Override
        public void setData(ClassifyResponse data) {
            // A null item or an empty name leaves the text as it was, which on a reused holder is
            // the earlier item's name.
            if (data != null && !StringUtils.isEmpty(data.getName())) {
                tv_name.setText(data.getName());
            }
        }
    }
}
