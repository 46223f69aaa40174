/*
 * Shows the help layout and sets the toolbar title to the help string; the listener and data steps
 * have no work.
 */
package com.misaren.recognition.ui.activity;

import com.misaren.recognition.R;
import com.misaren.recognition.base.BaseActivity;

public class HelpActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        toolbar.setTitle(getString(R.string.use_help));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
