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
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.bean.FabuBean;
import com.dravidor.dianrui.module.fabu.adapter.FabuCommonAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Bottom dialog listing one kind of publish option (classify, brand, warranty or express, told
 * apart by FabuBean's type). Tapping a row posts that FabuBean on EventBus, where the publish
 * screen's getClassify picks it up, and closes the dialog.
 */
public class FabuClassifyDialog extends Dialog {

    private final Activity mContext;
    private TextView tv_title;
    private TextView tv_close;
    private ListView listview;
    private FabuCommonAdapter adapter;
    private List<FabuBean> mList;

    /**
     * The Activity is kept because onCreate reads the display size from its window manager.
     */
    public FabuClassifyDialog(Activity context) {
        super(context, R.style.LocatonDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fabu_classify);
        // Full screen width and half of the height, anchored at the bottom.
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = d.getWidth();
        lp.height = (int) (d.getHeight() * 0.5);
        this.getWindow().setAttributes(lp);

        tv_title = (TextView) findViewById(R.id.dialog_fabu_classify_tv_title);
        tv_close = (TextView) findViewById(R.id.dialog_fabu_classify_tv_close);
        listview = (ListView) findViewById(R.id.dialog_fabu_classify_listview);
        adapter = new FabuCommonAdapter(mContext);
        listview.setAdapter(adapter);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    FabuBean fabuBean = mList.get(position);
                    if (fabuBean != null) {
                        EventBus.getDefault().post(fabuBean);
                    }
                    dismiss();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }

    /**
     * Call after show(), since the views are made in onCreate. The title follows the type of the
     * first entry: 1 分类, 2 品牌, 3 保修期, 4 物流方式.
     */
    public void setData(List<FabuBean> list) {
        mList = list;
        adapter.updata(mList);
        if (!ListUtils.isEmpty(mList) && mList.get(0) != null) {
            switch (mList.get(0).getType()) {
                case 1:
                    tv_title.setText("选择分类");
                    break;
                case 2:
                    tv_title.setText("选择品牌");
                    break;
                case 3:
                    tv_title.setText("选择保修期");
                    break;
                case 4:
                    tv_title.setText("选择物流方式");
                    break;
            }
        }
    }
}
