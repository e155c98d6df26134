/*
 * Shows the brands under one goods category in a grid and hands the tapped brand back to the
 * screen that opened it. The category id arrives as an extra, and initViewsAndEvents asks the
 * presenter for the list. getGoodsMoreClassifySuccess stores that list and fills the adapter. The
 * item click reads the brand id from the same stored list, so a tap before the list arrives only
 * logs an exception.
 */
package com.dravidor.dianrui.module.classify.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.GoodsTopClassifyResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.classify.adapter.ClassifyGirdviewAdapter;
import com.dravidor.dianrui.module.classify.contract.BrandContract;
import com.dravidor.dianrui.module.classify.presenter.BrandPresenter;

import java.util.List;

/**
 * 品牌
 */

public class BrandActivity extends BaseActivity<BrandPresenter> implements BrandContract.View {

    @BindView(R.id.act_brand_gridview)
    GridView gridView;
    private ClassifyGirdviewAdapter classifyGirdviewAdapter;
    private List<GoodsTopClassifyResponse.ListBean> classifyList;
    /**
     * Category id from the "key_classify_id" extra, or -1 when absent; it is sent to the presenter
     * as a string.
     */
    private int mClassifyID;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_brand;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mClassifyID = extras.getInt("key_classify_id", -1);
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("品牌");
        classifyGirdviewAdapter = new ClassifyGirdviewAdapter(this);
        gridView.setAdapter(classifyGirdviewAdapter);
        mPresenter.getGoodsMoreClassify(mClassifyID + "");
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    int brandID;
                    // Grid positions map straight onto classifyList, the same list the adapter was
                    // filled from.
                    brandID = classifyList.get(position).getBrand_id();
                    Intent mIntent = new Intent();
                    // The id goes back as a string under "brand_id" with result code 1001;
                    // GoodsClassifyActivity checks only its request code and that the intent is
                    // non-null.
                    mIntent.putExtra("brand_id", brandID + "");
// 设置结果，并进行传送
                    setResult(1001, mIntent);
                    finish();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });

    }

    @Override
    public void getGoodsMoreClassifySuccess(GoodsTopClassifyResponse response) {
        try {
            // Kept so item clicks can turn a grid position back into its brand.
            classifyList = response.getList();
            classifyGirdviewAdapter.updata(classifyList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void showLoading(String loadingMsg) {
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }
}
