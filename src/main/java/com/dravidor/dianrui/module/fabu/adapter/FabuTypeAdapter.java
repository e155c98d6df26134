/*
 * Second-level classify list for publishing that uses FabuSelectAdapter's highlight logic and
 * shows each bean's name; a null bean gives an empty row.
 */
package com.dravidor.dianrui.module.fabu.adapter;

import android.content.Context;

import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;

/**
 * 发布时选择的二级分类(classify_sun)列表,选中的一行高亮
 */
public class FabuTypeAdapter extends FabuSelectAdapter<FabuAllClassifyResponse.ClassifyBean.ClassifySunBean> {

    public FabuTypeAdapter(Context context) {
        super(context);
    }

    @Override
    String getName(FabuAllClassifyResponse.ClassifyBean.ClassifySunBean bean) {
        return bean.getName();
    }
}
