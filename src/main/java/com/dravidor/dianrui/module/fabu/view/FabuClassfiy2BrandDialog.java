/*
 * Bottom-sheet dialog for choosing a classify, one of its sub-types and one of its brands from
 * three lists, then reporting the chosen ids and names to a listener. setClassifyData builds fresh
 * adapters and preselects the first classify together with its first sub-type and first brand.
 * Tapping a classify re-seeds the other two lists the same way, while tapping a sub-type or brand
 * changes only its own id and name. The six id/name strings are shared state that every handler
 * updates and that the summary line and confirm button read. onCreate must run before
 * setClassifyData, because it binds the list views that method uses.
 */
package com.dravidor.dianrui.module.fabu.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;
import com.dravidor.dianrui.module.fabu.adapter.FabuBrandAdapter;
import com.dravidor.dianrui.module.fabu.adapter.FabuClassifyAdapter;
import com.dravidor.dianrui.module.fabu.adapter.FabuTypeAdapter;

import java.util.List;

public class FabuClassfiy2BrandDialog extends Dialog {
    private ImageView iv_colse;
    private TextView tv_cofirm;
    private TextView tv_adderss;
    private ListView listview_classify;
    private ListView listview_zl;
    private ListView listview_brand;
    private FabuClassifyAdapter classifyAdapter;
    private FabuBrandAdapter brandAdapter;
    private FabuTypeAdapter fabuTypeAdapter;
    private final Activity mContext;
    /**
     * The classify list handed to setClassifyData, kept by reference.
     */
    List<FabuAllClassifyResponse.ClassifyBean> mClassifyBeanList;
    /**
     * Sub-types and brands of the currently selected classify, replaced whenever the classify
     * changes.
     */
    List<FabuAllClassifyResponse.ClassifyBean.ClassifySunBean> mTypeBeanList;
    List<FabuAllClassifyResponse.ClassifyBean.BrandBean> brandList;
    /**
     * Current selection. Empty strings mean nothing is selected at that level, and they are what
     * cofirm receives if confirm is tapped before any data arrives.
     */
    String classifyName = "";
    String brandName = "";
    String classifyId = "";
    String brandId = "";
    String typeId = "";
    String typeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //加载dialog的布局文件
        setContentView(R.layout.dialog_fabu_classify_brand);
        //获取屏幕的宽高
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Docks the window at the bottom, full screen width and 60% of screen height. On a
        // 1920-pixel-tall display that is 1152 pixels.
        lp.gravity = Gravity.BOTTOM;
        lp.width = d.getWidth(); //使用屏幕的宽度
        lp.height = (int) (d.getHeight() * 0.6); //使用屏幕高度的0.6
        this.getWindow().setAttributes(lp);
        //用户无法通过按返回键来取消dialog
        setCancelable(false);
        //初始化view
        initView();
        LogUtils.e("----------------initView");
        //设置监听器
        initEvent();
    }

    private void initEvent() {
        iv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_cofirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires setOnClickLinsenter to have been called, since the listener is invoked
                // without a null check. Arguments go in ids-then-names order, with the sub-type
                // values passed as sort_id and sort_name.
                linsenter.cofirm(classifyId, typeId,brandId,classifyName, typeName,brandName);
                dismiss();
            }
        });
        listview_classify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // When the classify list is empty, the tap only rewrites the summary from the
                    // current strings.
                    if (!ListUtils.isEmpty(mClassifyBeanList)) {
                        classifyAdapter.select(position);
                        classifyName = mClassifyBeanList.get(position).getName();
                        classifyId = mClassifyBeanList.get(position).getClassify_id() + "";
                        mTypeBeanList = mClassifyBeanList.get(position).getClassify_sun();
                        // Switching classify resets the sub-type to that classify's first entry,
                        // or clears it when there are none.
                        if (!ListUtils.isEmpty(mTypeBeanList)) {
                            typeId = mTypeBeanList.get(0).getClassify_id() + "";
                            typeName = mTypeBeanList.get(0).getName();
                        } else {
                            typeId = "";
                            typeName = "";
                        }
                        // Highlight returns to row 0 to match the preselected first entry.
                        fabuTypeAdapter.select(0);

                        fabuTypeAdapter.updata(mTypeBeanList);
                        brandList = mClassifyBeanList.get(position).getBrand();
                        if (!ListUtils.isEmpty(brandList)) {
                            brandId = brandList.get(0).getBrand_id() + "";
                            brandName = brandList.get(0).getName();

                        } else {
                            brandId = "";
                            brandName = "";
                        }
                        brandAdapter.select(0);

                        brandAdapter.updata(brandList);
                    }
                    // Example: classify "A" with no sub-types and brand "C" gives "A -  - C",
                    // since the empty type name sits between the two separators.
                    tv_adderss.setText(classifyName + " - " + typeName+ " - " + brandName);

                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
        listview_zl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (!ListUtils.isEmpty(mTypeBeanList)) {
                        FabuAllClassifyResponse.ClassifyBean.ClassifySunBean classifySunBean = mTypeBeanList.get(position);
                        // A null entry keeps the previous sub-type id and name, yet the tapped row
                        // is still highlighted.
                        if (classifySunBean != null) {
                            typeId = classifySunBean.getClassify_id() + "";
                            typeName = classifySunBean.getName();
                        }
                        fabuTypeAdapter.select(position);
                        tv_adderss.setText(classifyName + " - " + typeName + " - " + brandName);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
        listview_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Brand taps never touch the classify or sub-type selection; a null entry
                    // leaves brandId and brandName as they were.
                    if (!ListUtils.isEmpty(brandList)) {
                        FabuAllClassifyResponse.ClassifyBean.BrandBean brandBean = brandList.get(position);
                        if (brandBean != null) {
                            brandId = brandBean.getBrand_id() + "";
                            brandName = brandBean.getName();
                        }
                        brandAdapter.select(position);
                        tv_adderss.setText(classifyName + " - " + typeName + " - " + brandName);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }

    /**
     * Stores the Activity for the screen metrics read in onCreate and as the adapters' context.
     * LocatonDialogStyle supplies the theme.
     */
    public FabuClassfiy2BrandDialog(Activity context) {
        super(context, R.style.LocatonDialogStyle);
        mContext = context;
    }

    /**
     * Calling this before the dialog is first shown leaves the list views null. setAdapter then
     * throws, the error is only logged and nothing is displayed, though the list reference is
     * already kept. Each call replaces the adapters, dropping any earlier highlight.
     */
    public void setClassifyData(List<FabuAllClassifyResponse.ClassifyBean> mClassifyBeanList) {
        try {
            this.mClassifyBeanList = mClassifyBeanList;
            classifyAdapter = new FabuClassifyAdapter(mContext);
            brandAdapter = new FabuBrandAdapter(mContext);
            fabuTypeAdapter = new FabuTypeAdapter(mContext);
            listview_classify.setAdapter(classifyAdapter);
            listview_brand.setAdapter(brandAdapter);
            listview_zl.setAdapter(fabuTypeAdapter);

            if (!ListUtils.isEmpty(mClassifyBeanList)) {
                FabuAllClassifyResponse.ClassifyBean classifyBean = mClassifyBeanList.get(0);
                // A null first element leaves the selection strings as they were and the adapters
                // without data, but the summary is still rewritten below.
                if (classifyBean != null) {
                    classifyName = classifyBean.getName();
                    classifyId = classifyBean.getClassify_id() + "";
                    classifyAdapter.updata(mClassifyBeanList);

                    // Preselects the first sub-type and first brand of the first classify,
                    // matching what a tap on that classify would do.
                    mTypeBeanList = classifyBean.getClassify_sun();
                    fabuTypeAdapter.updata(mTypeBeanList);
                    if(!ListUtils.isEmpty(mTypeBeanList)){
                        typeId=mTypeBeanList.get(0).getClassify_id()+"";
                        typeName=mTypeBeanList.get(0).getName();

                    } else {
                        typeId = "";
                        typeName = "";
                    }


                    brandList = classifyBean.getBrand();
                    brandAdapter.updata(brandList);
                    if (!ListUtils.isEmpty(brandList)) {
                        brandId = brandList.get(0).getBrand_id() + "";
                        brandName = brandList.get(0).getName();
                    } else {
                        brandId = "";
                        brandName = "";
                    }
                }
            }
            // Runs even for an empty list. On a first call that shows " -  - ", built from the
            // initial empty strings.
            tv_adderss.setText(classifyName + " - " + typeName + " - " + brandName);

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * Callback for the confirm button. It receives empty strings for any level that had no
     * entries.
     */
    public interface OnClickLinsenter {
        void cofirm(String classify_id, String sort_id, String brand_id, String classify_name, String sort_name, String brand_name);
    }

    private OnClickLinsenter linsenter;

    public void setOnClickLinsenter(OnClickLinsenter linsenter) {
        this.linsenter = linsenter;
    }

    /**
     * These lookups need setContentView to have run first, which onCreate ensures.
     */
    private void initView() {
        iv_colse = (ImageView) findViewById(R.id.dialog_fabu_classify_brand_iv_colse);
        tv_cofirm = (TextView) findViewById(R.id.dialog_fabu_classify_brand_tv_cofirm);
        tv_adderss = (TextView) findViewById(R.id.dialog_fabu_classify_brand_tv_adderss);
        listview_classify = (ListView) findViewById(R.id.dialog_fabu_classify_brand_listview_classify);
        listview_zl = (ListView) findViewById(R.id.dialog_fabu_classify_brand_listview_zl);
        listview_brand = (ListView) findViewById(R.id.dialog_fabu_classify_brand_listview_brand);
    }
}
