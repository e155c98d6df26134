/*
 * Brand list for publishing that uses FabuSelectAdapter's highlight logic and shows each brand's
 * name; a null bean gives an empty row.
 */
package com.dravidor.dianrui.module.fabu.adapter;

import android.content.Context;

import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;

/**
 * 发布时选择的品牌列表,选中的一行高亮
 */
public class FabuBrandAdapter extends FabuSelectAdapter<FabuAllClassifyResponse.ClassifyBean.BrandBean> {

    public FabuBrandAdapter(Context context) {
        super(context);
    }

    @Override
    String getName(FabuAllClassifyResponse.ClassifyBean.BrandBean bean) {
        return bean.getName();
    }
}
