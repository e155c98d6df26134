/*
 * Shows the user's RongIM conversations in a pull-to-refresh list and requests a paged list of
 * chat entries through the injected presenter. initViewsAndEvents sets up the list and both pull
 * gestures. Every gesture, and the first load, goes through getData, which asks RongIM for the
 * conversation list and then asks the presenter for one page. Paging state lives in pageIndex and
 * totalPage: requests read pageIndex, and getChatMessageSuccess rewrites both from the response.
 * Tapping a row passes that conversation's target id, title and portrait URL to
 * RrongIMUtils.goToChat.
 */
package com.dravidor.dianrui.module.message.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.response.ChatMessageResponse;
import com.dravidor.dianrui.module.base.ui.BaseFragment;
import com.dravidor.dianrui.module.im.utils.RrongIMUtils;
import com.dravidor.dianrui.module.message.adapter.ChatAdapter;
import com.dravidor.dianrui.module.message.adapter.ChatMessageAdapter;
import com.dravidor.dianrui.module.message.contract.ChatMessageContract;
import com.dravidor.dianrui.module.message.presenter.ChatMessagePsenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageFragment extends BaseFragment<ChatMessagePsenter> implements ChatMessageContract.View {
    @BindView(R.id.frg_system_message_refresh_layout)
    PullToRefreshLayout refreshLayout;

    @BindView(R.id.frg_system_message_listview)
    PullableListView listView;
    private ChatAdapter chatAdapter;

    private ChatMessageAdapter chatMessageAdapter;
    private boolean isRefresh;

    /**
     * The page the last response reported, starting at 1. Together with totalPage, also 1 until a
     * reply arrives, it makes load-more do nothing before the first response.
     */
    int pageIndex = 1;
    int totalPage = 1;

    private List<ChatMessageResponse.ChatBean> chatMessageList = new ArrayList<>();
    /**
     * Set only by the RongIM success callback and null until then; row clicks index into it
     * directly.
     */
    private List<Conversation> conversationList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_system_message;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {

        chatAdapter = new ChatAdapter(getActivity());
        listView.setAdapter(chatAdapter);

        refreshLayout.setCanPullUp(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Example: after a response with p "3" and total_page 3, 3 >= 3 ends the gesture
                // with code 2 and sends nothing. With total_page 5 the request asks for page 4.
                if (pageIndex >= totalPage) {
                    refreshLayout.loadmoreFinish(2);
                    return;
                }
                // The index is advanced only while the request is built, then restored. A
                // successful response overwrites it with the page the server reports.
                pageIndex++;
                getData(false);
                pageIndex--;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight onto conversationList because the RongIM success
                // callback hands that same list to chatAdapter, which backs this ListView.
                Conversation conversation = conversationList.get(position);
                RrongIMUtils.goToChat(getActivity(), conversation.getTargetId(), conversation.getConversationTitle(), conversation.getPortraitUrl());
            }
        });
        // The first load is a non-refresh request for page 1, so its items are appended to the
        // still empty list.
        getData(false);
    }


    /**
     * Reloads the RongIM conversations on every call. pageIndex is reset to 1 only for a refresh,
     * so a load-more sends the index the caller already advanced.
     */
    private void getData(boolean isRefresh) {
        getRongList();
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageIndex = 1;
        }

        mPresenter.getChatMessage(pageIndex, isRefresh);
    }

    @Override
    public void getChatMessageSuccess(ChatMessageResponse chatMessageResponse, boolean isRefresh) {
        // Any exception in this block is only logged. The gesture indicator is finished first, so
        // a later failure does not leave it running.
        try {
            if (isRefresh) {
                chatMessageList.clear();
                // The view binding's unbind sets refreshLayout to null, so this guard keeps a
                // response that lands after unbinding from touching a released view.
                if (refreshLayout != null) {
                    refreshLayout.refreshFinish(0);
                }
            } else {
                if (refreshLayout != null) {
                    refreshLayout.loadmoreFinish(0);
                }
            }

            // Items are added only when the response has a non-empty chat list. A refresh that
            // returns nothing therefore leaves the cleared list empty.
            if (null != chatMessageResponse && !ListUtils.isEmpty(chatMessageResponse.getChat())) {
                chatMessageList.addAll(chatMessageResponse.getChat());
            }
            if (null != chatMessageResponse) {
                // Example: p "2" and total_page 5 set pageIndex to 2 and totalPage to 5, so the
                // next load-more asks for page 3. A null response leaves both unchanged.
                pageIndex = StringUtils.toInt(chatMessageResponse.getP());
                totalPage = chatMessageResponse.getTotal_page();
            }

            chatMessageAdapter.updata(chatMessageList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void showLoading(String message) {
        showWaitDialog(message);
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    void getRongList() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                try {
                    // Ends the pull-down indicator with code 0 whichever gesture called getData,
                    // before the conversations are stored and shown.
                    refreshLayout.refreshFinish(0);
                    conversationList = conversations;

                    LogUtils.e("RongIM     onSuccess");
                    // The adapter is updated before the logging loop, so an exception thrown while
                    // logging still leaves the new conversations displayed.
                    chatAdapter.updata(conversations);

                    if(conversations!=null && conversations.size()>0){
                    LogUtils.e("RongIM   會話.size == "+conversations.size());

                        for(Conversation conversation:conversations){

                    LogUtils.e("RongIM  "+conversation.getConversationTitle());
                    LogUtils.e("RongIM  "+conversation.getPortraitUrl());
                    LogUtils.e("getJSONUserInfo "+conversation.getLatestMessage().getJSONUserInfo());
                    LogUtils.e("图像"+conversation.getLatestMessage().getUserInfo().getName());
                        }
                    }
                } catch (Exception throwable) {
                    LogUtils.e(throwable.toString());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure the previous conversationList is kept and the indicator ends with
                // code 1.
                refreshLayout.refreshFinish(1);
                LogUtils.e("ssssssssss           onError");

            }
        });
    }
}
