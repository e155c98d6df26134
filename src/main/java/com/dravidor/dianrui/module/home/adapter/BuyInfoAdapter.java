/*
 * Backs a list of purchase requests: updata swaps in the whole list and refreshes, getView
 * inflates or reuses a row, and ViewHolder.setData binds one GoodsBean to it. Each bind writes the
 * poster's avatar, name, times, title and address. It also installs two click handlers: one opens
 * the detail page in WebViewActivity, the other offers a choice between a phone call and an in-app
 * chat. One IphoneDiaolog held by the adapter is shared by every row, and getCount and setData
 * both read the list reference the caller passed in.
 */
package com.dravidor.dianrui.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.SystemTool;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.BuyInfoListResponse;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.im.utils.RrongIMUtils;
import com.dravidor.dianrui.module.mine.view.IphoneDiaolog;

import java.util.List;

public class BuyInfoAdapter extends BaseAdapter {


    /**
     * Used both to inflate rows and to start activities from the click handlers.
     */
    private Activity context;
    private List<BuyInfoListResponse.GoodsBean> mList;
    private int currentPosition = 0;


    public BuyInfoAdapter(Activity context) {
        this.context = context;
    }


    /**
     * Keeps the given list reference rather than a copy; passing null makes getCount return 0 and
     * empties the list view.
     */
    public void updata(List<BuyInfoListResponse.GoodsBean> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    public void select(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mRootView;
        // With no recycled view, a new holder inflates the row and is stored as the view's tag. A
        // recycled view already carries its holder in that tag, so the findViewById lookups run
        // once per inflated row, not once per bind.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        } else {
            mRootView = convertView;
            holder = (ViewHolder) mRootView.getTag();
        }
        holder.setData(position);
        return mRootView;
    }

    /**
     * Owns the views of one inflated row; the same holder is rebound to different positions as its
     * row is recycled.
     */
    class ViewHolder {

        View mRootView;
        private final ImageView iv_user_pirce;
        private final TextView tv_release_tile;
        private final TextView tv_create_time;
        private final TextView tv_show_title;
        private final TextView tv_show_time;
        private final TextView tv_show_addriess;
        private final TextView tv_call;
        private final LinearLayout ll_show_title;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_buy_info, null);
            iv_user_pirce = (ImageView) mRootView.findViewById(R.id.item_my_release_iv_user_pirce);

            tv_release_tile = (TextView) mRootView.findViewById(R.id.item_my_release_tv_release_tile);

            tv_create_time = (TextView) mRootView.findViewById(R.id.item_my_release_tv_create_time);

            tv_show_title = (TextView) mRootView.findViewById(R.id.item_my_release_tv_show_title);

            tv_show_time = (TextView) mRootView.findViewById(R.id.item_my_release_tv_show_time);

            tv_show_addriess = (TextView) mRootView.findViewById(R.id.item_my_release_tv_show_addriess);

            tv_call = (TextView) mRootView.findViewById(R.id.item_my_release_tv_call);

            ll_show_title = (LinearLayout) mRootView.findViewById(R.id.item_my_release_ll_show_title);
        }

        /**
         * Every bind replaces the row's listeners, so their closures capture the element now
         * shown. A null element leaves the row as it was. Any exception, such as a position past
         * the list end, is logged and binding stops where it was thrown.
         */
        public void setData(int position) {
            try {
                final BuyInfoListResponse.GoodsBean o = mList.get(position);
                if (o != null) {
                    //点击整个item 跳转到详情
                    mRootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail page in WebViewActivity, passing a title under
                            // key_title and, under key_url, a URL whose gid query parameter is
                            // this element's goods id.
                            Bundle ops=new Bundle();
                            ops.putString("key_title","求购详情");
                            ops.putString("key_url","http://m.shop.example/h5/html/purchaseDetails.html?gid="+o.getGoods_id());
                            Intent i=new Intent(context, WebViewActivity.class);
                            i.putExtras(ops);
                            context.startActivity(i);
                        }
                    });

                    //点击 联系  弹出拨打电话/在线联系选择
                    tv_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Setting a fresh listener on every tap makes the dialog's two buttons
                            // act on the row that was tapped, even though all rows share one
                            // dialog.
                            if(iphoneDiaolog==null){
                                iphoneDiaolog = new IphoneDiaolog(context);
                            }
                            iphoneDiaolog.show();
                            iphoneDiaolog.setTv1("拨打电话");
                            iphoneDiaolog.setTv2("在线联系");
                            iphoneDiaolog.setOnDeleteLisenter(new IphoneDiaolog.OnDeleteLisenter() {
                                @Override
                                public void onclick1() {

                                    // The number goes to SystemTool.cellPhone only when it is
                                    // non-empty; otherwise a toast says the user has no bound
                                    // phone.
                                    if (o != null && !StringUtils.isEmpty(o.getRecipients_mobile())) {
                                        SystemTool.cellPhone(context, o.getRecipients_mobile());
                                    } else {
                                        ToastUtils.showToast("该用户没有绑定手机号");
                                    }
                                }

                                @Override
                                public void onclick2() {
                                    // The member id becomes a string by concatenation with an
                                    // empty string, and the avatar URL is built the same way as
                                    // the row's image.
                                    RrongIMUtils.goToChat(context, o.getMember_id() + "", o.getUsername(), "http://admin.shop.example/" + o.getFace());

                                }
                            });


                        }
                    });

                    BaseApplication.loadImageView(iv_user_pirce, "http://admin.shop.example/" + o.getFace());

                    tv_release_tile.setText(o.getUsername());

                    tv_create_time.setText(o.getCreate_time());

                    // Cleared first so a recycled row does not keep the previous element's title
                    // when this element's title is empty.
                    tv_show_title.setText("");
                    if(!StringUtils.isEmpty(o.getTitle())){
                        tv_show_title.setText(o.getTitle());

                    }


                    // The end time is shown followed by a fixed suffix label.
                    tv_show_time.setText(o.getEnd_time() + " 截止");

                    tv_show_addriess.setText(o.getGoods_address());


                    tv_call.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                LogUtils.e(e.toString());

            }
        }
    }

    /**
     * Created by the first contact tap in any row and reused by all rows after that.
     */
    private IphoneDiaolog iphoneDiaolog;
}
