/*
 * Dagger component for activity-scoped injection, built on top of AppComponent. It reads the
 * application Context and DataManager that AppComponent exposes, adds whatever ActivityModule
 * binds, and fills the @Inject members of each listed activity. An AppComponent instance must be
 * passed to the generated builder before build(), because Dagger's build() throws
 * IllegalStateException when a component dependency is missing. Bindings scoped @PerActivity are
 * shared only within one instance of this component.
 */
package com.dravidor.dianrui.injector.component;

import android.app.Activity;
import android.content.Context;

import com.dravidor.dianrui.injector.ContextLife;
import com.dravidor.dianrui.injector.PerActivity;
import com.dravidor.dianrui.injector.module.ActivityModule;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.SplashActivity;
import com.dravidor.dianrui.module.classify.ui.BrandActivity;
import com.dravidor.dianrui.module.classify.ui.GoodsClassifyActivity;
import com.dravidor.dianrui.module.classify.ui.ScreenActivity;
import com.dravidor.dianrui.module.classify.ui.ScreenActivityNew;
import com.dravidor.dianrui.module.fabu.ui.EditFabuBuyInfoActivity;
import com.dravidor.dianrui.module.fabu.ui.FabuBuyInfoActivity;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;
import com.dravidor.dianrui.module.home.ui.BuyInfoActivity;
import com.dravidor.dianrui.module.home.ui.SearchActity;
import com.dravidor.dianrui.module.home.ui.SearchResultActity;
import com.dravidor.dianrui.module.home.ui.SearchShopResultActity;
import com.dravidor.dianrui.module.login.ui.EditLoginPwdActivity;
import com.dravidor.dianrui.module.login.ui.ForGetPwdActivity;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.login.ui.LoginPasswordActivity;
import com.dravidor.dianrui.module.login.ui.LoginSmsActivity;
import com.dravidor.dianrui.module.login.ui.RegisterActivity;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.mine.ui.EidtUserInfoActivity;
import com.dravidor.dianrui.module.mine.ui.MyAuthActivity;
import com.dravidor.dianrui.module.mine.ui.MyCollectionActivity;
import com.dravidor.dianrui.module.mine.ui.MyFansActivity;
import com.dravidor.dianrui.module.mine.ui.MyReleaseActivity;
import com.dravidor.dianrui.module.mine.ui.MyShopActivity;
import com.dravidor.dianrui.module.mine.ui.MyShopEditActivity;
import com.dravidor.dianrui.module.mine.ui.SettingActivity;
import com.dravidor.dianrui.module.mine.ui.ShopCartActivity;
import com.dravidor.dianrui.module.mine.ui.address.AddAddressActivity;
import com.dravidor.dianrui.module.mine.ui.address.ChoiceAcceptAddressActivity;
import com.dravidor.dianrui.module.mywallet.ui.BankCardAddActivity;
import com.dravidor.dianrui.module.mywallet.ui.BankCardListActivity;
import com.dravidor.dianrui.module.mywallet.ui.EditPayPswActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletFlowingWaterActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletPutForwardActivity;
import com.dravidor.dianrui.module.mywallet.ui.PutForwardDetailsActivity;
import com.dravidor.dianrui.module.order.ui.ConfirmOrderActivity;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity;
import com.dravidor.dianrui.module.order.ui.OrderReturnActivity;
import com.dravidor.dianrui.module.order.ui.SubmitOrderActivity;
import com.dravidor.dianrui.module.setting.ui.FeedbackActivity;
import com.dravidor.dianrui.module.setting.ui.FeedbackMoreActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class})
public interface ActivityComponent {

    // The "Activity" qualifier value makes this a different key from the application Context;
    // AppComponent exposes no such key, so this binding has to come from ActivityModule.
    @ContextLife("Activity")
    Context getActivityContext();

    // This is the same key as AppComponent.getContext because qualifiers match by value, so Dagger
    // can satisfy it through the dependency; binding it again in ActivityModule would be a
    // duplicate-binding error.
    @ContextLife("Application")
    Context getApplicationContext();

    // This unqualified Activity is not exposed by AppComponent, so ActivityModule must provide it.
    Activity getActivity();

    // Re-exposes AppComponent's DataManager so that code holding only this component can reach it.
    DataManager getDataManager();


    // Members-injection methods: Dagger fills the @Inject fields and methods of the exact declared
    // parameter type. A new activity therefore needs its own overload here, and a subclass passed
    // through a parent's overload gets only the parent's members.
    void inject(SplashActivity activity);

    void inject(BrandActivity activity);

    void inject(GoodsClassifyActivity activity);

    void inject(ScreenActivity activity);

    void inject(ScreenActivityNew activity);

    void inject(EditFabuBuyInfoActivity activity);

    void inject(FabuBuyInfoActivity activity);

    void inject(GoodsDetailsActivity activity);

    void inject(BuyInfoActivity activity);

    void inject(SearchActity activity);

    void inject(SearchResultActity activity);

    void inject(SearchShopResultActity activity);

    void inject(EditLoginPwdActivity activity);

    void inject(ForGetPwdActivity activity);

    void inject(LoginNewActivity activity);

    void inject(LoginPasswordActivity activity);

    void inject(LoginSmsActivity activity);

    void inject(RegisterActivity activity);

    void inject(MainActivity activity);

    void inject(EidtUserInfoActivity activity);

    void inject(MyAuthActivity activity);

    void inject(MyCollectionActivity activity);

    void inject(MyFansActivity activity);

    void inject(MyReleaseActivity activity);

    void inject(MyShopActivity activity);

    void inject(MyShopEditActivity activity);

    void inject(SettingActivity activity);

    void inject(ShopCartActivity activity);

    void inject(AddAddressActivity activity);

    void inject(ChoiceAcceptAddressActivity activity);

    void inject(BankCardAddActivity activity);

    void inject(BankCardListActivity activity);

    void inject(EditPayPswActivity activity);

    void inject(MyWalletActivity activity);

    void inject(MyWalletFlowingWaterActivity activity);

    void inject(MyWalletPutForwardActivity activity);

    void inject(PutForwardDetailsActivity activity);

    void inject(ConfirmOrderActivity activity);

    void inject(MyOrderActivity activity);

    void inject(OrderReturnActivity activity);

    void inject(SubmitOrderActivity activity);

    void inject(FeedbackActivity activity);

    void inject(FeedbackMoreActivity activity);

}
