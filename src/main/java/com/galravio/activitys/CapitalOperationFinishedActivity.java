/*
 * Shows the outcome of a money operation described by a JSON string extra. The success and failure
 * branches each set their own icon, heading, message and button label, and the finish button's
 * action depends on which branch ran.
 */
package com.galravio.activitys;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galravio.app.R;
import com.galravio.event.CountHolder;
import com.galravio.util.CommonUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class CapitalOperationFinishedActivity extends BaseActivity {

    @Bind(R.id.tv_operation_result)
    TextView tv_operation_result;
    @Bind(R.id.tv_msg)
    TextView tv_msg;
    @Bind(R.id.bt_finish)
    Button bt_finish;
    @Bind(R.id.iv_capital_operation)
    ImageView iv_capital_operation;

    // 操作是否成功
    private boolean resultSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capital_operation_finish;
    }

    @Override
    protected void initViews() {
        String jsonString = getIntent().getStringExtra(EXTRA_JSON_OBJECT);
        setTitle(R.string.app_name);
        // A missing or whitespace-only extra closes the screen at once; the title is already set,
        // but back-button setup is skipped.
        if (jsonString == null || TextUtils.isEmpty(jsonString.trim())) {
            finish();
            return;
        }
        try {
            JSONObject object = new JSONObject(jsonString);
            // The opt getters do not throw for absent keys. A missing "result" reads as false and
            // takes the failure branch, and a missing "reason" shows empty text. For example,
            // {"action":"A","result":true,"amount":5} shows "A" plus the success wording and the
            // formatted amount.
            String action = object.optString("action");
            double amount = object.optDouble("amount");
            String reason = object.optString("reason");
            resultSuccess = object.optBoolean("result");
            if (resultSuccess) {
                iv_capital_operation.setBackgroundResource(R.drawable.ic_capital_operation_success);
                tv_operation_result.setText(action + "成功");
                tv_msg.setText("您已经成功" + action + "：" + CommonUtils.formatNumber(amount, 2, 2) + "元");
                bt_finish.setText("完成");
            } else {
                iv_capital_operation.setBackgroundResource(R.drawable.ic_capital_operation_failure);
                tv_operation_result.setText(action + "失败");
                tv_msg.setText(reason);
                bt_finish.setText("返回账户中心");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setBackButtonVisible(true);
    }

    @OnClick(R.id.bt_finish)
    void onFinished() {
        // On success only this screen closes. On failure every registered screen except
        // MainActivity closes, this one included, and a CountHolder(2) event is posted.
        if (resultSuccess) {
            finish();
        } else {
            finishOthers(MainActivity.class);
            EventBus.getDefault().post(new CountHolder(2));
        }
    }

}
