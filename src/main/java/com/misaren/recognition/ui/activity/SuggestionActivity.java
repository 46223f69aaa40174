/*
 * Sends user feedback together with optional contact text. One watcher on both fields copies both
 * values on every edit. The toolbar send button checks the content and posts content and contact
 * to the suggestion endpoint. Either reply callback shows a success message, and the byte reply
 * also clears both fields.
 */
package com.misaren.recognition.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.misaren.recognition.R;
import com.misaren.recognition.config.ApiUrls;
import com.misaren.recognition.base.BaseActivity;
import com.misaren.recognition.databinding.FeedbackBinding;
import com.misaren.recognition.http.HttpCallback;
import com.misaren.recognition.http.HttpClient;
import com.misaren.recognition.util.SnackbarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class SuggestionActivity extends BaseActivity<FeedbackBinding>
        implements View.OnClickListener {

    /**
     * Stays null until either field is first edited.
     */
    private String content;
    private String contact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initView() {
        toolbar.setTitle(getString(R.string.idea_suggestion));
    }

    @Override
    protected void initListener() {
        toolbar.setRightText(getString(R.string.send), this);
        binding.etContent.addTextChangedListener(inputWatcher);
        binding.etContact.addTextChangedListener(inputWatcher);
    }

    @Override
    protected void initData() {

    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int
                count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read on every change, so editing either one refreshes both values.
            content = binding.etContent.getText().toString();
            contact = binding.etContact.getText().toString();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_text1:
                focusEditTextAndHideKeyboard(binding.etContent);
                sendSuggestion();
                break;
        }
    }

    private void sendSuggestion() {
        // Rejects content that is null (before any edit) or empty. contact is not checked and may
        // be sent as null.
        if (TextUtils.isEmpty(content)) {
            SnackbarUtils.show(binding.getRoot(), getString(R.string
                    .hint_suggestion));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("contact", contact);
        HttpClient.newBuilder().body(params).listener(this).lifecycle(this).
                url(ApiUrls.socketSuggestionPath)
                .post(this, new HttpCallback(this) {
                    // A failed post shows nothing.
                    @Override
                    public void onFailure(int id, String msg) {
                    }

                    @Override
                    public void handleResult(String code, String body) {
                        SnackbarUtils.show(binding.getRoot(), getString(R
                                .string.suggest_send_success));
                    }

                    @Override
                    public void handleBytes(byte[] bytes) {
                        runOnUiThread(() -> {
                            SnackbarUtils.show(binding.getRoot(), getString(R
                                    .string.suggest_send_success));
                            // Clearing the fields fires the watcher, which resets content to
                            // empty, so a repeat send is rejected until new text is typed.
                            binding.etContent.setText("");
                            binding.etContact.setText("");
                        });
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watcher is detached from both fields it was added to.
        binding.etContact.removeTextChangedListener(inputWatcher);
        binding.etContent.removeTextChangedListener(inputWatcher);
    }
}
