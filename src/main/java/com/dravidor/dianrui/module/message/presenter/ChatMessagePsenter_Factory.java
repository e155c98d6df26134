/*
 * Builds ChatMessagePsenter for Dagger. Each get call takes a fresh Activity and DataManager from
 * the providers, builds a new presenter, runs the members injector on it and then returns it.
 */
package com.dravidor.dianrui.module.message.presenter;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatMessagePsenter_Factory implements Factory<ChatMessagePsenter> {
  /**
   * Applies any field or method injection to a presenter after it has been constructed.
   */
  private final MembersInjector<ChatMessagePsenter> chatMessagePsenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ChatMessagePsenter_Factory(
      MembersInjector<ChatMessagePsenter> chatMessagePsenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.chatMessagePsenterMembersInjector = chatMessagePsenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatMessagePsenter get() {
    // injectMembers runs the injector on the new instance and returns that same instance, so the
    // caller receives a presenter that is fully injected.
    return MembersInjectors.injectMembers(
        chatMessagePsenterMembersInjector,
        new ChatMessagePsenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Same as calling the constructor; the providers are stored and are not called until get runs.
   */
  public static Factory<ChatMessagePsenter> create(
      MembersInjector<ChatMessagePsenter> chatMessagePsenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ChatMessagePsenter_Factory(
        chatMessagePsenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
