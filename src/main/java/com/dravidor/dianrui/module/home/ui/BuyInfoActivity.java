/*
 * Shows buy requests split into category tabs. A ViewPager with TabPageIndicator2 headers is set
 * up first, and the presenter's getBuyInfoTop result fills the tab categories. Selecting a tab
 * posts that tab's category on EventBus, where subscribers such as BuyInfoFragment.getBuyTopData
 * load their list. The isFirst flag posts the starting category at most once after the tabs
 * arrive. The publish button needs a login.
 */
package com.dravidor.dianrui.module.home.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.viewpager.viewpagerindicator.TabPageIndicator2;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.BuyInfoListResponse;
import com.dravidor.dianrui.model.response.BuyInfoTopResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.fabu.ui.FabuBuyInfoActivity;
import com.dravidor.dianrui.module.home.adapter.TabPageIndicatorAdapter;
import com.dravidor.dianrui.module.home.contract.BuyInfoContract;
import com.dravidor.dianrui.module.home.presenter.BuyInfoPresenter;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 求购信息
 */
public class BuyInfoActivity extends BaseActivity<BuyInfoPresenter> implements BuyInfoContract.View {
    private TabPageIndicatorAdapter pageAdapter;
    @BindView(R.id.act_home_buy_info_indicator)
    TabPageIndicator2 indicator;
    @BindView(R.id.act_home_buy_info_pager)
    ViewPager pager;
    /**
     * Categories from the last non-empty getBuyInfoTopSuccess call; tab position N maps to
     * topList.get(N), so this list and the adapter's categories must keep the same order.
     */
    private List<BuyInfoTopResponse> topList;


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @Override
    protected int getContentViewLayoutID() {
        // Window features can only be requested before content is added, so the no-title request
        // is made here, next to returning the layout ID.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.act_home_buy_info;
    }

    /**
     * 处理业务逻辑
     */
    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("求购信息");
        pageAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        pager.setAdapter(pageAdapter);
        indicator.setViewPager(pager);
        pager.setCurrentItem(3);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Selecting tab N posts category N. Before the categories load, topList is empty
                // and nothing is posted; an index past the list end throws, and the exception is
                // only logged.
                try {
                    if(!ListUtils.isEmpty(topList)){
                        BuyInfoTopResponse response= topList.get(arg0);
                        EventBus.getDefault().post(response);
                    }


                }catch (Exception e){
                    LogUtils.e(e.getMessage());
                }


            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Requested after the pager and listener exist, because the result callback writes
        // straight into pageAdapter and indicator.
        mPresenter.getBuyInfoTop();
    }

    @Override
    public void getBuyInfoTopSuccess(List<BuyInfoTopResponse> list) {
        try {
            if(!ListUtils.isEmpty(list)){
                topList=list;
                // The adapter receives the same list object as topList. Both the adapter and the
                // indicator are then notified, so the pages and tab titles rebuild together.
                pageAdapter.categories=list;
                pageAdapter.notifyDataSetChanged();
                indicator.notifyDataSetChanged();

                // Outside this branch, only tab selection posts events, and nothing is selected
                // while the pager stays on page 0, so the first category is posted here. Clearing
                // isFirst keeps later reloads from posting again.
                if (!ListUtils.isEmpty(topList) && isFirst && pager.getCurrentItem() == 0 && topList.size() > 0) {
                    LogUtils.e("------------ isFirst== " + isFirst);
                    isFirst = false;
                    EventBus.getDefault().post(topList.get(0));

                }

            }

        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }

    }

    private boolean isFirst = true;

    @OnClick({R.id.act_home_buy_info_iv_fabu})
    void click(View view) {
        if (view.getId() == R.id.act_home_buy_info_iv_fabu) {
            // A logged-in user goes to FabuBuyInfoActivity with key_is_activity_type set to 2;
            // anyone else goes to LoginNewActivity.
            if (DataManager.getInstance().isLogin()) {
                Bundle bundle= new Bundle();
                bundle.putInt("key_is_activity_type", 2);
                readyGo(FabuBuyInfoActivity.class, bundle);
            } else {
                readyGo(LoginNewActivity.class);
            }

        }
    }


    /**
     * Left empty because this screen only handles the categories; item lists are shown by the
     * subscribers of the posted category.
     */
    @Override
    public void getBuyInfoList(boolean is_refresh, BuyInfoListResponse response) {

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
     * 得到ActivityView Bundle extras
     *
     * @param extras Bundle
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }




}
