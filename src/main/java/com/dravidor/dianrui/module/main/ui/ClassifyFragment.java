/*
 * Shows a two-level category browser. `initViewsAndEvents` requests the first-level list, and its
 * success callback fills the left ListView and auto-selects entry 0. Selecting an entry asks the
 * presenter for that category's children. The children's names become tappable labels in a
 * FlowLayout, and a tapped label opens GoodsClassifyActivity with that child's id and name.
 * Because `isLoadSuccess` is set only when a second-level reply arrives, showing the fragment
 * again re-requests the first level until one has succeeded.
 */
package com.dravidor.dianrui.module.main.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.DensityUtils;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.titlebar.CommonEasyTitleBar;
import com.dravidor.dianrui.model.response.ClassifyResponse;
import com.dravidor.dianrui.module.base.ui.BaseFragment;
import com.dravidor.dianrui.module.classify.ui.GoodsClassifyActivity;
import com.dravidor.dianrui.module.main.adapter.ClassifyAdapter;
import com.dravidor.dianrui.module.main.contract.ClassifyContract;
import com.dravidor.dianrui.module.main.presenter.ClassifyPresenter;
import com.dravidor.dianrui.module.main.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */

public class ClassifyFragment extends BaseFragment<ClassifyPresenter> implements ClassifyContract.View {
    @BindView(R.id.frg_lassify_titlebcar)
    CommonEasyTitleBar titleBar;
    @BindView(R.id.frg_classfiy_lv_zuo)
    ListView lv_zuo;
    @BindView(R.id.frg_classsfiy_flowlayout)
    FlowLayout flowlayout;

    /**
     * Current first-level categories; replaced only by a non-empty reply, so an empty reply keeps
     * the previous list.
     */
    List<ClassifyResponse> categoriesList = new ArrayList<>();
    /**
     * Current second-level categories for the selected first-level entry.
     */
    List<ClassifyResponse> categories2List = new ArrayList<>();
    private ClassifyAdapter classifyAdapter;
    /**
     * Index into `categoriesList` of the highlighted left-hand entry.
     */
    private int currentFirstSortSelected;

    /**
     * Becomes true after any second-level reply, even an empty one; `onHiddenChanged` reads it to
     * decide whether to reload.
     */
    boolean isLoadSuccess = false; //加载标识

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!isLoadSuccess) {
                mPresenter.getClassify();
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.setLeftBlackHind();
        titleBar.setTiltleBarTitle("分类总览");
        classifyAdapter = new ClassifyAdapter(getActivity());
        lv_zuo.setAdapter(classifyAdapter);

        lv_zuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeSecondSortAndLoadProductData(position);
            }
        });

        mPresenter.getClassify();
    }

    /**
     * Highlights the row and requests that category's children by id. Old children are cleared
     * here, but the labels are redrawn only when `getClassifyTwoSuccess` runs. A position outside
     * the list throws inside the try, and the exception is only logged.
     */
    private void changeSecondSortAndLoadProductData(int position) {
        try {
            currentFirstSortSelected = position;
            classifyAdapter.select(currentFirstSortSelected);
            if (!ListUtils.isEmpty(categoriesList)) {
                int classify_id = categoriesList.get(currentFirstSortSelected).getClassify_id();
                mPresenter.getClassifyTwo(classify_id);
            }
            if (!ListUtils.isEmpty(categories2List)) {
                categories2List.clear();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void getClassifySuccess(List<ClassifyResponse> categoriesList) {
        try {
            if (!ListUtils.isEmpty(categoriesList)) {
                this.categoriesList = categoriesList;
                classifyAdapter.updata(categoriesList);
                if (!ListUtils.isEmpty(categoriesList)) {
                    changeSecondSortAndLoadProductData(0);
                }
            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void getClassifyTwoSuccess(List<ClassifyResponse> categories2List) {
        try {
            if (!ListUtils.isEmpty(categories2List)) {
                this.categories2List = categories2List;
                addChildViewToFlowView(flowlayout, categories2List);
            } else {
                flowlayout.removeAllViews();
            }
            isLoadSuccess = true;
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Builds one label per child with a non-empty name and skips unnamed entries. A single
     * MarginLayoutParams object is passed to every label, so all share margins of 10, 5, 6 and 0
     * dp, converted to pixels.
     */
    public void addChildViewToFlowView(FlowLayout flowlayout, final List<ClassifyResponse> categories2List) {
        try {
            LogUtils.e("categories2List  == " + categories2List.size());
            flowlayout.removeAllViews();
            // 设置边距：
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtils.dip2px(getActivity(), 10);
            params.rightMargin = DensityUtils.dip2px(getActivity(), 5);
            params.topMargin = DensityUtils.dip2px(getActivity(), 6);
            params.bottomMargin = DensityUtils.dip2px(getActivity(), 0);

            // Maps each label's position to its index in `categories2List`. With names "A", "",
            // "C", two labels are added, `labelIndexes` becomes [0, 2], and tapping label 1 opens
            // the entry at index 2.
            final List<Integer> labelIndexes = new ArrayList<>();
            for (int i = 0; i < categories2List.size(); i++) {
                // 创建文本对象
                TextView text = null;
                if (!StringUtils.isEmpty(categories2List.get(i).getName())) { //添加数据
                    text = new TextView(getActivity());
                    text.setText(categories2List.get(i).getName());
                    LogUtils.e("i  == " + i);
                }

                if (text != null) {
                    text.setTextColor(getResources().getColor(R.color.color_50));
                    text.setGravity(Gravity.CENTER);
                    text.setPadding(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 6), DensityUtils.dip2px(getActivity(), 15),
                            DensityUtils.dip2px(getActivity(), 6));
                    text.setBackgroundResource(R.drawable.classfiy_two_item_bg);
                    // 添加到FloawLayout中
                    flowlayout.addView(text, params);
                    labelIndexes.add(i);
                }
            }

            // Replaces any earlier listener. The selected position is mapped to the index of its
            // entry in the list passed to this call.
            flowlayout.setOnLabelSelectedListener(new FlowLayout.OnLabelSelectedListener() {
                @Override
                public void onSelected(int position) {
                    try {
                        ClassifyResponse responese = categories2List.get(labelIndexes.get(position));
                        Bundle bundle = new Bundle();
                        bundle.putInt("key_classify_id", responese.getClassify_id());
                        bundle.putString("key_classify_name", responese.getName());
                        bundle.putString("key_classify_color", "key_classify_color");
                        // `readyGo` receives the target screen and the bundle carrying the
                        // selected child's id and name.
                        readyGo(GoodsClassifyActivity.class, bundle);
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 加载视图
     *
     * @return
     */
    @Override
    protected int getContentViewLayoutID() {
        // Layout that must contain the three views bound through `@BindView` above.
        return R.layout.frg_classify;
    }

    @Override
    public void showLoading(String title) {
        showWaitDialog(title);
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
