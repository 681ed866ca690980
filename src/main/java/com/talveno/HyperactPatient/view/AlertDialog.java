/*
 * Builds a two-button confirm dialog from the view_alert_dialog layout through a fluent chain.
 * builder() must run first: it inflates the layout, finds the title, message and button views, and
 * creates the Dialog that every setter and show() use. The setters then fill in text,
 * cancelability and click listeners, and show() displays the result. Each button click is routed
 * through setButton, which closes the dialog before passing the click on.
 */
package com.talveno.HyperactPatient.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talveno.HyperactPatient.R;

/**
 * 确认/取消对话框
 */
public class AlertDialog {

    private Context context;
    private int themeResId;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btPositive;
    private TextView btNegative;

    public AlertDialog(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        tvTitle = view.findViewById(R.id.tv_alert_title);
        tvMsg = view.findViewById(R.id.tv_alert_msg);
        btPositive = view.findViewById(R.id.bt_alert_positive);
        btNegative = view.findViewById(R.id.bt_alert_negative);
        dialog = new Dialog(context, themeResId);
        // Android requires window features to be requested before setContentView, which the next
        // line calls.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btPositive, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btNegative, text, listener);
        return this;
    }

    //点击后先关闭对话框
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed even if the caller's
                // listener throws or opens another screen.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
