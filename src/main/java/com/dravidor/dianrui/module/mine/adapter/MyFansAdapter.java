/*
 * Lists users with avatar, name and description plus a follow icon, for one of two screens chosen
 * by the activityType given to updateData. With type 2, the icon and the click result depend on
 * each user's status; with type 1, every row gets the same icon and click action. updateData keeps
 * the caller's list itself, not a copy. Rows are recycled through a ViewHolder kept in the view
 * tag, and icon taps reach the caller only through the OnClickLisenter.
 */
package com.dravidor.dianrui.module.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.MyFansResponse;

import java.util.List;

public class MyFansAdapter extends BaseAdapter {

    private Context context;

    private List<MyFansResponse.FriendBean> data;

    /**
     * Stays -1 until the first updateData; with any value other than 1 or 2 the icon background is
     * left untouched and a tap does nothing.
     */
    int activityType=-1;

    public MyFansAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list reference, so the caller's later edits show on the next redraw; a null list
     * gives zero rows.
     */
    public void updateData(List<MyFansResponse.FriendBean> addressList, int activityType) {
        LogUtils.e(addressList == null ? "addressList==null" : "addressList.size= " + addressList.size());
        this.data = addressList;
        this.activityType=activityType;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (!ListUtils.isEmpty(data)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View mRootView = null;
        // A new row gets its holder through the tag; a recycled row takes its holder back from the
        // tag instead of inflating again.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            mRootView = convertView;
        }
        holder.setData(position);
        return mRootView;
    }

    OnClickLisenter lisenter;
    public void setOnClickLisenter(OnClickLisenter lisenter) {
        this.lisenter=lisenter;
    }


    public  interface OnClickLisenter{
        /**
         * The type argument is 1 or 2, chosen by the click handler in the row from the screen type
         * and the user's status.
         */
        void isGuanzhu(String friendId,int type);//关注取消关注/
    }

    class ViewHolder {

        View mRootView;

        private final ImageView iv_icon;
        private final TextView tv_name;
        private final TextView tv_jianjie;
        private final ImageView iv_is_guanzhu;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_my_fans, null);
            iv_icon = mRootView.findViewById(R.id.item_my_fans_iv_icon);
            tv_name = mRootView.findViewById(R.id.item_my_fans_tv_name);
            tv_jianjie = mRootView.findViewById(R.id.item_my_fans_tv_jianjie);
            iv_is_guanzhu = mRootView.findViewById(R.id.item_my_fans_iv_is_guanzhu);
        }

        /**
         * Any exception, such as a position past the list end, is logged and the rest of the row
         * is left unbound.
         */
        public void setData(int position) {
            try {
                final MyFansResponse.FriendBean friendBean = data.get(position);
                BaseApplication.loadImageView(iv_icon,"http://admin.shop.example/"+friendBean.getLogo());

                tv_name.setText(""+friendBean.getName());
                tv_jianjie.setText(""+friendBean.getDescribe());

                // Icons are set in both branches because a recycled row keeps the background of
                // its earlier position.
                if (activityType==2){ //我的粉丝
                    if (friendBean.getStatus()==2){  //1:关注了她  2: 互相是好友
                        iv_is_guanzhu.setBackgroundResource(R.mipmap.icon_my_add_guanzhu);
                    }else {
                        iv_is_guanzhu.setBackgroundResource(R.mipmap.icon_my_guanzhu);
                    }
                }else if (activityType==1){ //我的关注
                    iv_is_guanzhu.setBackgroundResource(R.mipmap.icon_my_guanzhu);
                }

                // The tap result, traced: type 2 with status 2 gives (member_id, 1); type 2 with
                // any other status gives (member_id, 2); type 1 gives (friend_id, 1). The id
                // therefore comes from a different field on each screen.
                iv_is_guanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activityType==2){ //我的粉丝
                            if (friendBean.getStatus()==2){  //1:关注了她  2: 互相是好友
                                lisenter.isGuanzhu(friendBean.getMember_id()+"",1);
                            }else {
                                lisenter.isGuanzhu(friendBean.getMember_id()+"",2);
                            }
                        }else if (activityType==1){ //我的关注
                            lisenter.isGuanzhu(friendBean.getFriend_id()+"",1);
                        }
                    }
                });

            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }


    }

}
