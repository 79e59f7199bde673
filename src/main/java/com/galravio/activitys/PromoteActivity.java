/*
 * Shows the user's referral grade and commission earnings, and offers withdrawal, sharing, rules
 * and a grade upgrade. initViews starts two posts, one for promotion info and one for commission
 * statistics, each with its own callback. It then fills the grade rows from the assets cached in
 * SessionManager. The promote field is read by showAmounts, requestPayRecords and shareAction, so
 * those need it set before they run. Withdrawing goes through a confirmation dialog and then posts
 * the confirmed amount; showConfirmDialog leads to requestMaxCommission in the same way.
 */
package com.galravio.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpClient;
import com.galravio.models.AssetsObject;
import com.galravio.models.CommissionObject;
import com.galravio.models.PromoteObject;
import com.galravio.views.MessageDialog;

public class PromoteActivity extends BaseActivity {

    /**
     * Not assigned anywhere in this class.
     */
    PromoteObject promote;
    private AssetsObject assets;
    private String shareTitle = "share title";
    private String shareSummary = "share summary";
    private String shareUrl = "http://wwww.share-site.example";

    @Bind(R.id.bt_take)
    TextView bt_take;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.title_share);
        loadData();
        assets = SessionManager.get(KEY_ASSETS);
        setTextById(R.id.tv_grade, assets.user.refGrade);
        // When there is no next grade, both the upgrade hint and the upgrade link are hidden, so
        // advancedAction cannot be reached.
        if(assets.user.getNextRefGrad()!= null) {
            setTextById(R.id.tv_update, "晋升[" + assets.user.getNextRefGrad() + "]享受更多推广奖励");
        }else{
            findTextView(R.id.tv_update).setVisibility(View.GONE);
            findView(R.id.tv_advanced).setVisibility(View.GONE);
        }
        // The third-level row llyt_r3 is shown only for the grade "签约理财师". The literal is compared
        // first, so a null refGrade simply hides the row.
        if("签约理财师".equals(assets.user.refGrade)) {
            findView(R.id.llyt_r3).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.llyt_r3).setVisibility(View.GONE);
        }
    }

    //加载数据
    final void loadData(){
        requestPromote();
        requestCommissionStat();
    }

    //展示收益
    final void showAmounts() {
        // Each amount is formatted by promote.amountFormat and given the yuan suffix 元.
        setTextById(R.id.tv_confirmed, promote.amountFormat(promote.confirmedCommission) + "元");
        setTextById(R.id.tv_payed, promote.amountFormat(promote.payedCommission) + "元");
        setTextById(R.id.tv_init, promote.amountFormat(promote.initCommission) + "元");
        setTextById(R.id.tv_total, promote.amountFormat(promote.totalCommission) + "元");
        // The pending-review line is hidden when invokedCommission is zero or less, but its text
        // is still set on the next line.
        findTextView(R.id.tv_invoked).setVisibility(promote.invokedCommission > 0 ? View.VISIBLE : View.GONE);
        setTextById(R.id.tv_invoked, "(审核中:" + promote.amountFormat(promote.invokedCommission) + "元)");

        // Withdrawal is possible only with a positive confirmed commission; a value of 0 disables
        // the button behind takeAction.
        findView(R.id.bt_take).setEnabled(promote.confirmedCommission > 0);
    }

    //查询推广信息
    private void requestPromote() {
        showProgress();
        // Posts with no body, and PromoteInfoCallback receives this activity.
        HttpClient.getInstance(this).post(ApiUrls.promoteUrl, null, new PromoteInfoCallback(this));
    }

    //查询推广收益分成
    private void requestCommissionStat() {
        showProgress();
        // This also calls showProgress, so two indicator requests are made at start.
        HttpClient.getInstance(this).post(ApiUrls.commissionStatUrl, null, new PromoteCommissionCallback(this));
    }

    //展示收益分成
    void showCommission(CommissionObject commission) {
        // Rows r1 to r3 cover three levels. The o and i counts go through formatCount, while the c
        // column takes strings already formatted by CommissionObject.
        setTextById(R.id.tv_r1o, formatCount(commission.r1o));
        setTextById(R.id.tv_r2o, formatCount(commission.r2o));
        setTextById(R.id.tv_r3o, formatCount(commission.r3o));

        setTextById(R.id.tv_r1i, formatCount(commission.r1i));
        setTextById(R.id.tv_r2i, formatCount(commission.r2i));
        setTextById(R.id.tv_r3i, formatCount(commission.r3i));

        setTextById(R.id.tv_r1c, commission.getR1CRI());
        setTextById(R.id.tv_r2c, commission.getR2CRI());
        setTextById(R.id.tv_r3c, commission.getR3CRI());
    }

    private String formatCount(int count) {
        // A zero count shows a dash instead of 0: 0 gives "—" and 12 gives "12".
        return count == 0 ? "—" : String.valueOf(count);
    }


    void showConfirmDialog(final CharSequence message) {
        final MessageDialog dialog = new MessageDialog(this);
        // The message is shown with 是否继续 appended. Confirming dismisses the dialog before
        // requestMaxCommission posts.
        dialog.setContent(message + "是否继续").setOkButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestMaxCommission();
            }
        }).setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog cannot be cancelled, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    final void requestPayRecords(){
        showProgress();
        JsonObject para = new JsonObject();
        // The amount sent is the whole confirmed commission, which matches the prompt to withdraw
        // all earnings; the user enters no amount.
        para.addProperty("bonus", promote.confirmedCommission);
        HttpClient.getInstance(this).post(ApiUrls.payCommissionRecordsUrl, para, new PromoteWithdrawCallback(this));
    }

    final void requestMaxCommission(){
        showProgress();
        // Posts with no body to the max-commission endpoint, and the result goes to
        // PromoteOperationCallback.
        HttpClient.getInstance(this).post(ApiUrls.updateMaxCommissionUrl, null, new PromoteOperationCallback(this));
    }

    //分享规则
    @OnClick(R.id.llyt_share_rule)
    void ruleAction() {
        startActivityOf(ShareRuleActivity.class);
    }

    //申请晋级
    @OnClick(R.id.tv_advanced)
    void advancedAction() {

        // These are two separate checks on the next grade: "高级理财师" opens one application screen
        // and "签约理財师" another. Any other value does nothing.
        if("高级理财师".equals(assets.user.getNextRefGrad())) SessionManager.openAdvancedFinancer(this);
        if("签约理财师".equals(assets.user.getNextRefGrad())) SessionManager.openSignFinancer(this);
    }

    //分享给朋友
    @OnClick(R.id.bt_share)
    void shareAction() {
        Intent intent = new Intent(this, ShareActivity.class);
        // The whole promote object is passed to ShareActivity as a Gson JSON string under
        // EXTRA_JSON_OBJECT.
        intent.putExtra(EXTRA_JSON_OBJECT, new Gson().toJson(promote));
        startActivity(intent);
    }


    //预收益提现
    @OnClick(R.id.bt_take)
    void takeAction() {
        final MessageDialog dialog = new MessageDialog(this);
        // Confirming dismisses the dialog and then calls requestPayRecords; cancelling only
        // dismisses it.
        dialog.setContent("确定申请提现所有收益？").setOkButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestPayRecords();
            }
        }).setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
