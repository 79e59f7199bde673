/*
 * Adapts the invest list into a header row, an optional newbee row and the loaded investments. The
 * fragment's newbeeInvest decides the layout: when it is set, position 1 shows it and the base
 * items move down by two; otherwise they move down by one. getItemViewType picks the header,
 * newbee or item layout for each position. convert binds every non-header row: it starts a
 * countdown for products that are not yet open, then fills the status, amounts and progress
 * according to the row type.
 */
package com.galravio.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.galravio.app.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;
import com.galravio.app.SessionManager;
import com.galravio.models.InvestObject;

class InvestListAdapter extends BaseListAdapter {
    final InvestFragment fragment;

    InvestListAdapter(InvestFragment fragment, Context context, int... layoutIds) {
        super(context, layoutIds);
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, plus one more when a newbee item exists. For example, 5
        // loaded items give 7 rows with newbeeInvest set and 6 rows without it.
        return this.fragment.newbeeInvest != null ? super.getItemCount() + 2 : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so position 0 is always the header. Position 1 is the
        // newbee type only while newbeeInvest is set.
        return isHeader(position) ? InvestFragment.TYPE_HEADER : isFeatured(position) ? InvestFragment.TYPE_NEWBEE : InvestFragment.TYPE_ITEM;
    }

    /**
     * Binds one row. Header rows are skipped entirely, which matters because getInvestItem gives
     * them null data.
     */
    public void bindInvest(ViewHolder holder, int position, InvestObject data) {
        if (!isHeader(position)) {
            holder.setText(R.id.tv_title, data.title);
            holder.setText(R.id.tv_rate, data.getRate());
            holder.setText(R.id.tv_duration, data.getDuration());
            long countDownTime = data.getCountdownTime();
            // A positive countdown means the product is not open yet. The status text is hidden,
            // the countdown is shown, and the row view's click listener is removed.
            if (countDownTime > 0) {
                holder.findView(R.id.tv_status).setVisibility(View.GONE);
                holder.findView(R.id.llyt_count_down).setVisibility(View.VISIBLE);
                holder.getItemView().setOnClickListener(null);
                CountdownView cdvCountDown = holder.findView(R.id.v_count_down);
                cdvCountDown.start(countDownTime);
                // When the countdown ends, InvestCountdownEndListener sets the item to OPEN and
                // redraws the list.
                cdvCountDown.setOnCountdownEndListener(new InvestCountdownEndListener(this, data));
            } else {
                // With no time left, the countdown block is hidden and the status text is shown
                // again.
                holder.findView(R.id.llyt_count_down).setVisibility(View.GONE);
                holder.findView(R.id.tv_status).setVisibility(View.VISIBLE);
            }
            int viewType = getItemViewType(position);
            // For the newbee row, testLoan both enables the status text and chooses between its
            // two labels. The progress ring is visible only while a countdown runs.
            if (viewType == InvestFragment.TYPE_NEWBEE) {
                holder.setText(R.id.tv_rule, data.getRule());
                holder.setText(R.id.tv_left_amount, "可投金额" + InvestObject.amountFormat(data.newbeeAmount) + "元");
                holder.findTextView(R.id.tv_status).setEnabled(data.testLoan);
                holder.findTextView(R.id.tv_status).setText(data.testLoan ? "立即投资" : "你已投资");
                holder.findView(R.id.cpb_percent).setVisibility(countDownTime > 0 ? View.VISIBLE : View.GONE);
                // A logged-out user always sees the first label on an orange background, which
                // replaces the label chosen from testLoan above.
                if (SessionManager.isLoggedIn()) {
                    if (data.testLoan) {
                        holder.findTextView(R.id.tv_status).setBackgroundResource(R.color.bt_orange_n);
                    } else {
                        holder.findTextView(R.id.tv_status).setBackgroundResource(R.color.divider);
                    }
                } else {
                    holder.findTextView(R.id.tv_status).setText("立即投资");
                    holder.findTextView(R.id.tv_status).setBackgroundResource(R.color.bt_orange_n);
                }
            } else if (viewType == InvestFragment.TYPE_ITEM) {
                // For ordinary rows, the status text and its color follow isOpen. The progress
                // ring below gets getProgress times 100, so 0.35 becomes 35, and a product that is
                // not open shows 0.
                TextView tvStatus = holder.findTextView(R.id.tv_status);
                tvStatus.setText(data.getStatus());
                tvStatus.setTextColor(data.isOpen() ? this.fragment.getResources().getColor(R.color.bt_orange_n) : this.fragment.getResources().getColor(R.color.text_gray));
                holder.setText(R.id.tv_rule, data.getRule());
                holder.setText(R.id.tv_left_amount, data.getLeftAmount());
                holder.setText(R.id.tv_repay_method, data.getRepayMethod());
                holder.setText(R.id.tv_additional_rate, data.getAdditionalRate());
                // A zero additionalRate hides the extra-rate block with INVISIBLE, so its space is
                // kept.
                holder.findView(R.id.llyt_add_rate).setVisibility(data.additionalRate == 0.0f ? View.INVISIBLE : View.VISIBLE);
                ((CircularProgressBar) holder.findView(R.id.cpb_percent)).setProgress(data.isOpen() ? data.getProgress() * 100.0f : 0.0f);
            }
        }
    }

    @Override
    public void convert(ViewHolder holder, int position, Object data) {
        // The raw BaseListAdapter passes the data as Object, so it is cast to InvestObject here.
        bindInvest(holder, position, (InvestObject) data);
    }

    // Position 0 is the header; position 1 holds the newbee item when there is one.
    public InvestObject getInvestItem(int position) {
        // Position 0 maps to no item at all.
        if (isHeader(position)) {
            return null;
        }
        if (this.fragment.newbeeInvest != null) {
            // With newbeeInvest set, position 4 reads base item 2; without it, position 4 reads
            // base item 3.
            return position == 1 ? this.fragment.newbeeInvest : (InvestObject) super.getItem(position - 2);
        } else {
            return (InvestObject) super.getItem(position - 1);
        }
    }

    /**
     * Only position 0 counts as the header, whatever data is loaded.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public Object getItem(int position) {
        // Routing the base getItem through getInvestItem makes every getItem call apply the header
        // and newbee offsets.
        return getInvestItem(position);
    }

    /**
     * Uses the same test as getInvestItem's position 1 case, so the view type and the bound item
     * stay in step.
     */
    boolean isFeatured(int position) {
        return this.fragment.newbeeInvest != null && position == 1;
    }
}
