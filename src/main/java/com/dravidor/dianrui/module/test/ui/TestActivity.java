/*
 * A screen holding one ListView, which stays empty until showLoading builds a TestAdapter for it
 * and fills it with sample strings.
 */
package com.dravidor.dianrui.module.test.ui;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.module.base.contract.DefaultContract;
import com.dravidor.dianrui.module.base.present.DefaultPresenter;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.test.adapter.TestAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity<DefaultPresenter> implements DefaultContract.View {

  @BindView(R.id.my_list)
  ListView ls;

  @Override
  protected int getContentViewLayoutID() {

    // The ac_test layout must contain the my_list view that the binding looks up into ls.
    return R.layout.ac_test;
  }

  @Override
  protected void initViewsAndEvents() {
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
  }

  @Override
  public void showLoading(String s) {

    // Each call makes a new adapter and a new list, so calling showLoading twice replaces the
    // earlier rows instead of adding to them.
    TestAdapter adapter = new TestAdapter(this);

    ls.setAdapter(adapter);

    List<String> list = new ArrayList<>();

    // Builds 100 entries, "i0" through "i99".
    for (int i = 0; i < 100; i++) {

      list.add("i" + i);
    }
    adapter.updata(list);
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(String s) {

  }

  @Override
  public void initInjector() {

  }
}
