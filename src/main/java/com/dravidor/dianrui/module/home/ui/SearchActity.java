/*
 * Search screen. On start, the presenter loads hot keywords and the search history, and the
 * success callbacks turn each list into tappable TextView tags in its own FlowLayout. The search
 * button, or a tapped tag, opens the result screen for products or shops, depending on queryType
 * set by the two selector tabs. Returning from a result screen reloads the history, and deleting
 * the history clears its tags only after the presenter reports success.
 */
package com.dravidor.dianrui.module.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.DensityUtils;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.SearchResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.home.contract.SearchContract;
import com.dravidor.dianrui.module.home.presenter.SearchPresenter;
import com.dravidor.dianrui.module.main.view.FlowLayout;

import java.util.List;

/**
 * 搜索
 */
public class SearchActity extends BaseActivity<SearchPresenter> implements SearchContract.View {
    @BindView(R.id.act_search_flowlayout_hot)
    FlowLayout flowlayout_hot;
    @BindView(R.id.act_search_flowlayout_history)
    FlowLayout flowlayout_history;
    @BindView(R.id.act_search_tv_goods)
    TextView tv_goods;
    @BindView(R.id.act_search_tv_shop)
    TextView tv_shop;
    @BindView(R.id.act_search_et_query)
    EditText et_query;
    @BindView(R.id.act_search_line_goods)
    View line_goods;
    @BindView(R.id.act_search_line_shop)
    View line_shop;
    /**
     * 1 searches products and 2 searches shops; it is switched by the two selector tabs and read
     * in goToSearch.
     */
    private int queryType = 1;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_search;
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter.getSearchHot();
        mPresenter.getSearchLog();
    }

    @OnClick({R.id.act_search_tv_cancel, R.id.act_search_iv_query, R.id.act_search_iv_delete,
            R.id.act_search_ll_goods, R.id.act_search_ll_shop})
    void click(View view) {

        switch (view.getId()) {
            case R.id.act_search_tv_cancel:
                finish();
                break;
            case R.id.act_search_iv_query://搜索
                // Input is trimmed, so text made only of spaces counts as empty and shows the
                // toast instead of searching.
                String keywords = et_query.getText().toString().trim();
                if (StringUtils.isEmpty(keywords)) {
                    ToastUtils.showToast("请输入搜索关键字");
                    return;
                }
                goToSearch(keywords);
                break;
            case R.id.act_search_iv_delete:
                // The history tags stay on screen until deleteSearchLogSuccess removes them.
                mPresenter.deleteSearchLog();
                break;
            // Each selector tab sets queryType, the hint, the text colours and the underline.
            // INVISIBLE keeps the other underline's space, so the layout does not shift between
            // tabs.
            case R.id.act_search_ll_goods://搜索产品
                queryType = 1;
                et_query.setHint("搜索您要的产品");
                tv_goods.setTextColor(getResources().getColor(R.color.main_color22));
                line_goods.setVisibility(View.VISIBLE);
                tv_shop.setTextColor(getResources().getColor(R.color.black));
                line_shop.setVisibility(View.INVISIBLE);
                break;
            case R.id.act_search_ll_shop:
                queryType = 2;
                et_query.setHint("搜索您要找的店铺");
                tv_shop.setTextColor(getResources().getColor(R.color.main_color22));
                line_shop.setVisibility(View.VISIBLE);
                tv_goods.setTextColor(getResources().getColor(R.color.black));
                line_goods.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void goToSearch(String keywords) {
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        // Both result screens use request code 1, and onActivityResult does not check it.
        if (queryType == 1) {
            readyGoForResult(SearchResultActity.class, 1, bundle);
        } else {
            readyGoForResult(SearchShopResultActity.class, 1, bundle);
        }


    }

    @Override
    public void getSearchLogSuccess(List<SearchResponse> list) {
        try {
            // A null or empty result leaves the tags already in the layout.
            if (!ListUtils.isEmpty(list)) {
                this.addChildViewToFlowView(flowlayout_history, list);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void getSearchHotSuccess(List<SearchResponse> list) {
        try {
            if (!ListUtils.isEmpty(list)) {
                this.addChildViewToFlowView(flowlayout_hot, list);
            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }


    }

    @Override
    public void deleteSearchLogSuccess() {
        try {
            flowlayout_history.removeAllViews();
            showMessage("清除成功");
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }


    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * 显示加载进度
     *
     * @param msg 提示的内容
     */
    @Override
    public void showLoading(String msg) {
        showWaitDialog();
    }

    /**
     * 隐藏加载进度
     */
    @Override
    public void hideLoading() {
        hideWaitDialog();

    }

    /**
     * 显示消息提醒
     *
     * @param msg 提醒的内容
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);

    }


    /**
     * 从搜索结果返回后刷新搜索历史
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        额外数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored, so any return to this screen reloads the history
        // and shows the keywords just searched.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("--------------- onActivityResult -------------------");
        mPresenter.getSearchLog();

    }


    /**
     * 给FlowView添加标签
     *
     * @param fl_much_standard 目标FlowLayout
     * @param categories2List  标签数据
     */
    public void addChildViewToFlowView(final FlowLayout fl_much_standard, List<SearchResponse> categories2List) {
        try {
            LogUtils.e("categories2List  == " + categories2List.size());
            // Removing the old tags first keeps a repeated load, as after onActivityResult, from
            // adding duplicates.
            fl_much_standard.removeAllViews();
            // One MarginLayoutParams object is shared by every tag: 10dp on the left, 5dp on the
            // right, 6dp on top and none below, each converted to pixels for the device.
            ViewGroup.MarginLayoutParams layout = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.leftMargin = DensityUtils.dip2px(this, 10);
            layout.rightMargin = DensityUtils.dip2px(this, 5);
            layout.topMargin = DensityUtils.dip2px(this, 6);
            layout.bottomMargin = DensityUtils.dip2px(this, 0);
            for (int i = 0; i < categories2List.size(); i++) {

                TextView textView = null;

                // Entries with empty keywords get no tag, so a child's index can differ from its
                // list index. That is why the listener reads the text from the child view.
                if (!StringUtils.isEmpty(categories2List.get(i).getKeywords())) {
                    textView = new TextView(this);
                    textView.setText(categories2List.get(i).getKeywords());
                    LogUtils.e("i  == " + i);

                }
                if (textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.color_50));
                    textView.setGravity(Gravity.CENTER);
                    // Each tag gets 15dp of horizontal padding and 6dp of vertical padding inside
                    // its background.
                    textView.setPadding(DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 6), DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 6));
                    textView.setBackgroundResource(R.drawable.classfiy_two_item_bg);
                    fl_much_standard.addView(textView, layout);

                }


            }
            fl_much_standard.setOnLabelSelectedListener(new FlowLayout.OnLabelSelectedListener() {
                @Override
                public void onSelected(int index) {
                    // The tapped child's own text becomes the search term, and goToSearch uses
                    // whichever queryType is selected at tap time.
                    TextView textView = (TextView) fl_much_standard.getChildAt(index);
                    textView.setBackgroundResource(R.drawable.classfiy_two_item_bg);


                    LogUtils.e("选择了第" + index + "个,内容是");
                    goToSearch(textView.getText().toString());


                }
            });
        } catch (Exception e) {
            // Any failure while building tags is logged, and the tags added so far stay in the
            // layout.
            LogUtils.e(e.getMessage());
        }


    }


}
