/*
 * Top-level classify list for publishing that uses FabuSelectAdapter's highlight logic and shows
 * each bean's name; a null bean gives an empty row.
 */
package com.dravidor.dianrui.module.fabu.adapter;

import android.content.Context;

import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;

/**
 * 发布时选择的一级分类列表,选中的一行高亮
 */
public class FabuClassifyAdapter extends FabuSelectAdapter<FabuAllClassifyResponse.ClassifyBean> {

    public FabuClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    String getName(FabuAllClassifyResponse.ClassifyBean bean) {
        return bean.getName();
    }
}
