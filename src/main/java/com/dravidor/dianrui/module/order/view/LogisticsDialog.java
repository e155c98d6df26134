/*
 * Bottom dialog, as wide as the display and 60% of its height, for choosing a courier company and
 * entering a waybill number. The adapter draws mList and highlights selectPosition, the two fields
 * it shares with the click handlers. Tapping a row moves selectPosition and redraws the list.
 * setData replaces the list after show(). Confirm checks that the list is not empty, then that the
 * waybill is not empty, and only then passes both to the listener.
 */
package com.dravidor.dianrui.module.order.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.model.response.OrderExpressResponse;

import java.util.List;

/**
 * 发货:pick the courier company from the list (the first one starts selected) and enter the
 * waybill number; confirm passes the waybill and the chosen company to the listener.
 */
public class LogisticsDialog extends Dialog {

    private final Activity mContext;
    private ListView listview;
    private EditText et_wuliu;
    private List<OrderExpressResponse> mList;
    private int selectPosition = 0;
    private ExpressAdapter adapter;
    private OnConfirmLisenter lisenter;

    public LogisticsDialog(Activity context) {
        super(context, R.style.LocatonDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logistics);
        // The display's pixel size sets the window size. For example, a 1080x1920 screen gives
        // 1080 wide and (int)(1920*0.6)=1152 high, rounded down.
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = d.getWidth();
        lp.height = (int) (d.getHeight() * 0.6);
        getWindow().setAttributes(lp);

        listview = (ListView) findViewById(R.id.dialog_logistics_listview);
        et_wuliu = (EditText) findViewById(R.id.dialog_logistics_et_wuliu);
        adapter = new ExpressAdapter();
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetChanged redraws every visible row, so the old highlight goes and
                // the tapped row takes the selected colour.
                selectPosition = position;
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.dialog_logistics_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_logistics_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is checked before the waybill, so with no companies this toast shows
                // even when the waybill field is also empty.
                if (ListUtils.isEmpty(mList)) {
                    ToastUtils.showToast("没有可选的物流公司");
                    return;
                }
                String wuliu = et_wuliu.getText().toString().trim();
                if (StringUtils.isEmpty(wuliu)) {
                    ToastUtils.showToast("请输入物流单号");
                    return;
                }
                if (lisenter != null) {
                    // selectPosition is in range here: setData resets it to 0, row taps only give
                    // positions in the current list, and the check above guarantees index 0
                    // exists.
                    lisenter.confirm(wuliu, mList.get(selectPosition));
                }
                dismiss();
            }
        });
    }

    /**
     * Call after show(), since the views are made in onCreate. Each call starts again from the
     * first company and an empty waybill.
     */
    public void setData(List<OrderExpressResponse> list) {
        // The caller's list is stored by reference, and the adapter reads it on every redraw.
        mList = list;
        selectPosition = 0;
        et_wuliu.setText("");
        adapter.notifyDataSetChanged();
    }

    public void setOnConfirmLisenter(OnConfirmLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public interface OnConfirmLisenter {
        void confirm(String wuliu, OrderExpressResponse response);
    }

    private class ExpressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives zero rows, so the list can be drawn before setData has supplied
            // data.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the text and colour are set on every call. Otherwise a reused
            // row could keep another company's name or the old highlight.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_fabu_classify, null);
            }
            TextView tv_name = (TextView) convertView.findViewById(R.id.item_fabu_classify_tv_name);
            tv_name.setText(mList.get(position).getName());
            tv_name.setTextColor(mContext.getResources().getColor(position == selectPosition
                    ? R.color.fabu_item_text_selected : R.color.fabu_item_text_normal));
            return convertView;
        }
    }
}
