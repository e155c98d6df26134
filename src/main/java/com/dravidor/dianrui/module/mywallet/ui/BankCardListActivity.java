/*
 * Lists the user's bank cards with pull-to-refresh and page-by-page loading, and lets the user
 * add, delete, set a default or pick a card. getData requests pages through the presenter, and
 * they arrive in getBankCardListSuccess. That method replaces or appends to cardList and takes
 * pageIndex and totalPage from the response. Picking a card, unless the screen was opened with
 * type 2, posts a BankInfoEvent with the card's details and closes the screen. The screen stays
 * registered on the default EventBus while it lives, so a "change_bank_card" event from
 * BankCardAddActivity reloads the first page.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.BankInfoEvent;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.response.BankCardResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mywallet.adapter.BankCardListAdapter;
import com.dravidor.dianrui.module.mywallet.contract.BankCardListContract;
import com.dravidor.dianrui.module.mywallet.presenter.BankCardListPresenter;
import com.dravidor.dianrui.module.mywallet.view.PayPasswordDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BankCardListActivity extends BaseActivity<BankCardListPresenter> implements BankCardListContract.View {
    @BindView(R.id.act_bank_card_refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.act_bank_card_listview)
    PullableListView listView;
    /**
     * Current page, starting at 1. Load-more advances it before the request, and a successful
     * response overwrites it with the page the server reports.
     */
    int pageIndex = 1;
    /**
     * Page count from the last response; load-more stops requesting once pageIndex passes it.
     */
    int totalPage = 1;
    /**
     * Holds every card loaded since the last refresh; list item positions index into it.
     */
    private List<BankCardResponse.CardBean> cardList = new ArrayList<>();
    private BankCardListAdapter bankCardListAdapter;
    /**
     * Launch type read from the extras: -1 when absent, and 2 turns off picking a card.
     */
    private int inType;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        inType = extras.getInt("type", -1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_bank_card;
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("选择银行卡");
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mToolbar.inflateMenu(R.menu.addtion);
        mToolbar.getMenu().getItem(0).setIcon(R.mipmap.icon_menu_more);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the first toolbar item is handled, and it opens the add-card screen.
                if (mToolbar.getMenu().getItem(0) == item) {
                    readyGo(BankCardAddActivity.class);
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setCanPullUp(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Example: with totalPage 3 and pageIndex 3, a pull raises pageIndex to 4, which
                // exceeds 3, so no request is sent and the pull ends as having no more data.
                // pageIndex stays at 4 until a refresh or a response resets it.
                pageIndex++;
                if (pageIndex > totalPage) {
                    if (refreshLayout != null) {
                        // 2: no more data
                        refreshLayout.loadmoreFinish(2);
                    }
                } else {
                    getData(false);
                }
            }
        });
        bankCardListAdapter = new BankCardListAdapter(this);
        listView.setAdapter(bankCardListAdapter);
        bankCardListAdapter.setOnClickLinsenter(new BankCardListAdapter.OnClickLinsenter() {
            @Override
            public void setDefault(int cardId) {
                // The int id reaches the presenter as a string.
                mPresenter.setDefaultBankCard("" + cardId);
            }

            @Override
            public void delete(final int cardId) {
                // Deletion needs the pay password: the dialog opens first, and the delete request
                // goes out only from its confirm callback, together with the entered password.
                final PayPasswordDialog dialog = new PayPasswordDialog(BankCardListActivity.this);
                dialog.show();
                dialog.setOnConfirmLisenter(new PayPasswordDialog.OnConfirmLisenter() {
                    @Override
                    public void confirm(String password) {
                        mPresenter.deleteBankCard("" + cardId, password);
                    }
                });

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An out-of-range position or a failing getter is caught and only logged, so the
                // screen stays open.
                try {
                    LogUtils.e("position == " + position);
                    // With type 2, taps do nothing, so the list is only for managing cards.
                    if (inType != 2) {
                        BankCardResponse.CardBean card = cardList.get(position);
                        BankInfoEvent event = new BankInfoEvent();
                        event.setBank_image(card.getBank_image());
                        event.setBank_name(card.getBank_name());
                        event.setCard_id(card.getCard_id());
                        event.setCard_num(card.getCard_num());
                        // The event carries the chosen card's image, name, id and number to any
                        // subscriber on the default bus.
                        EventBus.getDefault().post(event);
                        finish();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
        // The first load uses fresh=false with pageIndex 1. The cards are appended to the
        // still-empty list, and the load-more footer is the one that gets finished.
        getData(false);
    }

    public void getData(boolean fresh) {
        if (fresh) {
            // Only a refresh resets the page; otherwise the current pageIndex is requested.
            pageIndex = 1;
        }
        mPresenter.getBankCardList(fresh, pageIndex);
    }


    @Override
    public void getBankCardListSuccess(BankCardResponse response, boolean fresh) {

        try {
            if (response != null) {
                // A refresh clears the old cards before adding the first page, while a load-more
                // appends.
                if (fresh) {
                    cardList.clear();
                }
                if (!ListUtils.isEmpty(response.getCard())) {
                    cardList.addAll(response.getCard());
                }
                // The server's page number replaces the local one, so pageIndex follows the page
                // actually returned.
                pageIndex = StringUtils.toInt(response.getP());
                totalPage = response.getTotal_page();
                bankCardListAdapter.updata(cardList);
            }
            // The pull indicator is ended even when response is null, so it does not stay open.
            if (refreshLayout != null) {
                if (fresh) {
                    refreshLayout.refreshFinish(0);
                } else {
                    refreshLayout.loadmoreFinish(0);
                }
            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }


    }


    int tixianType = -1;


    @Subscribe
    public void changeBankCard(CommonEvent event) {
        if (event == null) {
            return;
        }
        if ("change_bank_card".equals(event.getTag())) {
            // After a card is bound, the list reloads from page 1 and a BankInfoEvent constructed
            // with true is posted for other subscribers.
            getData(true);
            EventBus.getDefault().post(new BankInfoEvent(true));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in initViewsAndEvents and stops events from reaching a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String title) {
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

}
