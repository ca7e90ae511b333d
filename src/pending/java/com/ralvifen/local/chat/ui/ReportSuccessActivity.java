/*
 * Shows a fixed submit-success screen that carries no data of its own; both of its buttons simply
 * close it.
 */
package com.ralvifen.local.chat.ui;

import android.os.Bundle;

import com.ralvifen.common.base.BaseActivity;
import com.ralvifen.local.chat.R;

import unnamed.w75;

public class ReportSuccessActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w75 statusBar = w75.D0(this);
        statusBar.s0(R.color.transparent);
        statusBar.u0(true);
        statusBar.M();
        // setContentView must run before the findViewById calls below, or they find no views.
        setContentView(R.layout.chat_layout_submit_success);
        findViewById(R.id.btn_submit_complete).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            finish();
        });
    }

}
