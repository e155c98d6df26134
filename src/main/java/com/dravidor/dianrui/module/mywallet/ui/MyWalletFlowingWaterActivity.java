/*
 * Shows one month's income, expenditure and record list, fetched through the injected presenter by
 * a "year-month" string. initViewsAndEvents attaches the adapter and requests the current month. A
 * pick in the date picker replaces select_time and requests again. The presenter answers through
 * getRecordMoneySuccess, which hides the list for a month with no records and shows it again when
 * records arrive.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.third.datepicker.picker.DatePicker;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.RecordMoneyResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mywallet.adapter.FlowingWaterAdapter;
import com.dravidor.dianrui.module.mywallet.contract.MyWalletFlowingWaterContract;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletFlowingWaterPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyWalletFlowingWaterActivity extends BaseActivity<MyWalletFlowingWaterPresenter> implements MyWalletFlowingWaterContract.View {

    @BindView(R.id.act_my_wallet_flowing_water_tv_month)
    TextView tv_month;
    @BindView(R.id.act_my_wallet_flowing_water_tv_income_money)
    TextView tv_income_money;
    @BindView(R.id.act_my_wallet_flowing_water_tv_expenditure_money)
    TextView tv_expenditure_money;
    @BindView(R.id.act_my_wallet_flowing_water_listview)
    ListView listview;

    private FlowingWaterAdapter flowingWaterAdapter;
    /**
     * The month last requested, in "year-month" form. It is reset on start and on every pick, just
     * before each presenter call.
     */
    String  select_time ="";

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_wallet_flowing_water;
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("我的流水");
        // The adapter exists before any request is made, so getRecordMoneySuccess can always pass
        // it new data.
        flowingWaterAdapter = new FlowingWaterAdapter(this);
        listview.setAdapter(flowingWaterAdapter);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1. The month is not zero padded, so a month
        // index of 2 gives a month part of "3".
        select_time = (c.get(Calendar.YEAR))+"-"+(c.get(Calendar.MONTH) + 1);
        mPresenter.getRecordMoney(select_time);
    }

    @Override
    public void getRecordMoneySuccess(List<RecordMoneyResponse> list) {
        try{
            // An empty or null list means the month has no records: totals show zero and the
            // entries are hidden.
            if (list == null || list.isEmpty()) {
                tv_income_money.setText("收入 ¥ 0");
                tv_expenditure_money.setText("支出 ¥ 0");
                listview.setVisibility(View.GONE);
                return;
            }
            // Only the first element is used.
            RecordMoneyResponse response = list.get(0);
            // The label is taken from the response's time and replaces the "<month>月" text set
            // when a month was picked.
            tv_month.setText(response.getTime());
            tv_income_money.setText("收入 ¥ "+response.getGet_total());
            tv_expenditure_money.setText("支出 ¥ "+response.getPay_total());
            // The adapter's data is replaced by the entries. The list is made visible again in
            // case an earlier empty month hid it.
            flowingWaterAdapter.updateData(response.getList());
            listview.setVisibility(View.VISIBLE);
        }catch (Exception e){
            // A failure in any setter is only logged, which can leave the screen partly updated.
            LogUtils.e(e.toString());
        }
    }

    @OnClick(R.id.act_my_wallet_flowing_water_iv_select_time)
    void click() {
        DatePicker picker = new DatePicker(this, DatePicker.Mode.YEAR_MONTH);
        // Only years from 1990 to 2050 can be chosen, and the picker opens on the current month.
        picker.setRange(1990, 2050);
        picker.setTextColor(Color.parseColor("#FF5965"));
        picker.setLineColor(Color.parseColor("#FF5965"));
        picker.setSelectedDate(new Date());
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
               // select_time and the label are updated at once, before the response arrives.
               select_time = year+"-"+month;
                tv_month.setText(month+"月");
                mPresenter.getRecordMoney(select_time);
            }
        });
        picker.show();
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored and the default wait dialog is shown.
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
