/*
 * Lists the user's bank cards and lets them add or unbind one. initViews sets up the
 * SuperRecyclerView with this activity as its refresh listener and the bank adapter, then runs a
 * first load. Each load posts to bankCardsUrl and hands the reply to BankCallback. The add-card
 * row and the title's right text both call SessionManager.openBindCard. unbindCard posts the
 * card's account to unbindBankAccountUrl, and showUnbindDialog asks for confirmation first.
 */
package com.galravio.activitys;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpClient;
import com.galravio.models.BankObject;
import com.galravio.views.MessageDialog;

public class BankActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        com.malinskiy.superrecyclerview.OnMoreListener {

    @Bind(R.id.srv_list)
    SuperRecyclerView mRecycler;

    /**
     * Built along with the activity object, so it already exists when initViews hands it to the
     * recycler.
     */
    BaseListAdapter<BankObject> bankAdapter = new BankAdapter(this, this, R.layout.item_bank);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.title_bank);
        setRightText(R.string.bank_add);

        mRecycler.setRefreshListener(this);
        mRecycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(bankAdapter);

        loadBankCards(true, true);
    }

    @OnClick(R.id.llyt_add_card)
    void addCardAction() {
        SessionManager.openBindCard(this);
    }

    @Override
    public void onRightTextClick() {
        SessionManager.openBindCard(this);
    }

    void unbindCard(BankObject bank) {
        showProgress();

        JsonObject object = new JsonObject();
        object.addProperty("cardId", bank.account);
        HttpClient.getInstance(this).post(ApiUrls.unbindBankAccountUrl, object, new BankMessageCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores the request and result codes, so returning from any launched screen reloads the
        // cards with the progress shown and reloads assets.
        loadBankCards(true, true);
        SessionManager.loadAssets(this);
    }

    @Override
    public void onRefresh() {
        // The refresh layout shows its own spinner, so no progress is shown here, but clear is
        // still true.
        loadBankCards(true, false);
    }

    void loadBankCards(boolean clear, boolean showLoader) {
        if (showLoader)
            showProgress();

        HttpClient.getInstance(this).post(ApiUrls.bankCardsUrl, null, new BankCallback(this, clear));
    }

    void showUnbindDialog(BankObject bank) {
        MessageDialog dialog = new MessageDialog(this);
        // The text reads "You are about to unbind bank card number (account)", and the buttons
        // read "Unbind" and "Cancel".
        dialog.setContent("你即将要解除银行卡号(" + bank.getBankAccount() + ")的绑定")
                .setOkButton("解绑", new BankUnbindClickListener(this, dialog, bank))
                .setCancelButton("取消", new BankDialogDismissListener(this, dialog));
        // The back key and outside touches cannot close the dialog, so the user must pick a
        // button.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
    }
}
