/*
 * Stores the src_pic TouchImageView, found under a root view, in the ClipPictureActivity's srcPic
 * field. unbind sets the field back to null and throws if it is called a second time.
 */
package com.dravidor.dianrui.module.tools.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.module.tools.view.TouchImageView;

public class ClipPictureActivity_ViewBinding implements Unbinder {
  private ClipPictureActivity target;

  @UiThread
  public ClipPictureActivity_ViewBinding(ClipPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipPictureActivity_ViewBinding(ClipPictureActivity target, View source) {
    this.target = target;

    // Fails with an exception naming srcPic if the id is missing or the view is not a
    // TouchImageView.
    target.srcPic = Utils.findRequiredViewAsType(source, R.id.src_pic, "field 'srcPic'", TouchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srcPic = null;
  }
}
