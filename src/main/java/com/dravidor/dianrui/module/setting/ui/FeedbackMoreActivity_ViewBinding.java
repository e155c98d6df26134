/*
 * Connects a FeedbackMoreActivity to the views of its feedback screen. The constructor looks up
 * the picture row, the flow layout and the content box under a root view and stores them in the
 * activity's fields. It also routes clicks on the submit button to the activity's click method.
 * unbind undoes all of this and may run only once.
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

/**
 * 更多反馈
 */
public class FeedbackMoreActivity_ViewBinding implements Unbinder {
  private FeedbackMoreActivity target;

  private View view2131296351;

  @UiThread
  public FeedbackMoreActivity_ViewBinding(FeedbackMoreActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackMoreActivity_ViewBinding(final FeedbackMoreActivity target, View source) {
    this.target = target;

    View view;
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.act_feedback_ll_pic, "field 'll_pic'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.act_feedback_flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.act_feedback_et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_feedback_btn_subimit, "method 'click'");
    view2131296351 = view;
    // The submit button is also kept in its own field so that unbind can still reach it and remove
    // this listener after the activity's fields are cleared.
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
    FeedbackMoreActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_pic = null;
    target.flowLayout = null;
    target.et_content = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
