/*
 * Feeds a list of strings to a ListView. Each row is inflated from item_test and reused through a
 * ViewHolder stored as the row's tag.
 */
package com.dravidor.dianrui.module.test.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dravidor.dianrui.R;

import java.util.List;

public class TestAdapter extends BaseAdapter {

  private List<String> mList;

  private Activity context;

  public TestAdapter(Activity context) {

    this.context = context;

  }


  /**
   * Keeps the given list reference as is and asks the list view to redraw; passing null leaves
   * zero rows.
   */
  public void updata(List<String> s) {

    mList = s;

    notifyDataSetChanged();
  }


  @Override
  public int getCount() {

    return mList != null ? mList.size() : 0;
  }

  @Override
  public Object getItem(int i) {

    return null;
  }

  @Override
  public long getItemId(int i) {

    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {

    ViewHolder viewHolder = null;

    // Only a fresh row gets a new holder. A recycled view already carries its holder in its tag,
    // which saves inflating it again.
    if (view == null) {

      viewHolder = new ViewHolder();
      view = viewHolder.mRootView;
      view.setTag(viewHolder);

    } else {
      viewHolder = (ViewHolder) view.getTag();
    }

    viewHolder.setData(position);

    return view;
  }

  class ViewHolder {

    View mRootView;
    private final LinearLayout ll_shop_info;

    public ViewHolder() {

      mRootView = View.inflate(context, R.layout.item_test, null);



      ll_shop_info = (LinearLayout) mRootView.findViewById(R.id.item_order_goods_ll_shop_info);
    }

    public void setData(int position) {

    }
  }
}
