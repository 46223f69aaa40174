/*
 * Gives every screen one startup path: onCreate sets the data-bound layout of type T as content,
 * looks up an optional toolbar and hands off to the subclass hooks, after which binding, activity
 * and toolbar are set for the rest of the lifecycle. Runtime permission results are passed to
 * EasyPermissions, which calls back onPermissionsGranted or onPermissionsDenied on this activity,
 * and a denial opens PermissionUtils' dialog. The remaining methods are helpers subclasses call:
 * finishing, hiding the keyboard, checking login through UserRepository and switching fragments.
 */
package com.misaren.recognition.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.misaren.recognition.R;
import com.misaren.recognition.callback.RequestListener;
import com.misaren.recognition.data.repository.UserRepository;
import com.misaren.recognition.ui.custom.CustomToolbar;
import com.misaren.recognition.util.PermissionUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: binds getLayoutId(), finds the toolbar, then runs initView, initListener
 * and initData in that order. Permission results go through EasyPermissions to the callbacks.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks, RequestListener {
    protected T binding;
    protected Context activity;
    protected CustomToolbar toolbar;
    /**
     * Handler() binds to the Looper of the thread creating the activity, so posted work runs on
     * that thread.
     */
    protected Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Null when the layout has no view with id toolbar; subclasses must check before use.
        toolbar = findViewById(R.id.toolbar);
        // Views are set up before listeners are attached, and listeners before data loads, so
        // initData can rely on both.
        initView();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    public void goBack() {
        finish();
    }

    public void focusEditTextAndHideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public boolean isLoggedIn() {
        return UserRepository.getInstance().getCurrentUser(this) != null;
    }

    /**
     * Shows the fragment at index and hides the others.
     */
    public void showFragment(List<Fragment> fragments, int index) {
        // The fragments must already be added to this manager. For three fragments and index 1,
        // fragments 0 and 2 are hidden and 1 is shown in one transaction; an index outside the
        // list hides all of them. commit() applies the change asynchronously.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Every denial, whatever its requestCode, opens the same dialog, which receives that
        // requestCode.
        PermissionUtils.getInstance(this).showPermissionDeniedDialog(this, requestCode);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
    }
}
