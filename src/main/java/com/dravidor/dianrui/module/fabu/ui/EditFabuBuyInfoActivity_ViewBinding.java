/*
 * Butter Knife binder for EditFabuBuyInfoActivity. The constructor looks up every required view by
 * id under a root, stores it in the matching activity field, and attaches debouncing click
 * listeners that send ten clickable views into target.click(View). unbind() reverses this: it
 * clears the activity fields and listeners and drops its own references. It must be built on the
 * UI thread after the activity's layout is set, and it can be unbound only once.
 */
package com.dravidor.dianrui.module.fabu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.util.InnerListview;

public class EditFabuBuyInfoActivity_ViewBinding implements Unbinder{

    /**
     * Non-null from construction until unbind. unbind relies on it being null to detect a second
     * call.
     */
    private EditFabuBuyInfoActivity target;

    /**
     * These ten click-only views are kept here, not on the activity, only so unbind can remove
     * their listeners later.
     */
    private View secondHandLayout;
    private View newLayout;
    private View fabuButton;
    private View classifyLayout;
    private View addButton;
    private View priceTypeButton;
    private View supplyClassifyLayout;
    private View baoxiuqiLayout;
    private View expressTypeLayout;
    private View addressLayout;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole window.
     * setContentView must already have run, or the lookups fail.
     */
    @UiThread
    public EditFabuBuyInfoActivity_ViewBinding(EditFabuBuyInfoActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public EditFabuBuyInfoActivity_ViewBinding(final EditFabuBuyInfoActivity target, View view) {
        this.target = target;
        // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field description is used only in that error message.
        target.cb_second_hand = Utils.findRequiredViewAsType(view, R.id.act_buy_info_cb_second_hand, "field 'cb_second_hand'", CheckBox.class);
        target.cb_new = Utils.findRequiredViewAsType(view, R.id.act_buy_info_cb_new, "field 'cb_new'", CheckBox.class);
        target.releasepriceLayouts = Utils.findRequiredViewAsType(view, R.id.release_price_layout, "field 'releasepriceLayouts'", LinearLayout.class);
        target.et_title = Utils.findRequiredViewAsType(view, R.id.act_buy_info_et_title, "field 'et_title'", EditText.class);
        target.tv_title_lisenter = Utils.findRequiredViewAsType(view, R.id.act_buy_info_tv_title_lisenter, "field 'tv_title_lisenter'", TextView.class);
        target.scrollview = Utils.findRequiredViewAsType(view, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.buy_root = Utils.findRequiredViewAsType(view, R.id.layout_relese_buy_root, "field 'buy_root'", LinearLayout.class);
        target.tv_buy_classify = Utils.findRequiredViewAsType(view, R.id.layout_relese_buy_tv_classify, "field 'tv_buy_classify'", TextView.class);
        target.supply_root = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_root, "field 'supply_root'", LinearLayout.class);
        target.ll_supply_img = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_ll_supply_img, "field 'll_supply_img'", LinearLayout.class);
        target.ll_supply_img1 = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_ll_supply_img1, "field 'll_supply_img1'", LinearLayout.class);
        target.tv_supply_classify = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_tv_classify, "field 'tv_supply_classify'", TextView.class);
        target.tv_baoxiuqi = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_tv_baoxiuqi, "field 'tv_baoxiuqi'", TextView.class);
        target.tv_express_type = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_tv_express_type, "field 'tv_express_type'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_tv_address, "field 'tv_address'", TextView.class);
        target.et_price = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_et_price, "field 'et_price'", EditText.class);
        target.et_number = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_et_number, "field 'et_number'", EditText.class);
        target.et_power = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_et_power, "field 'et_power'", EditText.class);
        target.et_supply_slogan = Utils.findRequiredViewAsType(view, R.id.layout_relese_supply_et_supply_slogan, "field 'et_supply_slogan'", EditText.class);
        // etPriceType is a TextView despite its et prefix. The cast follows the class passed here,
        // not the field name.
        target.etPriceType = Utils.findRequiredViewAsType(view, R.id.et_price_type, "field 'etPriceType'", TextView.class);
        target.priceSetParent = Utils.findRequiredViewAsType(view, R.id.price_set_parent, "field 'priceSetParent'", LinearLayout.class);
        target.etSpecification = Utils.findRequiredViewAsType(view, R.id.et_specification, "field 'etSpecification'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(view, R.id.et_price, "field 'etPrice'", EditText.class);
        // The specification and price list is bound as the project's InnerListview type, so the
        // layout must use that class for this id.
        target.specificationAndPriceListView = Utils.findRequiredViewAsType(view, R.id.specificationAndPriceListView, "field 'specificationAndPriceListView'", InnerListview.class);
        target.priceLayout = Utils.findRequiredViewAsType(view, R.id.price_type_layout, "field 'priceLayout'", LinearLayout.class);
        target.price_layouts = Utils.findRequiredViewAsType(view, R.id.price_layouts, "field 'price_layouts'", LinearLayout.class);
        // The same target.click(View) handles all ten views, so the activity has to tell them
        // apart by view id.
        secondHandLayout = Utils.findRequiredView(view, R.id.act_buy_info_ll_second_hand, "method 'click'");
        // DebouncingOnClickListener ignores further clicks until its re-enable task, posted to the
        // main thread, has run. A quick double tap therefore reaches click only once.
        secondHandLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        newLayout = Utils.findRequiredView(view, R.id.act_buy_info_ll_new, "method 'click'");
        newLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // The publish button is debounced like the others, which keeps a double tap from sending
        // two publish requests through click.
        fabuButton = Utils.findRequiredView(view, R.id.act_buy_info_btn_fabu, "method 'click'");
        fabuButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        classifyLayout = Utils.findRequiredView(view, R.id.layout_relese_buy_ll_classify, "method 'click'");
        classifyLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // Taps on the add control also go through click, with R.id.click_add as the distinguishing
        // id.
        addButton = Utils.findRequiredView(view, R.id.click_add, "method 'click'");
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // The price-type control is the clickable counterpart of the etPriceType text bound above.
        priceTypeButton = Utils.findRequiredView(view, R.id.click_price_type, "method 'click'");
        priceTypeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        supplyClassifyLayout = Utils.findRequiredView(view, R.id.layout_relese_supply_ll_classify, "method 'click'");
        supplyClassifyLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        baoxiuqiLayout = Utils.findRequiredView(view, R.id.layout_relese_supply_ll_baoxiuqi, "method 'click'");
        baoxiuqiLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        expressTypeLayout = Utils.findRequiredView(view, R.id.layout_relese_supply_ll_express_type, "method 'click'");
        expressTypeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // This is the last of the ten click bindings; each layout here has a matching text field
        // bound earlier (tv_supply_classify, tv_baoxiuqi, tv_express_type, tv_address).
        addressLayout = Utils.findRequiredView(view, R.id.layout_relese_supply_ll_address, "method 'click'");
        addressLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EditFabuBuyInfoActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so even a call that fails partway
        // through leaves the binder marked as unbound.
        this.target = null;

        // Nulling every bound field lets the view hierarchy be released with the activity.
        // Activity code that touches these fields after unbind sees null.
        target.cb_second_hand = null;
        target.cb_new = null;
        target.releasepriceLayouts = null;
        target.et_title = null;
        target.tv_title_lisenter = null;
        target.scrollview = null;
        target.buy_root = null;
        target.tv_buy_classify = null;
        target.supply_root = null;
        target.ll_supply_img = null;
        target.ll_supply_img1 = null;
        target.tv_supply_classify = null;
        target.tv_baoxiuqi = null;
        target.tv_express_type = null;
        target.tv_address = null;
        target.et_price = null;
        target.et_number = null;
        target.et_power = null;
        target.et_supply_slogan = null;
        target.etPriceType = null;
        target.priceSetParent = null;
        target.etSpecification = null;
        target.etPrice = null;
        target.specificationAndPriceListView = null;
        target.priceLayout = null;
        target.price_layouts = null;

        // Each listener captures target, so removing it before dropping the view reference breaks
        // the link from the view back to the activity.
        secondHandLayout.setOnClickListener(null);
        secondHandLayout = null;
        newLayout.setOnClickListener(null);
        newLayout = null;
        fabuButton.setOnClickListener(null);
        fabuButton = null;
        classifyLayout.setOnClickListener(null);
        classifyLayout = null;
        addButton.setOnClickListener(null);
        addButton = null;
        priceTypeButton.setOnClickListener(null);
        priceTypeButton = null;
        supplyClassifyLayout.setOnClickListener(null);
        supplyClassifyLayout = null;
        baoxiuqiLayout.setOnClickListener(null);
        baoxiuqiLayout = null;
        expressTypeLayout.setOnClickListener(null);
        expressTypeLayout = null;
        // After this line the binder holds no view or activity references.
        addressLayout.setOnClickListener(null);
        addressLayout = null;
    }
}
