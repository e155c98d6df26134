/*
 * Dagger members injector for EditFabuBuyInfoActivity. Its only job is to set the activity's
 * presenter field from a provider. The field assignment is delegated to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter field is the one declared on the
 * base activity.
 */
package com.dravidor.dianrui.module.fabu.ui;

import com.dravidor.dianrui.module.base.ui.BaseActivity_MembersInjector;
import com.dravidor.dianrui.module.fabu.presenter.EditFabuBuyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFabuBuyInfoActivity_MembersInjector
    implements MembersInjector<EditFabuBuyInfoActivity> {
  /**
   * Queried once per injectMembers call to obtain the EditFabuBuyInfoPresenter placed on the
   * activity.
   */
  private final Provider<EditFabuBuyInfoPresenter> mPresenterProvider;

  public EditFabuBuyInfoActivity_MembersInjector(
      Provider<EditFabuBuyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditFabuBuyInfoActivity> create(
      Provider<EditFabuBuyInfoPresenter> mPresenterProvider) {
    return new EditFabuBuyInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditFabuBuyInfoActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection goes through the base-activity helper, so the presenter lands in the inherited
    // field rather than one declared on this subclass.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
