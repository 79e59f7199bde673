/*
 * Shows a dialog built from a fixed layout whose icon, text and two buttons all start hidden. Each
 * setter fills in one part, makes it visible and returns the dialog, so calls can be chained. Only
 * the parts that were set appear.
 */
package com.galravio.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.app.R;

public class MessageDialog extends Dialog {
    private ImageView iconView;
    private TextView contentView;
    private Button okButton;
    private Button cancelButton;

    public MessageDialog(Context context) {
        // The theme resource styles the window, and the layout must contain the four ids looked up
        // below, or the casts yield null and the visibility calls throw.
        super(context, R.style.BaseDialogTheme);
        setContentView(R.layout.dialog_sx);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        contentView = (TextView) findViewById(R.id.tv_content);
        okButton = (Button) findViewById(R.id.bt_ok);
        cancelButton = (Button) findViewById(R.id.bt_cancel);
        // Hiding every part here keeps unconfigured parts out of the dialog.
        iconView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public MessageDialog setIcon(int resId) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(resId);
        return this;
    }

    public MessageDialog setContent(String content) {
        contentView.setText(content);
        contentView.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setOkButton(String okText, View.OnClickListener listener) {
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(okText);
        // A plain click listener on a custom button does not dismiss the dialog, so the listener
        // has to call dismiss if closing is wanted.
        okButton.setOnClickListener(listener);
        return this;
    }

    public MessageDialog setCancelButton(String cancelText, View.OnClickListener listener) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(cancelText);
        // The cancel button has the same contract as the ok button: it is shown, labelled, and its
        // listener is responsible for any dismissal.
        cancelButton.setOnClickListener(listener);
        return this;
    }
}
