/*
 * Completes account setup with the mobile number and SMS code from the intent plus a password
 * typed on this screen. A text watcher keeps password current, and the login button posts all of
 * it to the account endpoint. On success the returned login is stored and broadcast, then the
 * screen closes. On failure a message is shown and the screen also closes.
 */
package com.misaren.recognition.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.misaren.recognition.R;
import com.misaren.recognition.config.ApiUrls;
import com.misaren.recognition.base.BaseActivity;
import com.misaren.recognition.data.repository.UserRepository;
import com.misaren.recognition.data.model.LoginUserInfoModel;
import com.misaren.recognition.wrapper.UserModelWrapper;
import com.misaren.recognition.databinding.VerifyCodeBinding;
import com.misaren.recognition.http.HttpClient;
import com.misaren.recognition.http.JsonCallback;
import com.misaren.recognition.util.SnackbarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity<VerifyCodeBinding> {

    private String mobile;
    private String password;
    /**
     * mobile and smsCode come from the previous screen and are sent unchanged.
     */
    private String smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        mobile = getIntent().getStringExtra("mobile");
        smsCode = getIntent().getStringExtra("smsCode");
        toolbar.setTitle(getString(R.string.set_password));
    }

    @Override
    public void initListener() {
        // etCode is the password field on this screen.
        binding.etCode.addTextChangedListener(passwordWatcher);
        binding.tvLogin.setOnClickListener(v->{
           submitPassword();
        });
    }

    @Override
    public void initData() {
    }

    private void submitPassword() {
        // password stays null until the field first changes. TextUtils.isEmpty rejects both null
        // and an empty entry.
        if (TextUtils.isEmpty(password)) {
            SnackbarUtils.show(binding.getRoot(),
                    getString(R.string.hint_phone_psw_empty));
            return;
        }
        Map<String, Object> snsParam = new HashMap<>();
        // The area code, ip and app values are fixed and sent with every request.
        snsParam.put("mobileArea", "+86");
        snsParam.put("mobile", mobile);
        snsParam.put("code", smsCode);
        snsParam.put("password", password);
        snsParam.put("ip", "1");
        snsParam.put("app", "10");
        HttpClient.newBuilder().lifecycle(this)
                .listener(this)
                .url(ApiUrls.accountPath)
                .body(snsParam)
                .post(this, new JsonCallback<LoginUserInfoModel>(this,
                        LoginUserInfoModel.class) {
                    @Override
                    public void onFailure(int id, String msg) {
                        runOnUiThread(() -> {
                            SnackbarUtils.show(binding.getRoot(),
                                    getString(R.string.register_fail));
                            // A failed request closes the screen as well, after the message is
                            // posted.
                            finish();
                        });
                    }

                    @Override
                    public void onSuccess(LoginUserInfoModel result) {
                        runOnUiThread(() -> {
                            // The login is stored as LOGIN_TYPE_CODE and broadcast on EventBus
                            // before the screen closes.
                            result.toUserModel();
                            UserRepository.getInstance()
                                    .saveLogin(
                                            SetPasswordActivity.this,
                                            result,
                                            UserRepository.LOGIN_TYPE_CODE);
                            EventBus.getDefault().post(new UserModelWrapper(result));
                            finish();
                        });
                    }
                });
    }

    private TextWatcher passwordWatcher = new TextWatcher() {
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
            // The entry is trimmed, so a password of only spaces counts as empty in
            // submitPassword.
            password = binding.etCode.getText().toString().trim();
        }
    };

}
