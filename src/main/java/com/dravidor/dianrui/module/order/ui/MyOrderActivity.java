/*
 * Shows a tabbed screen of orders, where each tab is a ViewPager page, and keeps tab badges in
 * step with counts sent over EventBus. getBundleExtras reads the order type and starting tab into
 * static fields, and initViewsAndEvents uses them, so it relies on that call coming first.
 * Selecting a tab updates the static position, posts an OrderCheckFragmentEvent and moves the
 * pager. RedDotData events refresh the badge on tabs 1 to 4. The activity is registered with
 * EventBus from initViewsAndEvents until onDestroy.
 */
package com.dravidor.dianrui.module.order.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.OrderCheckFragmentEvent;
import com.dravidor.dianrui.common.event.RedDotData;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.base.contract.DefaultContract;
import com.dravidor.dianrui.module.base.present.DefaultPresenter;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.order.adapter.MyOrderFragmnetAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单页面
 */
public class MyOrderActivity extends BaseActivity<DefaultPresenter> implements DefaultContract.View {
    /**
     * Static, so getOrderType works without an instance, and every instance shares the value set
     * by the latest getBundleExtras.
     */
    private static int orderType;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.pager)
    ViewPager pager;
    private MyOrderFragmnetAdapter adapter;

    public final static String KEY_ODER_TYPE = "key_oder_type";      //订单类型   1为我买到的，2为我卖出的
    public final static String KEY_ODER_STATUS = "key_oder_status";  //订单的状态
    /**
     * Public and static: it is updated on each tab selection and read as the starting page.
     */
    public static int fragemntPosition;

    /**
     * Each RedDotData event replaces this list, and only indices 1 to 4 are read.
     */
    List<String> numberList = new ArrayList<>();

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras give 0, which matches neither title branch below.
        orderType = extras.getInt(KEY_ODER_TYPE, 0);
        fragemntPosition = extras.getInt(KEY_ODER_STATUS, 0);
        LogUtils.e("type == " + orderType + ",  status== " + fragemntPosition);
    }

    @Override
    protected void initViewsAndEvents() {
        if (orderType == 1) {
            setActionBarTitle("我买到的");

        } else if (orderType == 2) {
            setActionBarTitle("我卖出的");
        }

        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // A failure anywhere in tab setup is only logged, and the remaining setup steps are
        // skipped.
        try {
            FragmentManager fm = getSupportFragmentManager();
            adapter = new MyOrderFragmnetAdapter(fm, this);
            pager.setAdapter(adapter);

            // setupWithViewPager builds one tab per adapter page, so the custom views must be set
            // after it.
            tablayout.setupWithViewPager(pager);
            for (int i = 0; i < tablayout.getTabCount(); i++) {
                TabLayout.Tab tab = tablayout.getTabAt(i);
                if (tab != null) {
                    // The adapter's tab view holds tab_msg_num1, which onMessageEvent shows or
                    // hides.
                    tab.setCustomView(adapter.getTabView(i));
                }
            }

            // Widths are computed as if five tabs share the screen width.
            reflex(tablayout, 5);

            //选中tab时与viewpager联动
            tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The static position is stored before the event is posted, so the field and
                    // the event carry the same index.
                    fragemntPosition = tab.getPosition();
                    EventBus.getDefault().post(new OrderCheckFragmentEvent(fragemntPosition));
                    pager.setCurrentItem(tab.getPosition());

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The event is also posted here because at position 0 the first tab is already
            // selected, and no tab-selected callback runs.
            pager.setCurrentItem(fragemntPosition);
            EventBus.getDefault().post(new OrderCheckFragmentEvent(fragemntPosition));

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * 拿到tabLayout,并修改tabLayout 的宽度 为 适配度
     *
     * @param tabLayout 修改的tabLayout
     * @param tabCount  tabLayout 的选项卡的数量
     */
    public void reflex(TabLayout tabLayout, int tabCount) {
        // Screen width and density are read now and then used inside the posted task.
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        // Posting runs the resizing after the tabs are laid out, when text widths are usually
        // known; a zero width still falls back to measuring.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Child 0 is taken as the LinearLayout that holds one view per tab.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);//设置内边距为0
                        //文字宽度为0时，需要用下面方法重新测量
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED for both sizes, giving the text's
                            // natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距,注意这里不能使用Padding
                        float margin = ((dm.widthPixels / tabCount - width - dm.density * 24) / 2f);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        layoutParams.width = (int) (width + dm.density * 24);//此处也需要左右添加12dp
                        layoutParams.leftMargin = (int) margin;
                        layoutParams.rightMargin = (int) margin;
                        tabView.setLayoutParams(layoutParams);
                        tabView.invalidate();

                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Returns 0 until some instance has read its extras.
     */
    public static int getOrderType() {
        return orderType;
    }


    /**
     * MAIN thread mode lets the handler touch the tab views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedDotData event) { //显示红点
        // Tab 0 never gets a badge, and index 0 of the list is not read.
        numberList = event.numberList;
        for (int i = 0; i < this.tablayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = MyOrderActivity.this.tablayout.getTabAt(i);
            View customView = tabAt.getCustomView();
            TextView tab_msg_num1 = (TextView) customView.findViewById(R.id.tab_msg_num1);

            if (1 == i) {
                // Only the exact string "0" hides the badge; any other text is shown as given.
                if (numberList.get(1).equals("0")) {
                    tab_msg_num1.setVisibility(View.GONE);
                } else {
                    tab_msg_num1.setVisibility(View.VISIBLE);
                    tab_msg_num1.setText(event.numberList.get(1));
                }

            }
            if (2 == i) {
                if (numberList.get(2).equals("0")) {
                    tab_msg_num1.setVisibility(View.GONE);
                } else {
                    tab_msg_num1.setVisibility(View.VISIBLE);
                    tab_msg_num1.setText(event.numberList.get(2));
                }

            }
            if (3 == i) {
                if (numberList.get(3).equals("0")) {
                    tab_msg_num1.setVisibility(View.GONE);
                } else {
                    tab_msg_num1.setVisibility(View.VISIBLE);
                    tab_msg_num1.setText(event.numberList.get(3));
                }

            }
            if (4 == i) {
                if (numberList.get(4).equals("0")) {
                    tab_msg_num1.setVisibility(View.GONE);
                } else {
                    tab_msg_num1.setVisibility(View.VISIBLE);
                    tab_msg_num1.setText(event.numberList.get(4));
                }

            }
        }
    }


    /**
     * showLoading, hideLoading and showMessage satisfy DefaultContract.View by delegating to the
     * base wait dialog and ToastUtils.
     */
    @Override
    public void showLoading(String message) {
        showWaitDialog(message);
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // This ends the EventBus registration made in initViewsAndEvents, so badge and tab events
        // stop reaching this activity.
        EventBus.getDefault().unregister(this);
    }
}
