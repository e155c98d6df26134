/*
 * Connects the app's activity screens to their presenters using Dagger. Builder collects an
 * ActivityModule and an AppComponent, and the private constructor runs initialize once. Initialize
 * assigns one Activity provider and one DataManager provider that every presenter factory shares,
 * then one members injector per screen over its presenter provider. The activity Context and
 * Activity come from the module and are cached per component by DoubleCheck, while the application
 * Context and DataManager are fetched from the parent AppComponent on every request. Each inject
 * overload hands its activity to the matching injector, so presenters are obtained at injection
 * time.
 */
package com.dravidor.dianrui.injector.component;

import android.app.Activity;
import android.content.Context;

import com.dravidor.dianrui.injector.module.ActivityModule;
import com.dravidor.dianrui.injector.module.ActivityModule_ProvideActivityFactory;
import com.dravidor.dianrui.injector.module.ActivityModule_ProvideContextFactory;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.SplashActivity;
import com.dravidor.dianrui.module.SplashActivity_MembersInjector;
import com.dravidor.dianrui.module.base.present.DefaultPresenter;
import com.dravidor.dianrui.module.base.present.DefaultPresenter_Factory;
import com.dravidor.dianrui.module.classify.presenter.BrandPresenter;
import com.dravidor.dianrui.module.classify.presenter.BrandPresenter_Factory;
import com.dravidor.dianrui.module.classify.presenter.GoodsClassifyPresenter;
import com.dravidor.dianrui.module.classify.presenter.GoodsClassifyPresenter_Factory;
import com.dravidor.dianrui.module.classify.presenter.ScreenPresenter;
import com.dravidor.dianrui.module.classify.presenter.ScreenPresenter_Factory;
import com.dravidor.dianrui.module.classify.ui.BrandActivity;
import com.dravidor.dianrui.module.classify.ui.BrandActivity_MembersInjector;
import com.dravidor.dianrui.module.classify.ui.GoodsClassifyActivity;
import com.dravidor.dianrui.module.classify.ui.GoodsClassifyActivity_MembersInjector;
import com.dravidor.dianrui.module.classify.ui.ScreenActivity;
import com.dravidor.dianrui.module.classify.ui.ScreenActivityNew;
import com.dravidor.dianrui.module.classify.ui.ScreenActivityNew_MembersInjector;
import com.dravidor.dianrui.module.classify.ui.ScreenActivity_MembersInjector;
import com.dravidor.dianrui.module.fabu.presenter.EditFabuBuyInfoPresenter;
import com.dravidor.dianrui.module.fabu.presenter.EditFabuBuyInfoPresenter_Factory;
import com.dravidor.dianrui.module.fabu.presenter.FabuBuyInfoPresenter;
import com.dravidor.dianrui.module.fabu.presenter.FabuBuyInfoPresenter_Factory;
import com.dravidor.dianrui.module.fabu.ui.EditFabuBuyInfoActivity;
import com.dravidor.dianrui.module.fabu.ui.EditFabuBuyInfoActivity_MembersInjector;
import com.dravidor.dianrui.module.fabu.ui.FabuBuyInfoActivity;
import com.dravidor.dianrui.module.fabu.ui.FabuBuyInfoActivity_MembersInjector;
import com.dravidor.dianrui.module.goods.presenter.GoodsDetailsPresenter;
import com.dravidor.dianrui.module.goods.presenter.GoodsDetailsPresenter_Factory;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity_MembersInjector;
import com.dravidor.dianrui.module.home.presenter.BuyInfoPresenter;
import com.dravidor.dianrui.module.home.presenter.BuyInfoPresenter_Factory;
import com.dravidor.dianrui.module.home.presenter.SearchPresenter;
import com.dravidor.dianrui.module.home.presenter.SearchPresenter_Factory;
import com.dravidor.dianrui.module.home.presenter.SearchResultPresenter;
import com.dravidor.dianrui.module.home.presenter.SearchResultPresenter_Factory;
import com.dravidor.dianrui.module.home.ui.BuyInfoActivity;
import com.dravidor.dianrui.module.home.ui.BuyInfoActivity_MembersInjector;
import com.dravidor.dianrui.module.home.ui.SearchActity;
import com.dravidor.dianrui.module.home.ui.SearchActity_MembersInjector;
import com.dravidor.dianrui.module.home.ui.SearchResultActity;
import com.dravidor.dianrui.module.home.ui.SearchResultActity_MembersInjector;
import com.dravidor.dianrui.module.home.ui.SearchShopResultActity;
import com.dravidor.dianrui.module.home.ui.SearchShopResultActity_MembersInjector;
import com.dravidor.dianrui.module.login.presenter.EditPwdPresenter;
import com.dravidor.dianrui.module.login.presenter.EditPwdPresenter_Factory;
import com.dravidor.dianrui.module.login.presenter.LoginPresenter;
import com.dravidor.dianrui.module.login.presenter.LoginPresenter_Factory;
import com.dravidor.dianrui.module.login.presenter.RegisterPresenter;
import com.dravidor.dianrui.module.login.presenter.RegisterPresenter_Factory;
import com.dravidor.dianrui.module.login.ui.EditLoginPwdActivity;
import com.dravidor.dianrui.module.login.ui.EditLoginPwdActivity_MembersInjector;
import com.dravidor.dianrui.module.login.ui.ForGetPwdActivity;
import com.dravidor.dianrui.module.login.ui.ForGetPwdActivity_MembersInjector;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity_MembersInjector;
import com.dravidor.dianrui.module.login.ui.LoginPasswordActivity;
import com.dravidor.dianrui.module.login.ui.LoginPasswordActivity_MembersInjector;
import com.dravidor.dianrui.module.login.ui.LoginSmsActivity;
import com.dravidor.dianrui.module.login.ui.LoginSmsActivity_MembersInjector;
import com.dravidor.dianrui.module.login.ui.RegisterActivity;
import com.dravidor.dianrui.module.login.ui.RegisterActivity_MembersInjector;
import com.dravidor.dianrui.module.main.presenter.MainPresenter;
import com.dravidor.dianrui.module.main.presenter.MainPresenter_Factory;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.main.ui.MainActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.presenter.AddAddressPresenter;
import com.dravidor.dianrui.module.mine.presenter.AddAddressPresenter_Factory;
import com.dravidor.dianrui.module.mine.presenter.ChoiceAcceptAddressPresenter;
import com.dravidor.dianrui.module.mine.presenter.ChoiceAcceptAddressPresenter_Factory;
import com.dravidor.dianrui.module.mine.presenter.EidtUserInfoPresenter;
import com.dravidor.dianrui.module.mine.presenter.EidtUserInfoPresenter_Factory;
import com.dravidor.dianrui.module.mine.presenter.MyAuthPresenter;
import com.dravidor.dianrui.module.mine.presenter.MyAuthPresenter_Factory;
import com.dravidor.dianrui.module.mine.presenter.MyCollectionPresenter;
import com.dravidor.dianrui.module.mine.presenter.MyCollectionPresenter_Factory;
import com.dravidor.dianrui.module.mine.presenter.MyFansPresenter;
import com.dravidor.dianrui.module.mine.presenter.MyFansPresenter_Factory;
import com.dravidor.dianrui.module.mine.presenter.MyReleasePresenter;
import com.dravidor.dianrui.module.mine.presenter.MyReleasePresenter_Factory;
import com.dravidor.dianrui.module.mine.presenter.MyShopEditPresenter;
import com.dravidor.dianrui.module.mine.presenter.MyShopEditPresenter_Factory;
import com.dravidor.dianrui.module.mine.presenter.MyShopPresenter;
import com.dravidor.dianrui.module.mine.presenter.MyShopPresenter_Factory;
import com.dravidor.dianrui.module.mine.presenter.SettingPresenter;
import com.dravidor.dianrui.module.mine.presenter.SettingPresenter_Factory;
import com.dravidor.dianrui.module.mine.presenter.ShopCartPresenter;
import com.dravidor.dianrui.module.mine.presenter.ShopCartPresenter_Factory;
import com.dravidor.dianrui.module.mine.ui.EidtUserInfoActivity;
import com.dravidor.dianrui.module.mine.ui.EidtUserInfoActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.ui.MyAuthActivity;
import com.dravidor.dianrui.module.mine.ui.MyAuthActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.ui.MyCollectionActivity;
import com.dravidor.dianrui.module.mine.ui.MyCollectionActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.ui.MyFansActivity;
import com.dravidor.dianrui.module.mine.ui.MyFansActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.ui.MyReleaseActivity;
import com.dravidor.dianrui.module.mine.ui.MyReleaseActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.ui.MyShopActivity;
import com.dravidor.dianrui.module.mine.ui.MyShopActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.ui.MyShopEditActivity;
import com.dravidor.dianrui.module.mine.ui.MyShopEditActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.ui.SettingActivity;
import com.dravidor.dianrui.module.mine.ui.SettingActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.ui.ShopCartActivity;
import com.dravidor.dianrui.module.mine.ui.ShopCartActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.ui.address.AddAddressActivity;
import com.dravidor.dianrui.module.mine.ui.address.AddAddressActivity_MembersInjector;
import com.dravidor.dianrui.module.mine.ui.address.ChoiceAcceptAddressActivity;
import com.dravidor.dianrui.module.mine.ui.address.ChoiceAcceptAddressActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.presenter.BankCardAddPresenter;
import com.dravidor.dianrui.module.mywallet.presenter.BankCardAddPresenter_Factory;
import com.dravidor.dianrui.module.mywallet.presenter.BankCardListPresenter;
import com.dravidor.dianrui.module.mywallet.presenter.BankCardListPresenter_Factory;
import com.dravidor.dianrui.module.mywallet.presenter.EditPayPswPresenter;
import com.dravidor.dianrui.module.mywallet.presenter.EditPayPswPresenter_Factory;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletFlowingWaterPresenter;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletFlowingWaterPresenter_Factory;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletPresenter;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletPresenter_Factory;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletPutForwardPresenter;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletPutForwardPresenter_Factory;
import com.dravidor.dianrui.module.mywallet.presenter.PutForwardDetailsPresenter;
import com.dravidor.dianrui.module.mywallet.presenter.PutForwardDetailsPresenter_Factory;
import com.dravidor.dianrui.module.mywallet.ui.BankCardAddActivity;
import com.dravidor.dianrui.module.mywallet.ui.BankCardAddActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.ui.BankCardListActivity;
import com.dravidor.dianrui.module.mywallet.ui.BankCardListActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.ui.EditPayPswActivity;
import com.dravidor.dianrui.module.mywallet.ui.EditPayPswActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletFlowingWaterActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletFlowingWaterActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletPutForwardActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletPutForwardActivity_MembersInjector;
import com.dravidor.dianrui.module.mywallet.ui.PutForwardDetailsActivity;
import com.dravidor.dianrui.module.mywallet.ui.PutForwardDetailsActivity_MembersInjector;
import com.dravidor.dianrui.module.order.presenter.ConfirmOrderPresenter;
import com.dravidor.dianrui.module.order.presenter.ConfirmOrderPresenter_Factory;
import com.dravidor.dianrui.module.order.presenter.OrderReturnPresenter;
import com.dravidor.dianrui.module.order.presenter.OrderReturnPresenter_Factory;
import com.dravidor.dianrui.module.order.presenter.SubmitOrderPresenter;
import com.dravidor.dianrui.module.order.presenter.SubmitOrderPresenter_Factory;
import com.dravidor.dianrui.module.order.ui.ConfirmOrderActivity;
import com.dravidor.dianrui.module.order.ui.ConfirmOrderActivity_MembersInjector;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity_MembersInjector;
import com.dravidor.dianrui.module.order.ui.OrderReturnActivity;
import com.dravidor.dianrui.module.order.ui.OrderReturnActivity_MembersInjector;
import com.dravidor.dianrui.module.order.ui.SubmitOrderActivity;
import com.dravidor.dianrui.module.order.ui.SubmitOrderActivity_MembersInjector;
import com.dravidor.dianrui.module.setting.presenter.FeedbackPresenter;
import com.dravidor.dianrui.module.setting.presenter.FeedbackPresenter_Factory;
import com.dravidor.dianrui.module.setting.ui.FeedbackActivity;
import com.dravidor.dianrui.module.setting.ui.FeedbackActivity_MembersInjector;
import com.dravidor.dianrui.module.setting.ui.FeedbackMoreActivity;
import com.dravidor.dianrui.module.setting.ui.FeedbackMoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one Provider or MembersInjector field per binding. Every field
 * is private and is assigned only in initialize, which runs only from the constructor. A component
 * instance therefore keeps a fixed graph after construction. Its only state that changes later is
 * the value cached inside its DoubleCheck providers.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Activity-level Context from ActivityModule, wrapped in DoubleCheck. The module's provide
   * method is reached at most once per component, and each later get returns that same object.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Application-level Context taken from the parent AppComponent. Unlike provideContextProvider,
   * nothing here caches it, so each get calls AppComponent.getContext again and sees whatever the
   * parent returns at that moment.
   */
  private Provider<Context> getContextProvider;

  /**
   * Supplies the DataManager handed to every presenter factory below. It delegates to AppComponent
   * on each get and turns a null result into a NullPointerException.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Cached Activity from ActivityModule. Every presenter factory in this component is given this
   * same provider, so all presenters built by one component draw from one Activity source.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Presenter providers such as this one are not wrapped in DoubleCheck. This component therefore
   * holds no presenter instance of its own, and each injection asks the factory again.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Members injectors such as this one put a presenter into an activity when the matching inject
   * overload is called. The presenter comes from the provider given when the injector was created.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Shared by two injectors, forGetPwdActivityMembersInjector and
   * editLoginPwdActivityMembersInjector. Both screens take their presenter from this one factory.
   */
  private Provider<EditPwdPresenter> editPwdPresenterProvider;

  private MembersInjector<ForGetPwdActivity> forGetPwdActivityMembersInjector;

  /**
   * Shared by three injectors: LoginPasswordActivity, LoginSmsActivity and LoginNewActivity. A
   * change to this binding affects all three login screens.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginPasswordActivity> loginPasswordActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActity> searchActityMembersInjector;

  /**
   * Has no presenter provider of its own; it is built over editPwdPresenterProvider, the same one
   * the forgot-password screen uses.
   */
  private MembersInjector<EditLoginPwdActivity> editLoginPwdActivityMembersInjector;

  private Provider<GoodsClassifyPresenter> goodsClassifyPresenterProvider;

  private MembersInjector<GoodsClassifyActivity> goodsClassifyActivityMembersInjector;

  private Provider<GoodsDetailsPresenter> goodsDetailsPresenterProvider;

  private MembersInjector<GoodsDetailsActivity> goodsDetailsActivityMembersInjector;

  private Provider<EidtUserInfoPresenter> eidtUserInfoPresenterProvider;

  private MembersInjector<EidtUserInfoActivity> eidtUserInfoActivityMembersInjector;

  private Provider<AddAddressPresenter> addAddressPresenterProvider;

  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;

  private Provider<ChoiceAcceptAddressPresenter> choiceAcceptAddressPresenterProvider;

  private MembersInjector<ChoiceAcceptAddressActivity> choiceAcceptAddressActivityMembersInjector;

  /**
   * Backs two screens, MyOrderActivity and SplashActivity. Neither has a dedicated presenter
   * provider in this component.
   */
  private Provider<DefaultPresenter> defaultPresenterProvider;

  private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

  private Provider<ShopCartPresenter> shopCartPresenterProvider;

  private MembersInjector<ShopCartActivity> shopCartActivityMembersInjector;

  private Provider<MyCollectionPresenter> myCollectionPresenterProvider;

  private MembersInjector<MyCollectionActivity> myCollectionActivityMembersInjector;

  /**
   * Built over defaultPresenterProvider, the same provider as myOrderActivityMembersInjector.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<MyShopPresenter> myShopPresenterProvider;

  private MembersInjector<MyShopActivity> myShopActivityMembersInjector;

  private Provider<EditFabuBuyInfoPresenter> editFabuBuyInfoPresenterProvider;

  private MembersInjector<EditFabuBuyInfoActivity> editFabuBuyInfoActivityMembersInjector;

  private Provider<MyWalletPresenter> myWalletPresenterProvider;

  private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

  private Provider<MyWalletPutForwardPresenter> myWalletPutForwardPresenterProvider;

  private MembersInjector<MyWalletPutForwardActivity> myWalletPutForwardActivityMembersInjector;

  private Provider<MyWalletFlowingWaterPresenter> myWalletFlowingWaterPresenterProvider;

  private MembersInjector<MyWalletFlowingWaterActivity>
      myWalletFlowingWaterActivityMembersInjector;

  private Provider<BrandPresenter> brandPresenterProvider;

  private MembersInjector<BrandActivity> brandActivityMembersInjector;

  /**
   * Shared by the ScreenActivity and ScreenActivityNew injectors.
   */
  private Provider<ScreenPresenter> screenPresenterProvider;

  private MembersInjector<ScreenActivity> screenActivityMembersInjector;

  private Provider<MyAuthPresenter> myAuthPresenterProvider;

  private MembersInjector<MyAuthActivity> myAuthActivityMembersInjector;

  private Provider<MyReleasePresenter> myReleasePresenterProvider;

  private MembersInjector<MyReleaseActivity> myReleaseActivityMembersInjector;

  private Provider<ConfirmOrderPresenter> confirmOrderPresenterProvider;

  private MembersInjector<ConfirmOrderActivity> confirmOrderActivityMembersInjector;

  private Provider<EditPayPswPresenter> editPayPswPresenterProvider;

  private MembersInjector<EditPayPswActivity> editPayPswActivityMembersInjector;

  private Provider<BuyInfoPresenter> buyInfoPresenterProvider;

  private MembersInjector<BuyInfoActivity> buyInfoActivityMembersInjector;

  private Provider<MyShopEditPresenter> myShopEditPresenterProvider;

  private MembersInjector<MyShopEditActivity> myShopEditActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * Shared by the FeedbackActivity and FeedbackMoreActivity injectors.
   */
  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  /**
   * Built over loginPresenterProvider rather than a provider of its own.
   */
  private MembersInjector<LoginSmsActivity> loginSmsActivityMembersInjector;

  /**
   * Shared by the SearchResultActity and SearchShopResultActity injectors.
   */
  private Provider<SearchResultPresenter> searchResultPresenterProvider;

  private MembersInjector<SearchResultActity> searchResultActityMembersInjector;

  /**
   * Also built over loginPresenterProvider, making it the third login screen on that provider.
   */
  private MembersInjector<LoginNewActivity> loginNewActivityMembersInjector;

  /**
   * Reuses feedbackPresenterProvider, as FeedbackActivity does.
   */
  private MembersInjector<FeedbackMoreActivity> feedbackMoreActivityMembersInjector;

  private Provider<OrderReturnPresenter> orderReturnPresenterProvider;

  private MembersInjector<OrderReturnActivity> orderReturnActivityMembersInjector;

  /**
   * Reuses screenPresenterProvider, as ScreenActivity does.
   */
  private MembersInjector<ScreenActivityNew> screenActivityNewMembersInjector;

  private Provider<SubmitOrderPresenter> submitOrderPresenterProvider;

  private MembersInjector<SubmitOrderActivity> submitOrderActivityMembersInjector;

  private Provider<BankCardListPresenter> bankCardListPresenterProvider;

  private MembersInjector<BankCardListActivity> bankCardListActivityMembersInjector;

  private Provider<BankCardAddPresenter> bankCardAddPresenterProvider;

  private MembersInjector<BankCardAddActivity> bankCardAddActivityMembersInjector;

  private Provider<PutForwardDetailsPresenter> putForwardDetailsPresenterProvider;

  private MembersInjector<PutForwardDetailsActivity> putForwardDetailsActivityMembersInjector;

  private Provider<FabuBuyInfoPresenter> fabuBuyInfoPresenterProvider;

  private MembersInjector<FabuBuyInfoActivity> fabuBuyInfoActivityMembersInjector;

  private Provider<MyFansPresenter> myFansPresenterProvider;

  private MembersInjector<MyFansActivity> myFansActivityMembersInjector;

  /**
   * Reuses searchResultPresenterProvider; no shop-specific presenter provider exists in this
   * component.
   */
  private MembersInjector<SearchShopResultActity> searchShopResultActityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are set. All wiring happens eagerly in initialize before the constructor returns.
   * No presenter or activity object is requested at this point; only providers and injectors are
   * built.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for making a component. Set activityModule and appComponent on the returned
   * builder, then call build; build fails if either one is missing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order: the four base providers first, then each presenter
   * factory, then the injector that uses it. Each create call receives the provider object held in
   * the field at that moment. A field read before its assignment would therefore pass null into a
   * factory or injector. Any reordering must keep every field assigned before its first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the module's context factory in DoubleCheck. The first get reaches
    // builder.activityModule and the result is kept, so two getActivityContext calls on one
    // component return the same object.
    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));

    // Anonymous Factory bridging to the parent component. It keeps no cached value, so each get
    // reflects what AppComponent.getContext returns at that time.
    this.getContextProvider =
        new Factory<Context>() {
          // Read from the builder once, when this factory object is created during initialize.
          // Build has already rejected a null appComponent, so this field is never null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // If the parent returns null, this throws NullPointerException with the given message
            // instead of letting null reach a caller of getApplicationContext.
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same bridge pattern for DataManager. This provider object is passed into every presenter
    // factory below, so all presenters share one route to the parent's DataManager.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Captured once when this factory object is built, just like the one in the Context
          // bridge above.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Guarantees a non-null DataManager to every consumer, or fails fast with
            // NullPointerException.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached like provideContextProvider. It must be assigned before the first presenter factory
    // below, because each factory captures this field's current value and would otherwise receive
    // null.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Presenter factories are given a no-op members injector, so nothing is injected into a
    // presenter's fields after construction. The Activity and DataManager providers are the only
    // dependencies passed. Every factory that follows repeats this same three-argument shape.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    // Created after mainPresenterProvider because it captures that provider. Swapping the two
    // statements would hand null to the injector.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);

    // First of the shared presenter factories; its provider feeds two injectors.
    this.editPwdPresenterProvider =
        EditPwdPresenter_Factory.create(
            MembersInjectors.<EditPwdPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    // First of two injectors over editPwdPresenterProvider; the second, for EditLoginPwdActivity,
    // is created further down.
    this.forGetPwdActivityMembersInjector =
        ForGetPwdActivity_MembersInjector.create(editPwdPresenterProvider);

    // LoginPresenter factory used by three login screens.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    // Its provider is reused by the LoginSmsActivity and LoginNewActivity injectors created near
    // the end of this method.
    this.loginPasswordActivityMembersInjector =
        LoginPasswordActivity_MembersInjector.create(loginPresenterProvider);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);

    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.<SearchPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.searchActityMembersInjector =
        SearchActity_MembersInjector.create(searchPresenterProvider);

    // No new presenter factory is made here. The edit-login-password screen reuses the provider
    // assigned for the forgot-password screen.
    this.editLoginPwdActivityMembersInjector =
        EditLoginPwdActivity_MembersInjector.create(editPwdPresenterProvider);

    this.goodsClassifyPresenterProvider =
        GoodsClassifyPresenter_Factory.create(
            MembersInjectors.<GoodsClassifyPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.goodsClassifyActivityMembersInjector =
        GoodsClassifyActivity_MembersInjector.create(goodsClassifyPresenterProvider);

    this.goodsDetailsPresenterProvider =
        GoodsDetailsPresenter_Factory.create(
            MembersInjectors.<GoodsDetailsPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.goodsDetailsActivityMembersInjector =
        GoodsDetailsActivity_MembersInjector.create(goodsDetailsPresenterProvider);

    this.eidtUserInfoPresenterProvider =
        EidtUserInfoPresenter_Factory.create(
            MembersInjectors.<EidtUserInfoPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.eidtUserInfoActivityMembersInjector =
        EidtUserInfoActivity_MembersInjector.create(eidtUserInfoPresenterProvider);

    this.addAddressPresenterProvider =
        AddAddressPresenter_Factory.create(
            MembersInjectors.<AddAddressPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.addAddressActivityMembersInjector =
        AddAddressActivity_MembersInjector.create(addAddressPresenterProvider);

    this.choiceAcceptAddressPresenterProvider =
        ChoiceAcceptAddressPresenter_Factory.create(
            MembersInjectors.<ChoiceAcceptAddressPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.choiceAcceptAddressActivityMembersInjector =
        ChoiceAcceptAddressActivity_MembersInjector.create(choiceAcceptAddressPresenterProvider);

    // DefaultPresenter factory with two consumers, MyOrderActivity and SplashActivity.
    this.defaultPresenterProvider =
        DefaultPresenter_Factory.create(
            MembersInjectors.<DefaultPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    // Depends only on defaultPresenterProvider, which is assigned in the statement just above.
    this.myOrderActivityMembersInjector =
        MyOrderActivity_MembersInjector.create(defaultPresenterProvider);

    this.shopCartPresenterProvider =
        ShopCartPresenter_Factory.create(
            MembersInjectors.<ShopCartPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.shopCartActivityMembersInjector =
        ShopCartActivity_MembersInjector.create(shopCartPresenterProvider);

    this.myCollectionPresenterProvider =
        MyCollectionPresenter_Factory.create(
            MembersInjectors.<MyCollectionPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.myCollectionActivityMembersInjector =
        MyCollectionActivity_MembersInjector.create(myCollectionPresenterProvider);

    // Relies on defaultPresenterProvider having been assigned earlier in this method; it has no
    // presenter factory of its own.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(defaultPresenterProvider);

    this.myShopPresenterProvider =
        MyShopPresenter_Factory.create(
            MembersInjectors.<MyShopPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.myShopActivityMembersInjector =
        MyShopActivity_MembersInjector.create(myShopPresenterProvider);

    this.editFabuBuyInfoPresenterProvider =
        EditFabuBuyInfoPresenter_Factory.create(
            MembersInjectors.<EditFabuBuyInfoPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.editFabuBuyInfoActivityMembersInjector =
        EditFabuBuyInfoActivity_MembersInjector.create(editFabuBuyInfoPresenterProvider);

    this.myWalletPresenterProvider =
        MyWalletPresenter_Factory.create(
            MembersInjectors.<MyWalletPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(myWalletPresenterProvider);

    this.myWalletPutForwardPresenterProvider =
        MyWalletPutForwardPresenter_Factory.create(
            MembersInjectors.<MyWalletPutForwardPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.myWalletPutForwardActivityMembersInjector =
        MyWalletPutForwardActivity_MembersInjector.create(myWalletPutForwardPresenterProvider);

    this.myWalletFlowingWaterPresenterProvider =
        MyWalletFlowingWaterPresenter_Factory.create(
            MembersInjectors.<MyWalletFlowingWaterPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.myWalletFlowingWaterActivityMembersInjector =
        MyWalletFlowingWaterActivity_MembersInjector.create(myWalletFlowingWaterPresenterProvider);

    this.brandPresenterProvider =
        BrandPresenter_Factory.create(
            MembersInjectors.<BrandPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.brandActivityMembersInjector =
        BrandActivity_MembersInjector.create(brandPresenterProvider);

    // ScreenPresenter factory; the ScreenActivityNew injector near the end also uses it.
    this.screenPresenterProvider =
        ScreenPresenter_Factory.create(
            MembersInjectors.<ScreenPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.screenActivityMembersInjector =
        ScreenActivity_MembersInjector.create(screenPresenterProvider);

    this.myAuthPresenterProvider =
        MyAuthPresenter_Factory.create(
            MembersInjectors.<MyAuthPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.myAuthActivityMembersInjector =
        MyAuthActivity_MembersInjector.create(myAuthPresenterProvider);

    this.myReleasePresenterProvider =
        MyReleasePresenter_Factory.create(
            MembersInjectors.<MyReleasePresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.myReleaseActivityMembersInjector =
        MyReleaseActivity_MembersInjector.create(myReleasePresenterProvider);

    this.confirmOrderPresenterProvider =
        ConfirmOrderPresenter_Factory.create(
            MembersInjectors.<ConfirmOrderPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.confirmOrderActivityMembersInjector =
        ConfirmOrderActivity_MembersInjector.create(confirmOrderPresenterProvider);

    this.editPayPswPresenterProvider =
        EditPayPswPresenter_Factory.create(
            MembersInjectors.<EditPayPswPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.editPayPswActivityMembersInjector =
        EditPayPswActivity_MembersInjector.create(editPayPswPresenterProvider);

    this.buyInfoPresenterProvider =
        BuyInfoPresenter_Factory.create(
            MembersInjectors.<BuyInfoPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.buyInfoActivityMembersInjector =
        BuyInfoActivity_MembersInjector.create(buyInfoPresenterProvider);

    this.myShopEditPresenterProvider =
        MyShopEditPresenter_Factory.create(
            MembersInjectors.<MyShopEditPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.myShopEditActivityMembersInjector =
        MyShopEditActivity_MembersInjector.create(myShopEditPresenterProvider);

    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.<SettingPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);

    // FeedbackPresenter factory; both feedback screens receive their presenter from it.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.<FeedbackPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);

    // Third use of loginPresenterProvider, which was assigned well before this line.
    this.loginSmsActivityMembersInjector =
        LoginSmsActivity_MembersInjector.create(loginPresenterProvider);

    // SearchResultPresenter factory; the last statement of this method reuses it for the shop
    // search result screen.
    this.searchResultPresenterProvider =
        SearchResultPresenter_Factory.create(
            MembersInjectors.<SearchResultPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.searchResultActityMembersInjector =
        SearchResultActity_MembersInjector.create(searchResultPresenterProvider);

    // Login screen variant on the same loginPresenterProvider as the password and SMS screens.
    this.loginNewActivityMembersInjector =
        LoginNewActivity_MembersInjector.create(loginPresenterProvider);

    // Second consumer of feedbackPresenterProvider.
    this.feedbackMoreActivityMembersInjector =
        FeedbackMoreActivity_MembersInjector.create(feedbackPresenterProvider);

    this.orderReturnPresenterProvider =
        OrderReturnPresenter_Factory.create(
            MembersInjectors.<OrderReturnPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.orderReturnActivityMembersInjector =
        OrderReturnActivity_MembersInjector.create(orderReturnPresenterProvider);

    // Second consumer of screenPresenterProvider, assigned earlier alongside ScreenActivity's
    // injector.
    this.screenActivityNewMembersInjector =
        ScreenActivityNew_MembersInjector.create(screenPresenterProvider);

    this.submitOrderPresenterProvider =
        SubmitOrderPresenter_Factory.create(
            MembersInjectors.<SubmitOrderPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.submitOrderActivityMembersInjector =
        SubmitOrderActivity_MembersInjector.create(submitOrderPresenterProvider);

    this.bankCardListPresenterProvider =
        BankCardListPresenter_Factory.create(
            MembersInjectors.<BankCardListPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.bankCardListActivityMembersInjector =
        BankCardListActivity_MembersInjector.create(bankCardListPresenterProvider);

    this.bankCardAddPresenterProvider =
        BankCardAddPresenter_Factory.create(
            MembersInjectors.<BankCardAddPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.bankCardAddActivityMembersInjector =
        BankCardAddActivity_MembersInjector.create(bankCardAddPresenterProvider);

    this.putForwardDetailsPresenterProvider =
        PutForwardDetailsPresenter_Factory.create(
            MembersInjectors.<PutForwardDetailsPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.putForwardDetailsActivityMembersInjector =
        PutForwardDetailsActivity_MembersInjector.create(putForwardDetailsPresenterProvider);

    this.fabuBuyInfoPresenterProvider =
        FabuBuyInfoPresenter_Factory.create(
            MembersInjectors.<FabuBuyInfoPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.fabuBuyInfoActivityMembersInjector =
        FabuBuyInfoActivity_MembersInjector.create(fabuBuyInfoPresenterProvider);

    this.myFansPresenterProvider =
        MyFansPresenter_Factory.create(
            MembersInjectors.<MyFansPresenter>noOp(),
            provideActivityProvider,
            getDataManagerProvider);

    this.myFansActivityMembersInjector =
        MyFansActivity_MembersInjector.create(myFansPresenterProvider);

    // Last assignment of this method. It relies on searchResultPresenterProvider, so it must stay
    // after that field is set.
    this.searchShopResultActityMembersInjector =
        SearchShopResultActity_MembersInjector.create(searchResultPresenterProvider);
  }

  /**
   * Returns the module's Context, cached for this component. getApplicationContext differs: it
   * asks the parent every time.
   */
  @Override
  public Context getActivityContext() {
    return provideContextProvider.get();
  }

  /**
   * Delegates to the parent AppComponent on each call and throws NullPointerException if the
   * parent returns null.
   */
  @Override
  public Context getApplicationContext() {
    return getContextProvider.get();
  }

  /**
   * Exposes the same DataManager provider the presenters are given; a null from the parent becomes
   * a NullPointerException.
   */
  @Override
  public DataManager getDataManager() {
    return getDataManagerProvider.get();
  }

  /**
   * Returns the cached Activity, the same provider that is passed to every presenter factory of
   * this component.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload forwards to one members injector, which gets a presenter from its
   * provider and sets it into the activity. Java picks the overload by the argument's static type.
   * An activity must therefore be passed as its own class for the right injector to run.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Uses the EditPwdPresenter provider shared with EditLoginPwdActivity.
   */
  @Override
  public void inject(ForGetPwdActivity forgetPwdActity) {
    forGetPwdActivityMembersInjector.injectMembers(forgetPwdActity);
  }

  @Override
  public void inject(LoginPasswordActivity loginPwdActity) {
    // One of three login overloads backed by loginPresenterProvider.
    loginPasswordActivityMembersInjector.injectMembers(loginPwdActity);
  }

  @Override
  public void inject(RegisterActivity registerActity) {
    registerActivityMembersInjector.injectMembers(registerActity);
  }

  @Override
  public void inject(SearchActity actity) {
    searchActityMembersInjector.injectMembers(actity);
  }

  @Override
  public void inject(EditLoginPwdActivity editLoginPwdActity) {
    // Takes its presenter from the same provider as the forgot-password screen.
    editLoginPwdActivityMembersInjector.injectMembers(editLoginPwdActity);
  }

  @Override
  public void inject(GoodsClassifyActivity goodsClassifyActity) {
    goodsClassifyActivityMembersInjector.injectMembers(goodsClassifyActity);
  }

  @Override
  public void inject(GoodsDetailsActivity goodsDetailsActivity) {
    goodsDetailsActivityMembersInjector.injectMembers(goodsDetailsActivity);
  }

  @Override
  public void inject(EidtUserInfoActivity eidtUserInfoActity) {
    eidtUserInfoActivityMembersInjector.injectMembers(eidtUserInfoActity);
  }

  @Override
  public void inject(AddAddressActivity addAddressActity) {
    addAddressActivityMembersInjector.injectMembers(addAddressActity);
  }

  @Override
  public void inject(ChoiceAcceptAddressActivity choiceAcceptAddressActity) {
    choiceAcceptAddressActivityMembersInjector.injectMembers(choiceAcceptAddressActity);
  }

  @Override
  public void inject(MyOrderActivity myOrderActity) {
    // Gets a DefaultPresenter, as SplashActivity does.
    myOrderActivityMembersInjector.injectMembers(myOrderActity);
  }

  @Override
  public void inject(ShopCartActivity shopCartActity) {
    shopCartActivityMembersInjector.injectMembers(shopCartActity);
  }

  @Override
  public void inject(MyCollectionActivity collectionActity) {
    myCollectionActivityMembersInjector.injectMembers(collectionActity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Backed by defaultPresenterProvider, shared with MyOrderActivity.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(MyShopActivity myShopActity) {
    myShopActivityMembersInjector.injectMembers(myShopActity);
  }

  @Override
  public void inject(EditFabuBuyInfoActivity editFabuBuyInfoActity) {
    editFabuBuyInfoActivityMembersInjector.injectMembers(editFabuBuyInfoActity);
  }

  @Override
  public void inject(MyWalletActivity myWalletActity) {
    myWalletActivityMembersInjector.injectMembers(myWalletActity);
  }

  @Override
  public void inject(MyWalletPutForwardActivity myWalletPutForwardActity) {
    myWalletPutForwardActivityMembersInjector.injectMembers(myWalletPutForwardActity);
  }

  @Override
  public void inject(MyWalletFlowingWaterActivity myWalletFlowingWaterActivity) {
    myWalletFlowingWaterActivityMembersInjector.injectMembers(myWalletFlowingWaterActivity);
  }

  @Override
  public void inject(BrandActivity brandActity) {
    brandActivityMembersInjector.injectMembers(brandActity);
  }

  @Override
  public void inject(ScreenActivity screenActity) {
    // Uses screenPresenterProvider, shared with ScreenActivityNew.
    screenActivityMembersInjector.injectMembers(screenActity);
  }

  @Override
  public void inject(MyAuthActivity myAuthActivity) {
    myAuthActivityMembersInjector.injectMembers(myAuthActivity);
  }

  @Override
  public void inject(MyReleaseActivity myReleaseActivity) {
    myReleaseActivityMembersInjector.injectMembers(myReleaseActivity);
  }

  @Override
  public void inject(ConfirmOrderActivity confirmOrderActity) {
    confirmOrderActivityMembersInjector.injectMembers(confirmOrderActity);
  }

  @Override
  public void inject(EditPayPswActivity editPayPswActity) {
    editPayPswActivityMembersInjector.injectMembers(editPayPswActity);
  }

  @Override
  public void inject(BuyInfoActivity buyInfoActity) {
    buyInfoActivityMembersInjector.injectMembers(buyInfoActity);
  }

  @Override
  public void inject(MyShopEditActivity myShopEditActivity) {
    myShopEditActivityMembersInjector.injectMembers(myShopEditActivity);
  }

  @Override
  public void inject(SettingActivity settingActity) {
    settingActivityMembersInjector.injectMembers(settingActity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    // Uses feedbackPresenterProvider, shared with FeedbackMoreActivity.
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(LoginSmsActivity loginSmsActivity) {
    // Login SMS screen on the shared LoginPresenter provider.
    loginSmsActivityMembersInjector.injectMembers(loginSmsActivity);
  }

  @Override
  public void inject(SearchResultActity actity) {
    // Uses searchResultPresenterProvider, shared with SearchShopResultActity.
    searchResultActityMembersInjector.injectMembers(actity);
  }

  @Override
  public void inject(LoginNewActivity loginByNewActity) {
    // Third login screen on loginPresenterProvider.
    loginNewActivityMembersInjector.injectMembers(loginByNewActity);
  }

  @Override
  public void inject(FeedbackMoreActivity feedbackMoreActivity) {
    // Gets a FeedbackPresenter from the same provider as FeedbackActivity.
    feedbackMoreActivityMembersInjector.injectMembers(feedbackMoreActivity);
  }

  @Override
  public void inject(OrderReturnActivity orderReturnActity) {
    orderReturnActivityMembersInjector.injectMembers(orderReturnActity);
  }

  @Override
  public void inject(ScreenActivityNew san) {
    // Gets a ScreenPresenter from the same provider as ScreenActivity.
    screenActivityNewMembersInjector.injectMembers(san);
  }

  @Override
  public void inject(SubmitOrderActivity submitOrderActity) {
    submitOrderActivityMembersInjector.injectMembers(submitOrderActity);
  }

  @Override
  public void inject(BankCardListActivity bankCardListActivity) {
    bankCardListActivityMembersInjector.injectMembers(bankCardListActivity);
  }

  @Override
  public void inject(BankCardAddActivity bankCardAddActivity) {
    bankCardAddActivityMembersInjector.injectMembers(bankCardAddActivity);
  }

  @Override
  public void inject(PutForwardDetailsActivity putForwardDetailsActity) {
    putForwardDetailsActivityMembersInjector.injectMembers(putForwardDetailsActity);
  }

  @Override
  public void inject(FabuBuyInfoActivity fabuBuyInfoActity) {
    fabuBuyInfoActivityMembersInjector.injectMembers(fabuBuyInfoActity);
  }

  @Override
  public void inject(MyFansActivity myFansActivity) {
    myFansActivityMembersInjector.injectMembers(myFansActivity);
  }

  @Override
  public void inject(SearchShopResultActity actity) {
    // Gets a SearchResultPresenter from the same provider as SearchResultActity.
    searchShopResultActityMembersInjector.injectMembers(actity);
  }

  /**
   * Collects the two required dependencies before a component can be made. Each setter returns
   * this for chaining and may be called again to replace a value before build.
   */
  public static final class Builder {
    /**
     * Source of the activity-scoped Context and Activity bindings; build requires it.
     */
    private ActivityModule activityModule;

    /**
     * Parent component that supplies the application Context and DataManager; build requires it.
     */
    private AppComponent appComponent;

    /**
     * Private, so builders come only from DaggerActivityComponent.builder.
     */
    private Builder() {}

    /**
     * Checks both dependencies, throwing IllegalStateException that names the missing type, then
     * constructs a fresh component. Calling build twice gives two components with separate
     * DoubleCheck caches, so the module's provide methods run again for the second one.
     */
    public ActivityComponent build() {
      // activityModule is checked first, so when neither value was set the message names
      // ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads this builder's two values during construction.
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull. Build's own null check therefore only catches a
     * setter that was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rejection as activityModule, so appComponent is either unset or non-null.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
