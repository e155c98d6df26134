/*
 * Pager adapter for five order tabs. Each page index maps to an order-type key. The fragment built
 * for that key by MyOrderFragmnet.newInstance is cached in fragmentMap, so repeated getItem calls
 * for an index return the same instance. mTitles sets both the page count and the tab titles, and
 * getTabView inflates a custom tab label from the same array.
 */
package com.dravidor.dianrui.module.order.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.order.ui.MyOrderFragmnet;

import java.util.HashMap;

/**
 * 我的订单分页适配器
 */

public class MyOrderFragmnetAdapter extends FragmentPagerAdapter {
    /**
     * Its length drives getCount, so the titles and the switch in getItem must stay aligned by
     * index 0 to 4.
     */
    private String[] mTitles = new String[]{"全部","待付款","待发货","待收货","退款/退货"};

    /**
     * Public and keyed by page position, so callers can read the fragments that have already been
     * created.
     */
    public HashMap<Integer,MyOrderFragmnet> fragmentMap=new HashMap<>();

    private Context context;

    public MyOrderFragmnetAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context=context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        LogUtils.e("position="+position);
        // Remains null for any position outside 0 to 4; getCount keeps the pager within that
        // range.
        String orderType=null;
        switch (position){
            case 0:
                orderType="all_order";
                break;
            case 1:
                orderType="wait_pay_order";
                break;
            case 2:
                orderType="wait_send_goods";
                break;
            case 3:
                orderType="wait_recieve_order";
                break;
            case 4:
                orderType="ORDER_REFUND_MONEY";
                break;
        }
        // Example: the first call for position 2 builds a fragment for "wait_send_goods" and
        // stores it. Any later call for 2 returns the stored instance.
        if (fragmentMap.get(position)==null){
            MyOrderFragmnet myOrderFragmnet=MyOrderFragmnet.newInstance(orderType,position);
            fragmentMap.put(position,myOrderFragmnet);
            return myOrderFragmnet;
        }else {
            return fragmentMap.get(position);
        }

    }

    /**
     * 获取自定义页签的view
     */
    public View getTabView(int position) {
        // Inflated with a null parent, so the label has no layout params until the tab layout adds
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_txt, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.show_tab_title);
        tvTitle.setText(mTitles[position]);
        return view;
    }


    @Override
    public int getCount() {
        return mTitles.length;
    }


}
