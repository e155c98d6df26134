/*
 * Shows a shop page: a header with name, logo, status, profile and fan and follow counts, above a
 * grid of the shop's goods. The shop type and id come in through the intent extras. A type of 2
 * makes every request use the passed shop id and turns the header button into a follow toggle. Any
 * other type uses the current user's id and opens MyShopEditActivity. Requests go through
 * MyShopPresenter, which reports back through the getMyShopDataSuccess, getMyShopGoodsListSuccess
 * and attentionSuccess callbacks; these fill the header and the grid and end the pull-to-refresh.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.DensityUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.pullableview.PullableGridView;
import com.dravidor.dianrui.croe.view.pullableview.special.MyPullToRefreshLayout;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.MyShopGoodsResponse;
import com.dravidor.dianrui.model.response.MyShopInfoResponse;
import com.dravidor.dianrui.model.response.MyShopResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mine.adapter.MyShopAdapter;
import com.dravidor.dianrui.module.mine.contract.MyShopContract;
import com.dravidor.dianrui.module.mine.presenter.MyShopPresenter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyShopActivity extends BaseActivity<MyShopPresenter> implements MyShopContract.View {

    /**
     * Extra keys read in getBundleExtras; callers put an int under each.
     */
    public static final String KEY_IS_SHOP_TYPE = "key_is_shop_type";
    public static final String KEY_IS_SHOP_ID = "key_is_shop_id";

    @BindView(R.id.act_my_shop_gridview)
    PullableGridView gridView;
    @BindView(R.id.act_my_shop_refreshlayout)
    MyPullToRefreshLayout refreshLayout;

    private RoundedImageView iv_shop_picture;
    private TextView tv_name, tv_vip, tv_status, tv_personal_profile;
    private LinearLayout ll_guanzhu, ll_fens;
    private TextView tv_fens_num, tv_guanzhu_num, tv_edit;
    private LinearLayout ll_supply, ll_buy;
    private TextView tv_supply_num, tv_supply_name, tv_buy_num, tv_buy_name;
    private ImageView iv_back;

    /**
     * Last goods list received; it is handed to myShopAdapter as is.
     */
    private List<MyShopGoodsResponse.GoodsBean> goodsBeanList;

    //1=供应，2=求购
    String goodsType = "1";
    private MyShopAdapter myShopAdapter;
    /**
     * Only the value 2 is tested anywhere here; every other value, including 0 for a missing
     * extra, takes the current-user branch.
     */
    private int shopType;
    /**
     * Set only by getMyShopDataSuccess, so the follow click does nothing until the header has
     * loaded once.
     */
    private MyShopResponse myShopResponse;
    private MyShopInfoResponse myShopInfoResponse;
    private int shopId;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 for an absent key, so a launch without extras behaves as the
        // user's own shop with shopId 0.
        shopType = extras.getInt(KEY_IS_SHOP_TYPE);
        shopId = extras.getInt(KEY_IS_SHOP_ID);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_shop;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initViewsAndEvents() {
        try {
            setActionBarTitle("我的店铺");
            // The header is inflated with no parent, so its views are looked up on this header
            // view and not through the activity's content layout.
            View view = View.inflate(this, R.layout.layout_my_shop_head, null);
            iv_back = view.findViewById(R.id.layout_my_shop_head_iv_back);
            iv_shop_picture = view.findViewById(R.id.layout_my_shop_head_iv_shop_picture);
            tv_name = view.findViewById(R.id.layout_my_shop_head_tv_name);
            tv_vip = view.findViewById(R.id.layout_my_shop_head_tv_vip);
            tv_status = view.findViewById(R.id.layout_my_shop_head_tv_status);
            tv_personal_profile = view.findViewById(R.id.layout_my_shop_head_tv_personal_profile);
            ll_guanzhu = view.findViewById(R.id.act_my_shop_ll_guanzhu);
            ll_fens = view.findViewById(R.id.act_my_shop_ll_fens);
            tv_fens_num = view.findViewById(R.id.act_my_shop_tv_fens_num);
            tv_guanzhu_num = view.findViewById(R.id.act_my_shop_tv_guanzhu_num);
            tv_edit = view.findViewById(R.id.act_my_shop_tv_edit);

            ll_supply = view.findViewById(R.id.act_my_shop_ll_supply);
            tv_supply_num = view.findViewById(R.id.act_my_shop_tv_supply_num);
            tv_supply_name = view.findViewById(R.id.act_my_shop_tv_supply_name);
            ll_buy = view.findViewById(R.id.act_my_shop_ll_buy);
            tv_buy_num = view.findViewById(R.id.act_my_shop_tv_buy_num);
            tv_buy_name = view.findViewById(R.id.act_my_shop_tv_buy_name);

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            ll_supply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // goodsType is set before getMyShopGoodsList runs, because that method reads
                    // the field. The colours mark this tab as selected and the other as plain.
                    goodsType = "1";
                    tv_supply_num.setTextColor(getResources().getColor(R.color.main_color22));
                    tv_supply_name.setTextColor(getResources().getColor(R.color.main_color22));
                    tv_buy_num.setTextColor(getResources().getColor(R.color.color_3));
                    tv_buy_name.setTextColor(getResources().getColor(R.color.color_6));
                    getMyShopGoodsList();
                }
            });

            ll_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodsType = "2";
                    tv_supply_num.setTextColor(getResources().getColor(R.color.color_3));
                    tv_supply_name.setTextColor(getResources().getColor(R.color.color_6));
                    tv_buy_num.setTextColor(getResources().getColor(R.color.main_color22));
                    tv_buy_name.setTextColor(getResources().getColor(R.color.main_color22));
                    getMyShopGoodsList();
                }
            });

            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For type 2 the button sends a follow request for shopId; the presenter's
                    // reply in attentionSuccess then reloads the header so the label shows the new
                    // state.
                    if (shopType == 2) {
                        if (myShopResponse != null) {
                            mPresenter.attention(shopId + "", 1);
                        }
                    } else {
                        // Request code 2; onActivityResult reloads the header whenever the editor
                        // closes, whatever the result code.
                        readyGoForResult(MyShopEditActivity.class, 2);
                    }

                }
            });

            // The header scrolls with the grid because it is added as a grid header, not placed in
            // the activity layout.
            gridView.addHeaderView(view);
            myShopAdapter = new MyShopAdapter(this);
            gridView.setAdapter(myShopAdapter);

            // Pull-up is turned off, so onLoadMore below is never needed. A pull-down reloads only
            // the header, not the goods list.
            refreshLayout.setCanPullUp(false);
            refreshLayout.setOnRefreshListener(new MyPullToRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(MyPullToRefreshLayout pullToRefreshLayout) {
                    getShopTopData(true);
                }

                @Override
                public void onLoadMore(MyPullToRefreshLayout pullToRefreshLayout) {

                }
            });

            // Placeholder label; for type 2, getMyShopDataSuccess replaces it with the followed or
            // not-followed label once data arrives.
            if (shopType == 2) {
                tv_edit.setText("关注");
            } else {
                tv_edit.setText("编辑");
            }

            getShopTopData(true);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Loads the header data, passing the current user id as the second argument in both branches.
     * isShow is passed on to the presenter unchanged: true for the first load and for
     * pull-to-refresh, false after a follow or a return from the editor.
     */
    private void getShopTopData(boolean isShow) {
        if (shopType == 2) {
            mPresenter.getMyShopData(shopId + "", DataManager.getInstance().getUserId(), isShow);
        } else {
            mPresenter.getMyShopData(DataManager.getInstance().getUserId(), DataManager.getInstance().getUserId(), isShow);
        }
    }

    /**
     * Loads the goods for the selected tab. In this class it is called only from the two tab
     * clicks, so the grid stays empty until a tab is tapped.
     */
    void getMyShopGoodsList() {
        if (shopType == 2) {
            mPresenter.getMyShopGoodsList(shopId + "", goodsType);
        } else {
            mPresenter.getMyShopGoodsList(DataManager.getInstance().getUserId(), goodsType);
        }
    }


    @Override
    public void getMyShopDataSuccess(MyShopResponse myShopResponse) {
        // A null response leaves the header unchanged and does not end the refresh animation.
        if (myShopResponse != null) {
            try {
                this.myShopResponse = myShopResponse;
                tv_name.setText(myShopResponse.getName());
                tv_vip.setText(myShopResponse.getAuth_name());
                BaseApplication.loadImageView(iv_shop_picture, "http://admin.shop.example/" + myShopResponse.getLogo());
                tv_status.setText(myShopResponse.getStatus_name());
                tv_personal_profile.setText("店铺简介: " + myShopResponse.getDescribe());
                // Empty counts show as "0". For example, an empty fans value shows 0, while "12"
                // shows 12.
                tv_fens_num.setText(StringUtils.isEmpty(myShopResponse.getFans()) ? "0" : myShopResponse.getFans());
                tv_guanzhu_num.setText(StringUtils.isEmpty(myShopResponse.getAttention()) ? "0" : myShopResponse.getAttention());
                if (shopType == 2) {
                    LogUtils.e("myShopResponse.getCollect_shop()==" + myShopResponse.getCollect_shop());
                    // The followed style is used only when collect_shop equals "1"; any other
                    // value, including null, shows the follow prompt.
                    if ("1".equals(myShopResponse.getCollect_shop())) {
                        tv_edit.setText("已关注");
                        tv_edit.setBackgroundResource(R.drawable.btn_common_bg2);
                        tv_edit.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        tv_edit.setText("+ 关注");
                        tv_edit.setBackgroundResource(R.drawable.shape_message);
                        tv_edit.setTextColor(Color.parseColor("#555555"));
                    }
                    // Padding is applied after the background, because setBackgroundResource can
                    // replace a view's padding with the drawable's own padding.
                    tv_edit.setPadding(DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 6), DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 6));
                }
                // Stops the pull-down animation started by onRefresh.
                if (refreshLayout != null) {
                    refreshLayout.refreshFinish(0);
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    @Override
    public void getMyShopGoodsListSuccess(MyShopGoodsResponse myShopGoodsResponse) {
        try {
            // If the response or its goods list is null, the exception is caught and logged, and
            // the counts and refresh state stay as they were.
            goodsBeanList = myShopGoodsResponse.getGoods();
            myShopAdapter.updateData(goodsBeanList);
            // Appending "" turns each total into a String, so setText never reads a number as a
            // resource id.
            tv_supply_num.setText(myShopGoodsResponse.getTotal_sell() + "");
            tv_buy_num.setText(myShopGoodsResponse.getTotal_buy() + "");
            if (refreshLayout != null) {
                refreshLayout.refreshFinish(0);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void attentionSuccess() {
        // Reloads the header without the isShow flag so the follow label updates. The posted event
        // lets any EventBus subscriber listening for "change_goods_details" refresh too.
        getShopTopData(false);
        EventBus.getDefault().post(new CommonEvent("change_goods_details"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a started activity, including a cancelled edit, triggers this reload.
        getShopTopData(false);
    }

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
}
