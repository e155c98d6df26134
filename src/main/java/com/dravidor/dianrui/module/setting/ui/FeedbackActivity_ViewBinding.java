/*
 * Binds FeedbackActivity's views. The constructor finds the picture container, the flow layout and
 * the content field by id and stores them on the activity, then wires a debounced click on the
 * submit button to the activity's click method. unbind nulls these fields and removes the
 * listener, and throws if called twice.
 */
package com.dravidor.dianrui.module.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.module.main.view.FlowLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296351;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.act_feedback_ll_pic, "field 'll_pic'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.act_feedback_flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.act_feedback_et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_feedback_btn_subimit, "method 'click'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_pic = null;
    target.flowLayout = null;
    target.et_content = null;

    // Removing the listener releases the activity captured by the anonymous class.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
