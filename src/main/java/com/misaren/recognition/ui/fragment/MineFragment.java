/*
 * More tab with help and feedback entries, a back arrow to the home tab and rows that open other
 * apps by package name. Each app row first checks that the package exists and then starts its
 * launcher intent, so a missing app, or one with no launcher activity, does nothing. The genealogy
 * and moment rows open the same package.
 */
package com.misaren.recognition.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.misaren.recognition.R;
import com.misaren.recognition.base.BaseFragment;
import com.misaren.recognition.databinding.MoreMenuBinding;
import com.misaren.recognition.util.ActivityNavigator;
import com.misaren.recognition.ui.activity.HelpActivity;
import com.misaren.recognition.ui.activity.MainActivity;
import com.misaren.recognition.ui.activity.SuggestionActivity;

public class MineFragment extends BaseFragment<MoreMenuBinding> implements View.OnClickListener {

    private void launchApp(String packageName) {
        PackageManager packageManager = getContext().getPackageManager();
        // Null when the package has no launcher activity, and then nothing starts.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // setFlags replaces any flags the launch intent already had with just the new-task
            // flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void initView() {
        binding.tvHelp.setOnClickListener(this);
        binding.tvSuggestion.setOnClickListener(this);
        // Shows the toolbar back icon and routes its clicks to onClick as iv_back.
        toolbar.setBackListener(this);
        binding.tvHome.setOnClickListener(this);
        binding.tvWeather.setOnClickListener(this);
        binding.tvGenealogy.setOnClickListener(this);
        binding.tvMoment.setOnClickListener(this);
        binding.tvInspire.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void bindViews(View view) {
        binding.toolbar.setTitle(getString(R.string.tab_home_me));
    }

    @Override
    public void handleArguments(Bundle bundle) {
    }

    public boolean isAppInstalled(String uri) {
        // Empty or null names count as not installed without asking the package manager.
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept, so
            // those count as installed too.
            getContext().getPackageManager()
                    .getApplicationInfo(uri, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Holds the target activity for the help and suggestion rows only.
        Class cls;
        switch (v.getId()) {
            case R.id.tv_help:
                cls = HelpActivity.class;
                ActivityNavigator.of(cls).start(getContext());
                break;
            case R.id.tv_suggestion:
                cls = SuggestionActivity.class;
                ActivityNavigator.of(cls).start(getContext());
                break;
            // Comes from the toolbar back icon, whose listener initView set to this fragment.
            case R.id.iv_back:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).selectHomeTab();
                }
                break;
            case R.id.tv_home:
                if (isAppInstalled("com.misaren.icare")) {
                    launchApp("com.misaren.icare");
                }
                break;
            case R.id.tv_weather:
                if (isAppInstalled("com.misaren.weather")) {
                    launchApp("com.misaren.weather");
                }
                break;
            case R.id.tv_genealogy:
                if (isAppInstalled("com.misaren.humanitytime")) {
                    launchApp("com.misaren.humanitytime");
                }
                break;
            case R.id.tv_moment:
                if (isAppInstalled("com.misaren.humanitytime")) {
                    launchApp("com.misaren.humanitytime");
                }
                break;
            case R.id.tv_inspire:
                if (isAppInstalled("com.misaren.lingji")) {
                    launchApp("com.misaren.lingji");
                }
                break;
        }
    }
}
