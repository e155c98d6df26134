/*
 * Links ChatMessageFragment's refreshLayout and listView fields to views found by id in the
 * inflated layout, and clears them again on unbind. The fields are package-private so this class
 * can assign them. A lookup fails when its view is missing or of another type, and the error names
 * the field.
 */
package com.dravidor.dianrui.module.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;

public class ChatMessageFragment_ViewBinding implements Unbinder {
  private ChatMessageFragment target;

  @UiThread
  public ChatMessageFragment_ViewBinding(ChatMessageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frg_system_message_refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.frg_system_message_listview, "field 'listView'", PullableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of running again.
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
  }
}
