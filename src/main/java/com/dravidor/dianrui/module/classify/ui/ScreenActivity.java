/*
 * Shows a filter screen with four grids (category, benefit, service and express) for the classify
 * id passed in the extras. The grids' options are fetched through the presenter one group after
 * another. Each success callback first requests the next group, then turns its response into
 * SrceenBean items, shows the section and fills its adapter, so the order is type, power, service,
 * express. Tapping a grid item marks it selected and copies that item's id into a shared
 * SrceenResultBean. Reset clears every selection and id, and confirm returns the bean with result
 * code 1002 before closing the screen.
 */
package com.dravidor.dianrui.module.classify.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.bean.SrceenBean;
import com.dravidor.dianrui.model.bean.SrceenResultBean;
import com.dravidor.dianrui.model.response.ScreenExpreResponse;
import com.dravidor.dianrui.model.response.ScreenPowerResponse;
import com.dravidor.dianrui.model.response.ScreenResponse;
import com.dravidor.dianrui.model.response.ScreenServiceResponse;
import com.dravidor.dianrui.model.response.ScreenTypeResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.classify.adapter.SrceenAdapter;
import com.dravidor.dianrui.module.classify.contract.ScreenContract;
import com.dravidor.dianrui.module.classify.presenter.ScreenPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScreenActivity extends BaseActivity<ScreenPresenter> implements ScreenContract.View {

    @BindView(R.id.act_screen_ll_type)
    LinearLayout ll_type;
    @BindView(R.id.act_screen_ll_power)
    LinearLayout ll_power;
    @BindView(R.id.act_screen_ll_service)
    LinearLayout ll_service;
    @BindView(R.id.act_screen_ll_expre)
    LinearLayout ll_expre;

    //分类
    @BindView(R.id.act_screen_girdview_type)
    GridView girdview_type;
    /**
     * Reset calls select(-1) on each grid adapter, while item taps pass the tapped position.
     */
    private SrceenAdapter typeAdapter;
    //权益
    @BindView(R.id.act_screen_girdview_power)
    GridView girdview_power;
    private SrceenAdapter powerAdapter;
    //服务
    @BindView(R.id.act_screen_girdview_service)
    GridView girdview_service;
    private SrceenAdapter serviceAdapter;
    //快递
    @BindView(R.id.act_screen_girdview_expre)
    GridView girdview_expre;
    private SrceenAdapter expreAdapter;

    /**
     * Read from the launching extras, and -1 when the key is absent. It is sent to every presenter
     * request as a string, so 12 becomes "12" and a missing id becomes "-1".
     */
    private int mClassifyID;

    //集合
    List<SrceenBean> screenTypeList = new ArrayList<>();
    /**
     * Each list lines up index for index with its grid's adapter, so a tapped position picks the
     * item whose id goes into the result. The success callbacks only append to these lists.
     */
    List<SrceenBean> screenPowerList = new ArrayList<>();
    List<SrceenBean> screenServiceList = new ArrayList<>();
    List<SrceenBean> screenExpreList = new ArrayList<>();

    /**
     * Holds the chosen id of each of the four groups. Reset sets all four to empty strings, and
     * confirm hands this same object back to the caller.
     */
    SrceenResultBean srceenResultBean = new SrceenResultBean();

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mClassifyID = extras.getInt("key_classify_id", -1);
    }

    @Override
    protected int getContentViewLayoutID() {
        // On API 19 and up, the status and navigation bars become translucent. Older devices get a
        // fullscreen window instead. Either way, the window is then stretched to match its parent
        // before the layout id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return R.layout.act_screen;
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapters are created and attached before the first request is sent, so they exist by
        // the time the success callbacks call updata on them.
        typeAdapter = new SrceenAdapter(this);
        girdview_type.setAdapter(typeAdapter);

        powerAdapter = new SrceenAdapter(this);
        girdview_power.setAdapter(powerAdapter);

        serviceAdapter = new SrceenAdapter(this);
        girdview_service.setAdapter(serviceAdapter);

        expreAdapter = new SrceenAdapter(this);
        girdview_expre.setAdapter(expreAdapter);

        //数据
        mPresenter.getScreenType(mClassifyID + "");
        //item 点击监听
        girdview_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception from select or from the list lookup is logged and the tap is
                // otherwise ignored. Note that select has already run when the lookup fails.
                try {
                    typeAdapter.select(position);
                    srceenResultBean.setTypeId(screenTypeList.get(position).getTypeId());
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
        girdview_power.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    powerAdapter.select(position);
                    // For this grid the stored id is the item's power value, set in
                    // getScreenPowerSuccess.
                    srceenResultBean.setPowerId(screenPowerList.get(position).getTypeId());
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
        girdview_service.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    serviceAdapter.select(position);
                    srceenResultBean.setServiceId(screenServiceList.get(position).getTypeId());
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
        girdview_expre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    expreAdapter.select(position);
                    srceenResultBean.setExpressId(screenExpreList.get(position).getTypeId());
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }

            }
        });
    }

    /**
     * Handles the close, confirm and reset buttons. Close finishes with no result set.
     */
    @OnClick({R.id.act_screen_iv_colse, R.id.act_screen_tv_confirm, R.id.act_screen_tv_reset})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_screen_iv_colse:
                finish();
                break;
            case R.id.act_screen_tv_confirm:
                LogUtils.e("确定 ---- " + srceenResultBean.toString());
                Intent i = new Intent();
                i.putExtra("SrceenResultBean", srceenResultBean);
                // The caller must read result code 1002 and the extra key "SrceenResultBean".
                // Groups left untouched after a reset arrive as empty strings.
                setResult(1002, i);
                finish();
                break;
            case R.id.act_screen_tv_reset:
                // Clears the selected cell of each grid, then the matching ids, so the result no
                // longer carries earlier choices. The grids keep their loaded items.
                if (null != typeAdapter)
                    typeAdapter.select(-1);
                if (null != powerAdapter)
                    powerAdapter.select(-1);
                if (null != serviceAdapter)
                    serviceAdapter.select(-1);
                if (null != expreAdapter)
                    expreAdapter.select(-1);

                srceenResultBean.setTypeId("");
                srceenResultBean.setPowerId("");
                srceenResultBean.setServiceId("");
                srceenResultBean.setExpressId("");

                break;
        }
    }

    /**
     * The message argument is ignored; only the wait dialog is shown.
     */
    @Override
    public void showLoading(String s) {
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    /**
     * Left empty: the options arrive through the four per-group callbacks instead.
     */
    @Override
    public void getScreenSuccess(ScreenResponse screenResponse) {

    }

    /**
     * The benefit request is sent before this response is parsed, so a parse failure here does not
     * stop the chain. Only the first ChooseBean's classify list is read. An empty choose list
     * throws, the error is logged, and the category section is not made visible. For example,
     * entries with classify ids 5 and 9 become items with type ids "5" and "9".
     */
    @Override
    public void getScreenTypeSuccess(ScreenTypeResponse response) {
        try {
            LogUtils.e("-----------------------------------getScreenTypeSuccess");
            mPresenter.getScreenPower(mClassifyID + "");
            List<ScreenTypeResponse.ChooseBean.ClassifyBean> myList = ((ScreenTypeResponse.ChooseBean) response.getChoose().get(0)).getClassify();
            for (ScreenTypeResponse.ChooseBean.ClassifyBean ss : myList) {
                SrceenBean bean = new SrceenBean();
                bean.setName(ss.getName());
                bean.setTypeId(ss.getClassify_id() + "");
                screenTypeList.add(bean);
            }
            ll_type.setVisibility(View.VISIBLE);
            typeAdapter.updata(screenTypeList);
            LogUtils.e("-----------------------------------list.size == " + screenTypeList.size());
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * The service request goes out before parsing. Each benefit item's id is its power value
     * converted to a string.
     */
    @Override
    public void getScreenPowerSuccess(ScreenPowerResponse response) {
        try {
            LogUtils.e("-----------------------------------getScreenPowerSuccess");
            mPresenter.getScreenService(mClassifyID + "");

            List<ScreenPowerResponse.ChooseBean.PowerBean> myList2 = ((ScreenPowerResponse.ChooseBean) response.getChoose().get(0)).getPower();
            for (ScreenPowerResponse.ChooseBean.PowerBean ss : myList2) {
                SrceenBean bean = new SrceenBean();
                bean.setName(ss.getName());
                bean.setTypeId(ss.getPower() + "");
                screenPowerList.add(bean);
            }
            ll_power.setVisibility(View.VISIBLE);
            LogUtils.e("-----------------------------------list.size == " + screenPowerList.size());
            powerAdapter.updata(screenPowerList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * The express request goes out first. Ids come from service_id, converted to a string.
     */
    @Override
    public void getScreenServiceSuccess(ScreenServiceResponse response) {
        try {
            LogUtils.e("-----------------------------------getScreenServiceSuccess");
            mPresenter.getScreenExpre(mClassifyID + "");

            List<ScreenServiceResponse.ChooseBean.ServiceBean> myList3 = ((ScreenServiceResponse.ChooseBean) response.getChoose().get(0)).getService();
            for (ScreenServiceResponse.ChooseBean.ServiceBean ss : myList3) {
                SrceenBean bean = new SrceenBean();
                bean.setName(ss.getName());
                bean.setTypeId(ss.getService_id() + "");
                screenServiceList.add(bean);
            }
            ll_service.setVisibility(View.VISIBLE);
            LogUtils.e("-----------------------------------list.size == " + screenServiceList.size());
            serviceAdapter.updata(screenServiceList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * This is the last step of the chain, so no further request is made. express_type is stored as
     * the id as returned, with no string concatenation.
     */
    @Override
    public void getScreenExpreSuccess(ScreenExpreResponse response) {
        try {
            LogUtils.e("-----------------------------------getScreenExpreSuccess");
            List<ScreenExpreResponse.ChooseBean.ExpressBean> myList4 = ((ScreenExpreResponse.ChooseBean) response.getChoose().get(0)).getExpress();
            for (ScreenExpreResponse.ChooseBean.ExpressBean ss : myList4) {
                SrceenBean bean = new SrceenBean();
                bean.setName(ss.getName());
                bean.setTypeId(ss.getExpress_type());
                screenExpreList.add(bean);
            }
            ll_expre.setVisibility(View.VISIBLE);
            LogUtils.e("-----------------------------------list.size == " + screenExpreList.size());
            expreAdapter.updata(screenExpreList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
}
