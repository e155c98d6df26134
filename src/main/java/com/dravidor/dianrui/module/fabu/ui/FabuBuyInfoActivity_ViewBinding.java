/*
 * Connects the views of a publishing form to fields of FabuBuyInfoActivity and sends taps on ten
 * of its views to the activity's click(View). The constructor looks up every view under one root,
 * which is the window's decor view by default. It fails as soon as a required view is missing or
 * has the wrong type, and it keeps each clickable view in its own field. unbind() undoes this: it
 * clears the activity's view fields, detaches the listeners and drops its own references. It may
 * run only once per binding.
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

public class FabuBuyInfoActivity_ViewBinding implements Unbinder {
  private FabuBuyInfoActivity target;

  /**
   * Each of these fields holds one view that got a click listener in the constructor; only
   * unbind() reads them, to detach that listener.
   */
  private View view2131296303;

  private View view2131296302;

  private View view2131296298;

  private View view2131297074;

  private View view2131296669;

  private View view2131296670;

  private View view2131297083;

  private View view2131297082;

  private View view2131297084;

  private View view2131297081;

  /**
   * Binds against the whole window, so every id looked up below must be somewhere in the window's
   * view tree when this is called.
   */
  @UiThread
  public FabuBuyInfoActivity_ViewBinding(FabuBuyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each target field from source in order; the quoted text names the field or method and
   * appears in the exception thrown when a lookup fails, so a layout missing any one id stops
   * binding there, with later fields left unset.
   */
  @UiThread
  public FabuBuyInfoActivity_ViewBinding(final FabuBuyInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each view is copied into its own field before the
    // next lookup overwrites this variable.
    View view;
    // The two CheckBoxes are bound only as fields; taps are listened for on the separate views
    // act_buy_info_ll_second_hand and act_buy_info_ll_new, not on the boxes.
    target.cb_second_hand = Utils.findRequiredViewAsType(source, R.id.act_buy_info_cb_second_hand, "field 'cb_second_hand'", CheckBox.class);
    target.cb_new = Utils.findRequiredViewAsType(source, R.id.act_buy_info_cb_new, "field 'cb_new'", CheckBox.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.act_buy_info_et_title, "field 'et_title'", EditText.class);
    target.tv_title_lisenter = Utils.findRequiredViewAsType(source, R.id.act_buy_info_tv_title_lisenter, "field 'tv_title_lisenter'", TextView.class);
    target.buy_root = Utils.findRequiredViewAsType(source, R.id.layout_relese_buy_root, "field 'buy_root'", LinearLayout.class);
    target.ll_buy_img = Utils.findRequiredViewAsType(source, R.id.layout_relese_buy_ll_buy_img, "field 'll_buy_img'", LinearLayout.class);
    target.et_slogan = Utils.findRequiredViewAsType(source, R.id.layout_relese_buy_et_slogan, "field 'et_slogan'", EditText.class);
    target.tv_buy_classify = Utils.findRequiredViewAsType(source, R.id.layout_relese_buy_tv_classify, "field 'tv_buy_classify'", TextView.class);
     target.priceLayout=Utils.findRequiredViewAsType(source,R.id.price_type_layout,"field 'priceLayout'",LinearLayout.class);
    target.supply_root = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_root, "field 'supply_root'", LinearLayout.class);
     target.releasepriceLayouts=Utils.findRequiredViewAsType(source,R.id.release_price_layout,"field 'releasepriceLayouts'",LinearLayout.class);
    target.ll_supply_img = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_ll_supply_img, "field 'll_supply_img'", LinearLayout.class);
    target.ll_supply_img1 = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_ll_supply_img1, "field 'll_supply_img1'", LinearLayout.class);
    target.tv_supply_classify = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_tv_classify, "field 'tv_supply_classify'", TextView.class);
    target.tv_baoxiuqi = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_tv_baoxiuqi, "field 'tv_baoxiuqi'", TextView.class);
    target.tv_express_type = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_tv_express_type, "field 'tv_express_type'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_tv_address, "field 'tv_address'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_et_price, "field 'et_price'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_et_number, "field 'et_number'", EditText.class);
    target.et_power = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_et_power, "field 'et_power'", EditText.class);
    target.et_supply_slogan = Utils.findRequiredViewAsType(source, R.id.layout_relese_supply_et_supply_slogan, "field 'et_supply_slogan'", EditText.class);
     target.scrollviewBuy=Utils.findRequiredViewAsType(source,R.id.scrollview_buy,"field 'scrollviewBuy'",ScrollView.class);
     target.etPriceType=Utils.findRequiredViewAsType(source,R.id.et_price_type,"field 'etPriceType'",TextView.class);
     target.priceSetParent=Utils.findRequiredViewAsType(source,R.id.price_set_parent,"field 'priceSetParent'",LinearLayout.class);
     target.etSpecification=Utils.findRequiredViewAsType(source,R.id.et_specification,"field 'etSpecification'",EditText.class);
     target.etPrice=Utils.findRequiredViewAsType(source,R.id.et_price,"field 'etPrice'",EditText.class);
     // This view must be an InnerListview; a plain ListView under that id would fail the type
     // check and throw.
     target.specificationAndPriceListView=Utils.findRequiredViewAsType(source,R.id.specificationAndPriceListView,"field 'specificationAndPriceListView'",InnerListview.class);
      target.price_layouts=Utils.findRequiredViewAsType(source,R.id.price_layouts,"field 'price_layouts'",LinearLayout.class);
    view =Utils.findRequiredView(source, R.id.act_buy_info_ll_second_hand, "method 'click'");
    this.view2131296303 = view;
    // DebouncingOnClickListener lets one click through and then drops further clicks until the
    // main looper re-enables them, so a fast double tap reaches click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =Utils.findRequiredView(source, R.id.act_buy_info_ll_new, "method 'click'");
    this.view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Every listener here forwards to the same click(View), so the activity has to tell the
    // publish button and the other nine views apart by the view passed in.
    view =Utils.findRequiredView(source, R.id.act_buy_info_btn_fabu, "method 'click'");
    this.view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =Utils.findRequiredView(source, R.id.layout_relese_buy_ll_classify, "method 'click'");
    this.view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
       // The listener's parameter is named view and shadows the local view inside doClick, so it
       // still forwards the view that was tapped, not the last one looked up.
       view=Utils.findRequiredView(source,R.id.click_add,"method 'click'");
       this.view2131296669=view;
       view.setOnClickListener(new DebouncingOnClickListener(){
           @Override
           public void doClick(View view){
            target.click(view);
           }
       });
    view =Utils.findRequiredView(source, R.id.click_price_type, "method 'click'");
    this.view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =Utils.findRequiredView(source, R.id.layout_relese_supply_ll_classify, "method 'click'");
    this.view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =Utils.findRequiredView(source, R.id.layout_relese_supply_ll_baoxiuqi, "method 'click'");
    this.view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =Utils.findRequiredView(source, R.id.layout_relese_supply_ll_express_type, "method 'click'");
    this.view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =Utils.findRequiredView(source, R.id.layout_relese_supply_ll_address, "method 'click'");
    this.view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * CallSuper requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    FabuBuyInfoActivity target = this.target;
    // Setting target to null right after the check makes any repeat call throw here, instead of
    // failing later on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of this layout.
    target.cb_second_hand = null;
    target.cb_new = null;
    target.et_title = null;
    target.tv_title_lisenter = null;
    target.buy_root = null;
    target.ll_buy_img = null;
    target.et_slogan = null;
    target.tv_buy_classify = null;
      target.priceLayout=null;
    target.supply_root = null;
      target.releasepriceLayouts=null;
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
        target.scrollviewBuy=null;
        target.etPriceType=null;
        target.priceSetParent=null;
        target.etSpecification=null;
        target.etPrice=null;
        target.specificationAndPriceListView=null;
        target.price_layouts=null;

    // Each anonymous listener holds the final target, so removing it stops a view that outlives
    // the binding from keeping the activity reachable; the field is then nulled.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
      view2131296669.setOnClickListener(null);
      view2131296669=null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
  }
}
