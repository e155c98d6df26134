/*
 * Dagger component for fragment injection that depends on AppComponent for the application Context
 * and DataManager and on FragmentModule for the rest. Each listed fragment's @Inject members are
 * filled through its own inject overload, and bindings scoped @PerFragment are shared only within
 * one component instance.
 */
package com.dravidor.dianrui.injector.component;

import android.app.Activity;
import android.content.Context;

import com.dravidor.dianrui.injector.ContextLife;
import com.dravidor.dianrui.injector.PerFragment;
import com.dravidor.dianrui.injector.module.FragmentModule;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.home.ui.BuyInfoFragment;
import com.dravidor.dianrui.module.main.ui.ClassifyFragment;
import com.dravidor.dianrui.module.main.ui.HomeFragment;
import com.dravidor.dianrui.module.main.ui.MineFragment;
import com.dravidor.dianrui.module.message.ui.ChatMessageFragment;
import com.dravidor.dianrui.module.message.ui.FollowMessageFragment;
import com.dravidor.dianrui.module.message.ui.SystemMessageFragment;
import com.dravidor.dianrui.module.message.ui.TransactionMessageFragment;
import com.dravidor.dianrui.module.order.ui.MyOrderFragmnet;

import dagger.Component;

/**
 * @describe Fragment Component
 */
@PerFragment
@Component(dependencies = AppComponent.class,modules = {FragmentModule.class})
public interface FragmentComponent {

    /**
     * 提供Application
     */
    @ContextLife("Application")
    Context getContext();

    // AppComponent exposes neither this "Activity"-qualified Context nor the Activity below, so
    // FragmentModule must bind both.
    @ContextLife("Activity")
    Context getActivityContext();

    Activity getActivity();

    DataManager getDataManager();

    void inject(HomeFragment fragment);

    void inject(MineFragment fragment);

    void inject(ClassifyFragment fragment);

    // The parameter type is the exact class that gets injected, so renaming or subclassing it
    // requires changing this signature as well.
    void inject(MyOrderFragmnet fragmnet);

    void inject(BuyInfoFragment fragment);

    void inject(SystemMessageFragment fragment);

    void inject(TransactionMessageFragment fragment);

    void inject(FollowMessageFragment fragment);

    void inject(ChatMessageFragment fragment);
}
