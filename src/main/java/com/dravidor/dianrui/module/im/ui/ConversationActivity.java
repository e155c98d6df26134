/*
 * Hosts the chat screen: it inflates the conversation layout and titles the action bar from the
 * launching intent's data URI, or with a fixed default when no URI is present; the loading,
 * message and injector hooks do nothing.
 */
package com.dravidor.dianrui.module.im.ui;

import android.net.Uri;
import android.os.Bundle;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.module.base.ui.BaseActivity;

/**
 * IM接入
 */
public class ConversationActivity extends BaseActivity {

    @Override
    protected void initViewsAndEvents() {

        Uri uri = getIntent().getData();
        // A URI that lacks a title parameter still takes this branch, and getQueryParameter then
        // returns null as the title.
        if (uri!=null){
            String title = uri.getQueryParameter("title");
            setActionBarTitle(title);

        }else {
            setActionBarTitle("聊天");

        }

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.conversation;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initInjector() {

    }
}
