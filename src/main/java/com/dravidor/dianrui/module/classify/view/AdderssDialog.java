/*
 * Bottom-anchored province and city picker. The caller shows the dialog and fills the province
 * list with setProData. Each province tap is reported through proSeclct, and the caller answers it
 * by passing that province's cities to setCityData. When the confirm view is tapped, the caller
 * receives the chosen ids and a "province-city" label through cofirm. All handlers share the four
 * selection strings, and the summary text mirrors them after every change. The list views exist
 * only after onCreate has run, so the data setters must wait until the dialog is shown. A listener
 * must be set before the user taps confirm or a province.
 */
package com.dravidor.dianrui.module.classify.view;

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
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.module.classify.adapter.AddressAdapter;
import com.dravidor.dianrui.module.fabu.adapter.FabuCommonAdapter;

import java.util.List;

public class AdderssDialog extends Dialog {


    private final Activity mContext;
    List<ProAddressResponse> proList;
    List<ProAddressResponse> cityList;
    private AddressAdapter proAdapter;
    private AddressAdapter cityAdapter;
    private ImageView iv_colse;
    private TextView tv_cofirm;
    private ListView listview;
    private FabuCommonAdapter fabuClassifyAdapter;
    private ListView listview_city;
    private ListView listview_pro;
    private TextView tv_adderss;
    /**
     * These four strings hold the current selection. They are empty until data arrives, and a
     * province tap empties the city half again.
     */
    String proName="";
    String cityName="";
    String proId="";
    String cityId="";

    public AdderssDialog(Activity context) {
        super(context, R.style.LocatonDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_adderss);

        // 获取屏幕的宽高
        WindowManager manager = mContext.getWindowManager();
        Display display = manager.getDefaultDisplay();


        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;

        p.width = display.getWidth();
        // The dialog takes the full display width and 60% of the display height, truncated; for
        // example, a 1920-pixel-tall display gives 1152.
        p.height = (int) (display.getHeight()*0.6);

        getWindow().setAttributes(p);
        // The back key is ignored as well; the close and confirm views each call dismiss.
        this.setCancelable(false);// 设置点击外部不能取消弹出框
        initView();
        LogUtils.e("----------------initView");
        initEvent();
    }
    /**
     * Replaces the province adapter on each call and preselects the first entry without calling
     * proSeclct, so the caller must load that province's cities itself. On an empty list, the
     * previous province stays selected.
     */
    public void setProData(List<ProAddressResponse> list){
        proList=list;
        proAdapter = new AddressAdapter(mContext);
        listview_pro.setAdapter(proAdapter);
        proAdapter.updata(proList);
        if (!ListUtils.isEmpty(proList)){
            // String concatenation turns the id into text so that it can be passed on as a String.
            proId = proList.get(0).getId()+"";
            proName= proList.get(0).getName();
        }
        tv_adderss.setText("您当前选择的是:  "+proName+"-"+cityName);
    }

    /**
     * Works like setProData for cities and preselects the first one. Any exception is only logged,
     * which leaves the earlier city fields in place.
     */
    public void setCityData(List<ProAddressResponse> list){
        try {
            cityList=list;

            cityAdapter = new AddressAdapter(mContext);
            listview_city.setAdapter(cityAdapter);
            cityAdapter.updata(cityList);
            if (!ListUtils.isEmpty(cityList)){
                cityId = cityList.get(0).getId()+"";
                cityName= cityList.get(0).getName();
            }
            tv_adderss.setText("您当前选择的是:  "+proName+"-"+cityName);
        }catch (Exception e){
            LogUtils.e(e.toString());
        }
    }

    private void initEvent() {
        iv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_cofirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no city chosen, this reports an empty city id and a label that ends in "-".
                linsenter.cofirm(proId,cityId,proName+"-"+cityName);
                dismiss();
            }
        });
        listview_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    if (!ListUtils.isEmpty(proList)){
                        // The tapped row position indexes proList directly, so the adapter must
                        // show its rows in list order.
                        ProAddressResponse proAddressResponse = proList.get(position);
                        if (proAddressResponse!=null){
                            proId = proAddressResponse.getId()+"";
                            proName = proAddressResponse.getName();
                            // The city fields are cleared here and stay empty until setCityData
                            // supplies the new province's cities.
                            cityId = "";
                            cityName = "";
                            linsenter.proSeclct(proId);
                        }
                        // The row is highlighted even when its entry is null, in which case the
                        // earlier province fields stay.
                        proAdapter.select(position);
                        tv_adderss.setText("您当前选择的是:  "+proName+"-"+cityName);

                    }

                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
            }
        });

        listview_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    if (!ListUtils.isEmpty(cityList)){
                        ProAddressResponse proAddressResponse = cityList.get(position);
                        if (proAddressResponse!=null){
                            cityId = proAddressResponse.getId()+"";
                            cityName = proAddressResponse.getName();
                        }
                        cityAdapter.select(position);
                        tv_adderss.setText("您当前选择的是:  "+proName+"-"+cityName);
                    }

                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
            }
        });


    }



    private void initView() {

        iv_colse = (ImageView) findViewById(R.id.dialog_adderss_iv_colse);
        tv_cofirm = findViewById(R.id.dialog_adderss_tv_cofirm);
        tv_adderss = findViewById(R.id.dialog_adderss_tv_adderss);
        listview_pro = findViewById(R.id.dialog_adderss_listview_pro);
        listview_city =findViewById(R.id.dialog_adderss_listview_city);
    }

    private OnClickLinsenter linsenter;
    public void setOnClickLinsenter(OnClickLinsenter listener){
        linsenter =listener;
    }
    /**
     * proSeclct carries a newly tapped province id and is the point at which the caller fetches
     * its cities; cofirm carries the final province id, city id and display label.
     */
    public interface OnClickLinsenter{

        void cofirm( String proId,String cityId ,String adderss);
        void proSeclct( String proId);

    }
}
