/*
 * Builds two kinds of bottom-sheet dialogs. One is a plain list sheet around a caller's adapter.
 * The other is a goods option sheet where the user picks a size from a two-column grid, sets a
 * quantity, and then adds to cart or orders. The option sheet keeps the selected size index and
 * name in instance fields, so one MenuDialog remembers the last selection across calls. The grid
 * adapter's binding pass is what writes the selected size's name, price and title into the header,
 * and results leave only through ChooseTypeCallBack after the sheet is dismissed.
 */
package com.dravidor.dianrui.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.model.bean.SizeDataBean;
import com.dravidor.dianrui.model.bean.SizeName;
import com.dravidor.dianrui.sssadapter.SSS_Adapter;
import com.dravidor.dianrui.sssadapter.SSS_HolderHelper;
import com.dravidor.dianrui.sssadapter.SSS_OnItemListener;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class MenuDialog {
    /**
     * Collects each option sheet created by createGoodsBottomDialog.
     */
    List<BottomSheetDialog> dialogList = new ArrayList<>();
    /**
     * Index of the highlighted size row; it is shared by all option sheets from this instance and
     * is moved by clicks in the grid.
     */
    private int currentItem =0;
    /**
     * Name of the size last bound as selected and passed to the callback; it keeps its earlier
     * value when no selected row gets bound, for example with an empty size list.
     */
    private String sizenames;
    public MenuDialog(Activity activity) {
        // The theme is set on the passed activity, not on any dialog, and the activity reference
        // is not kept.
        activity.setTheme(R.style.windowIsNotTranslucent);
    }

    /**
     * Shows a sheet listing the caller's adapter, with a cancel view that dismisses it, and
     * returns the already-shown dialog so the caller can dismiss it later.
     */
    public BottomSheetDialog creasteGoodsServiceEditPublic(Context context, SSS_Adapter adapter){
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_service_publish, null);
        ListView layout_goods_listview = (ListView) rootView.findViewById(R.id.listview);
        TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        layout_goods_listview.setAdapter(adapter);
        bottomSheetDialog.setContentView(rootView);
        bottomSheetDialog.show();
        return bottomSheetDialog;
    }



    /**
     * num is the starting quantity shown; title is shown only until the selected size row is
     * bound, which replaces it with that size's name.
     */
    public void createGoodsBottomDialog(Context context, final List<SizeDataBean> sizeDataList, final List<SizeName> sizeNames, String title, String image, int num, ChooseTypeCallBack chooseTypeCallBack) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        if(dialogList!=null){
            dialogList.add(bottomSheetDialog);
        }
        // Keeps a selection carried over from an earlier call within range: with an old index of 3
        // and a new list of 2 sizes, it falls back to 0.
        if (sizeDataList != null && currentItem >= sizeDataList.size()) {
            currentItem = 0;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_shop_info_bottom, null);
        TextView dialog_title = (TextView) rootView.findViewById(R.id.title_dialog_choose_shop_info_bottom);
        TextView dialog_price = (TextView) rootView.findViewById(R.id.price_dialog_choose_shop_info_bottom);
        TextView addView = (TextView) rootView.findViewById(R.id.add_dialog_choose_shop_info_bottom);
        TextView subscribeView = (TextView) rootView.findViewById(R.id.subscribe_dialog_choose_shop_info_bottom);
        ImageView dialog_pic = (ImageView) rootView.findViewById(R.id.pic_dialog_choose_shop_info_bottom);
        InnerGridView dialog_choose_type_grid_view = (InnerGridView) rootView.findViewById(R.id.choose_type_dialog_choose_shop_info_bottom);
        dialog_choose_type_grid_view.setNumColumns(2);
        dialog_title.setText(title);

        // The image path is appended to a fixed host to form the full image address.
        BaseApplication.loadImageView(dialog_pic, "http://admin.shop.example" + image);
        ImageView add_iv_goods = (ImageView) rootView.findViewById(R.id.layout_goods_iv_goods_add);
        ImageView jian_iv_goods = (ImageView) rootView.findViewById(R.id.layout_goods_iv_goods_jian);
        final TextView tv_goods_nums = (TextView) rootView.findViewById(R.id.layout_goods_tv_goods_num);
        // The quantity lives only in this text; both stepper buttons and the two result callbacks
        // read it back from here.
        tv_goods_nums.setText("" + num);
        add_iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = tv_goods_nums.getText().toString();
                int toInt = StringUtils.toInt(text);
                toInt = toInt + 1;
                tv_goods_nums.setText(String.valueOf(toInt));
            }
        });
        jian_iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = tv_goods_nums.getText().toString();
                int toInt = StringUtils.toInt(text);
                // Minus stops at 1: 3 becomes 2, but 1 stays 1.
                if (toInt > 1) {
                    toInt = toInt - 1;
                }
                tv_goods_nums.setText(String.valueOf(toInt));
            }
        });

        final SSS_Adapter sss_adapter = new SSS_Adapter<SizeDataBean>(context, R.layout.item_choosetype_adapter, sizeDataList) {
            @Override
            protected void setView(SSS_HolderHelper sssHolderHelper, int i, SizeDataBean sizeDataBean, SSS_Adapter sss_adapter) {
                sssHolderHelper.setText(R.id.text_item_choosetype_adapter, sizeDataList.get(i).name);
                // Every row binding writes its own price, and both branches then overwrite it with
                // the selected row's price, so after a full pass the header shows currentItem's
                // price whatever order the rows are bound in.
                dialog_price.setText(sizeDataList.get(i).price);
                if (i == currentItem) {
                    sssHolderHelper.setTextColorRes(R.id.text_item_choosetype_adapter, R.color.sure_red);
                    MyUtil.setBackgroundOfVersion(sssHolderHelper.getView(R.id.text_item_choosetype_adapter),   context.getResources().getDrawable(R.drawable.bg_button_small_sel));
                    // The selected row's binding is the only place where sizenames and the header
                    // title are set.
                    sizenames =sizeDataList.get(currentItem).name;
                    dialog_price.setText(sizeDataList.get(currentItem).price);
                    dialog_title.setText(sizeDataList.get(currentItem).name);
                } else {
                    sssHolderHelper.setTextColorRes(R.id.text_item_choosetype_adapter, R.color.textColor);
                    MyUtil.setBackgroundOfVersion(sssHolderHelper.getView(R.id.text_item_choosetype_adapter),   context.getResources().getDrawable(R.drawable.bg_button_small_unsel));
                    dialog_price.setText(sizeDataList.get(currentItem).price);
                }
            }

            @Override
            protected void setItemListener(SSS_HolderHelper sssHolderHelper) {
                sssHolderHelper.setItemChildClickListener(R.id.text_item_choosetype_adapter);
            }

        };
        sss_adapter.setOnItemListener(new SSS_OnItemListener() {
            @Override
            public void onItemChildClick(View view, int i, SSS_HolderHelper sssHolderHelper) {
                if (view.getId() == R.id.text_item_choosetype_adapter) {
                    // Rebinding all rows moves the highlight and rewrites the header price, the
                    // title and sizenames for the new index.
                    currentItem = i;
                    sss_adapter.notifyDataSetChanged();
                }
            }
        });
        dialog_choose_type_grid_view.setAdapter(sss_adapter);
        ImageView cancel_dialog_choose_shop_info_bottom = (ImageView) rootView.findViewById(R.id.close_dialog_choose_shop_info_bottom);
        cancel_dialog_choose_shop_info_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then reports "cart" with the chosen size name, plus the
                // quantity and price as they are displayed.
                bottomSheetDialog.dismiss();
                if(chooseTypeCallBack!=null){

                    chooseTypeCallBack.onChooseType("cart",sizenames,tv_goods_nums.getText().toString(),dialog_price.getText().toString());
                }
            }
        });
        subscribeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                if(chooseTypeCallBack!=null){
                    // Same as the cart button but reports "order".
                    chooseTypeCallBack.onChooseType("order",sizenames,tv_goods_nums.getText().toString(),dialog_price.getText().toString());
                }
            }
        });
        bottomSheetDialog.setContentView(rootView);
        bottomSheetDialog.show();
    }

    /**
     * type is "cart" or "order" when sent from this class; num and price arrive as the text shown
     * in the sheet, not as parsed numbers.
     */
    public interface ChooseTypeCallBack {
        void onChooseType(String type,String sizenames,String num,String price);
    }

    public interface ChooseTypesCallBack{
        void onChooseType(List<SizeDataBean> sizeDatas);
    }

}
