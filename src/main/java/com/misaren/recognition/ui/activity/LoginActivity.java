/*
 * Lets a user sign in by phone number with either a verification code or a password; tvLoginType
 * switches between the two modes. One TextWatcher on both fields copies the trimmed phone, and the
 * second field into code or password depending on the mode, and also enables or disables the
 * send-code button. When a code is sent successfully, verifyInfo is stored and a 60-second
 * CountDownTimer starts. verifyInfo's hasRegister value decides whether a code login calls the
 * server or moves on to SetPasswordActivity. A successful login is saved through UserRepository,
 * posted as a UserModelWrapper on EventBus, and then the screen finishes.
 */
package com.misaren.recognition.ui.activity;

import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.misaren.recognition.R;
import com.misaren.recognition.config.ApiUrls;
import com.misaren.recognition.base.BaseActivity;
import com.misaren.recognition.data.model.CodeValidateModel;
import com.misaren.recognition.data.model.LoginUserInfoModel;
import com.misaren.recognition.data.repository.UserRepository;
import com.misaren.recognition.databinding.LoginBinding;
import com.misaren.recognition.wrapper.UserModelWrapper;
import com.misaren.recognition.http.HttpClient;
import com.misaren.recognition.http.JsonCallback;
import com.misaren.recognition.util.ActivityNavigator;
import com.misaren.recognition.util.PreferencesUtil;
import com.misaren.recognition.util.SnackbarUtils;
import com.misaren.recognition.util.TextViewUtils;
import com.misaren.recognition.util.TextViewUtils.DrawablePosition;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity<LoginBinding> implements View.OnClickListener {
    /**
     * Created in initData, started after a code is sent successfully, and cancelled in onDestroy,
     * so initData must have run before either of the last two.
     */
    private CountDownTimer countDownTimer;
    private String phone;
    private String code;
    private String password;
    /**
     * Stays null until a send-code request succeeds; while null, the login button takes the
     * SetPasswordActivity route in code mode.
     */
    private CodeValidateModel verifyInfo;
    /**
     * false means code mode, which matches the title set in initView.
     */
    private boolean isPasswordLogin = false;
    private int lastLoginType = UserRepository.LOGIN_TYPE_CODE;
    /**
     * True from a successful send until the timer's onFinish; the watcher reads it so typing
     * cannot re-enable the button mid-countdown.
     */
    private boolean countingDown = false;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Both fields share this watcher, so an edit in either one re-reads the phone and routes
        // the second field to password or code by the current mode.
        @Override
        public void afterTextChanged(Editable s) {
            phone = binding.etPhoto.getText().toString().trim();
            // The send-code button is enabled only while the trimmed phone is non-empty and no
            // resend countdown runs.
            binding.tvSendCode.setEnabled(phone.length() > 0 && !countingDown);
            if (isPasswordLogin) {
                password = binding.etCode.getText().toString().trim();
            } else {
                code = binding.etCode.getText().toString().trim();
            }
        }
    };

    private void initCountDownTimer() {
        // 60,000 ms in total with a tick every 1,000 ms. The label shows whole seconds left, for
        // example 42,500 ms remaining shows 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSendCode.setEnabled(false);
                binding.tvSendCode.setText(getString(R.string.left_code_mils,
                        millisUntilFinished / 1000));
                binding.tvSendCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.text_dark_hint_color));
            }

            @Override
            public void onFinish() {
                // countingDown is cleared here so later edits to the phone field follow only the
                // empty-phone rule.
                countingDown = false;
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText(getString(R.string.get_code));
                binding.tvSendCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorAccent));
            }
        };
    }

    /**
     * Checks only the phone, then posts it as a JSON body; on success the response and the
     * countdown are handled on the UI thread.
     */
    private void sendVerifyCode() {
        if (!validatePhone()) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("mobileArea", "+86");
        maps.put("mobile", phone);
        HttpClient.newBuilder().lifecycle(this)
                .listener(this)
                .url(ApiUrls.verifyCodeShiCiPath)
                .body(maps)
                .post(this, new JsonCallback<CodeValidateModel>(this, CodeValidateModel.class) {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(CodeValidateModel info) {
                        // Touches views and starts the timer, so this runs on the UI thread rather
                        // than the callback's thread.
                        runOnUiThread(() -> {
                            verifyInfo = info;
                            countingDown = true;
                            countDownTimer.start();
                        });
                    }
                });
    }

    /**
     * Sends phone and code as query parameters of a GET request once validateInput passes.
     */
    private void loginWithVerifyCode() {
        if (!validateInput()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobileArea", "+86");
        params.put("mobile", phone);
        params.put("code", code);
        HttpClient.newBuilder().lifecycle(this)
                .listener(this)
                .url(ApiUrls.shiCiPath)
                .params(params)
                .get(this, new JsonCallback<LoginUserInfoModel>(this, LoginUserInfoModel.class) {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(LoginUserInfoModel result) {
                        // The result is saved with the code login type, then posted to subscribers
                        // before this screen closes.
                        result.toUserModel();
                        UserRepository.getInstance().saveLogin(LoginActivity.this, result, UserRepository.LOGIN_TYPE_CODE);
                        runOnUiThread(() -> runOnUiThread(() -> {
                            EventBus.getDefault().post(new UserModelWrapper(result));
                            finish();
                        }));
                    }
                });
    }

    /**
     * Sends the phone, the password, fixed service and app fields, and a device description. For
     * example, SDK_INT 28 and RELEASE "9" give "Android <model> 28 9".
     */
    private void loginWithPassword() {
        if (!validateInput()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("service", "1");
        params.put("mobileArea", "+86");
        params.put("mobile", phone);
        params.put("password", password);
        params.put("app", "10");
        params.put("deviceType", "6");
        params.put("deviceModel",
                String.format("Android %s %s %s",
                        Build.MODEL,
                        Build.VERSION.SDK_INT,
                        Build.VERSION.RELEASE));
        params.put("ip", "1");
        HttpClient.newBuilder().lifecycle(this)
                .listener(this)
                .url(ApiUrls.accountPath)
                .params(params)
                .get(this, new JsonCallback<LoginUserInfoModel>(this, LoginUserInfoModel.class) {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(LoginUserInfoModel result) {
                        result.toUserModel();
                        // Saved with the password login type; the code flow uses the code login
                        // type instead.
                        UserRepository.getInstance().saveLogin(LoginActivity.this, result, UserRepository.LOGIN_TYPE_PASSWORD);
                        runOnUiThread(() -> {
                            EventBus.getDefault().post(new UserModelWrapper(result));
                            finish();
                        });
                    }
                });
    }

    /**
     * Checks the phone first, then only the field that belongs to the current mode. Both modes
     * show the same message when their field is empty.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(phone)) {
            SnackbarUtils.show(binding.getRoot(), getString(R.string.hint_input_phone));
            return false;
        }
        if (isPasswordLogin) {
            if (TextUtils.isEmpty(password)) {
                SnackbarUtils.show(binding.getRoot(), getString(R.string.hint_phone_psw_empty));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(code)) {
                SnackbarUtils.show(binding.getRoot(), getString(R.string.hint_phone_psw_empty));
                return false;
            }
        }
        return true;
    }

    /**
     * Phone-only check used before sending a code, since no code exists yet at that point.
     */
    private boolean validatePhone() {
        if (TextUtils.isEmpty(phone)) {
            SnackbarUtils.show(binding.getRoot(), getString(R.string.hint_input_phone));
            return false;
        }
        return true;
    }

    /**
     * Focuses the phone field when it is empty, otherwise the second field; after restoreLastLogin
     * fills in a saved phone, focus goes to etCode.
     */
    private void focusEmptyInput() {
        EditText editText = null;
        if (TextUtils.isEmpty(binding.etPhoto.getText().toString())) {
            editText = binding.etPhoto;
        } else if (!TextUtils.isEmpty(binding.etPhoto.getText().toString())) {
            editText = binding.etCode;
        }
        if (editText != null) {
            focusEditTextAndHideKeyboard(editText);
        }
    }

    /**
     * With nothing stored, the type falls back to code login and the account and password are
     * null, which leaves the phone field empty.
     */
    private void restoreLastLogin() {
        // Restores the previous account into the phone field, so what is sent is what is shown.
        lastLoginType = PreferencesUtil.getInt(activity,
                "lastLoginType", UserRepository.LOGIN_TYPE_CODE);
        phone = PreferencesUtil.getString(activity,
                "lastLoginAccount", null);
        binding.etPhoto.setText(phone);
        password = PreferencesUtil.getString(activity,
                "lastLoginPass", null);
    }

    private void toggleLoginType() {
        isPasswordLogin = !isPasswordLogin;
        // Switching modes also swaps the field icon, the title, the hint, the input type and the
        // visibility of the send-code button, which is hidden in password mode.
        if (isPasswordLogin) {
            binding.tvLoginType.setText(R.string.quick_login);
            TextViewUtils.setCompoundDrawable(this, binding.tvLoginType,
                    R.mipmap.ic_quick_login, DrawablePosition.Top);
            binding.ivCode.setImageResource(R.mipmap.ic_psw);
            binding.tvSendCode.setVisibility(View.GONE);
            toolbar.setTitle(getString(R.string.login));
            // Clearing etCode fires the watcher, which empties the field for the new mode; the old
            // mode's field keeps its last value.
            binding.etCode.setText("");
            binding.etCode.setHint(R.string.hint_phone_psw_empty);
            binding.etCode.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.tvLoginType.setText(R.string.account_login);
            toolbar.setTitle(getString(R.string.varify_login));
            TextViewUtils.setCompoundDrawable(this, binding.tvLoginType,
                    R.mipmap.ic_account_login, DrawablePosition.Top);
            binding.ivCode.setImageResource(R.mipmap.ic_code);
            binding.tvSendCode.setVisibility(View.VISIBLE);
            binding.etCode.setText("");
            binding.etCode.setHint(R.string.hint_phone_code);
            binding.etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * Posts the focus change after a short delay and puts the caret at the end, for example
     * selection 11 for an 11-character number; nothing is posted when handler is null.
     */
    @Override
    public void focusEditTextAndHideKeyboard(EditText editText) {
        if (handler != null) {
            handler.postDelayed(() -> {
                editText.findFocus();
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                int position = editText.getText().length();
                editText.setSelection(position);
            }, TextViewUtils.shortDurationMillis);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // The back control is hidden on this screen.
        toolbar.setBackVisibility(View.GONE);
        toolbar.setTitle(getString(R.string.varify_login));
    }

    @Override
    public void initListener() {
        binding.tvLoginType.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvSendCode.setOnClickListener(this);
        binding.etPhoto.addTextChangedListener(textWatcher);
        binding.etCode.addTextChangedListener(textWatcher);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        restoreLastLogin();
        focusEmptyInput();
        initCountDownTimer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                sendVerifyCode();
                break;
            case R.id.tv_login:
                // Password mode always calls the password login. In code mode, hasRegister == 1
                // calls the code login; any other value, or no send response yet, validates the
                // input and opens SetPasswordActivity with the phone and the code.
                if (isPasswordLogin) {
                    loginWithPassword();
                } else if (verifyInfo != null && verifyInfo.hasRegister == 1) {
                    loginWithVerifyCode();
                } else {
                    if (validateInput()) {
                        ActivityNavigator.of(SetPasswordActivity.class)
                                .putExtra("mobile", phone)
                                .putExtra("smsCode", code)
                                .start(this);
                    }
                }
                break;
            case R.id.tv_login_type:
                toggleLoginType();
                break;
        }
    }

    /**
     * Delivered on the main thread; an event with a null user is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(final UserModelWrapper event) {
        if (event.getUser() != null) {
            goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
