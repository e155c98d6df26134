package com.dravidor.dianrui.module.mywallet.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.BankCardResponse;

import java.util.List;

/**
 * 银行卡管理adapter
 */
public class BankCardListAdapter extends BaseAdapter {

    private Activity context;
    private OnClickLinsenter linsenter;
    private List<BankCardResponse.CardBean> mList;

    public BankCardListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * The adapter keeps the caller's list reference and rebinds all rows. Passing null shows an
     * empty list.
     */
    public void updata(List<BankCardResponse.CardBean> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return Always null.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return Always 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Get a View that displays the data at the specified position in the data set.
     *
     * @param position    The position of the item within the adapter's data set of the item
     *                    whose view we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mRootView;
        // New rows get their view from a fresh ViewHolder and store the holder as the tag.
        // Recycled rows read the holder back from the tag, so every view returned here must come
        // from a ViewHolder.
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

    public void setOnClickLinsenter(OnClickLinsenter linsenter) {
        this.linsenter = linsenter;
    }

    public interface OnClickLinsenter {
        void setDefault(int card_id);

        void delete(int card_id);
    }

    /**
     * Field initializers run in declaration order: mRootView is inflated first, and the lookups
     * below depend on it. Each holder lookup happens once per row view.
     */
    class ViewHolder {
        View mRootView = View.inflate(context, R.layout.item_bank_card, null);

        //银行图标
        private final ImageView iv_bank = (ImageView) mRootView.findViewById(R.id.item_bank_card_iv_bank);
        //银行名称
        private final TextView tv_bank_name = (TextView) mRootView.findViewById(R.id.item_bank_card_tv_bank_name);
        //卡号
        private final TextView tv_bank_cart = (TextView) mRootView.findViewById(R.id.item_bank_card_tv_bank_cart);
        //选中标记
        private final ImageView iv_select = (ImageView) mRootView.findViewById(R.id.item_bank_card_iv_select);
        //设置默认
        private final LinearLayout ll_set_default = (LinearLayout) mRootView.findViewById(R.id.item_bank_card_ll_set_default);

        private final CheckBox cb_set_default = (CheckBox) mRootView.findViewById(R.id.item_bank_card_cb_set_default);
        //删除
        private final LinearLayout ll_delete = (LinearLayout) mRootView.findViewById(R.id.item_bank_card_ll_delete);


        public void setData(int position) {
            // Any exception during binding is logged and stops the bind. This includes a position
            // outside the list or a null list. Views set before the failure keep their new values,
            // and the rest keep what a recycled row last showed.
            try {
                final BankCardResponse.CardBean cardBean = mList.get(position);
                if (cardBean != null) {
                    BaseApplication.loadImageView(iv_bank, cardBean.getBank_image());
                    tv_bank_name.setText(cardBean.getBank_name());
                    tv_bank_cart.setText(cardBean.getCard_num());
                    // Only is_default equal to 1 checks the box; any other value unchecks it.
                    cb_set_default.setChecked(cardBean.getIs_default() == 1 ? true : false);
                }
                // The selection mark is always hidden in this list.
                iv_select.setVisibility(View.GONE);
                // Listeners are replaced on every bind, so a recycled row reports the card it
                // currently shows, not the one it was created for.
                ll_set_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checkbox flips right away, before setDefault is called. The next
                        // updata resets it from is_default. Both click handlers need
                        // setOnClickLinsenter to have been called.
                        boolean flag = cb_set_default.isChecked();
                        cb_set_default.setChecked(!flag);
                        linsenter.setDefault(cardBean.getCard_id());
                    }
                });
                ll_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linsenter.delete(cardBean.getCard_id());
                    }
                });

            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }


}
