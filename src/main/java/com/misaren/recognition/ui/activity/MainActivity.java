/*
 * Hosts three fragments declared in the layout and switches between them from a tab bar. initData
 * builds tab entries from three parallel resource arrays, looks up the fragments by id in a fixed
 * order, and shows the first tab. Index 0 is later cast to HomeFragment and index 1 to
 * HistoryFragment, so that order must match the layout. onCameraClick either asks for camera
 * permission or opens the camera at once, and onPermissionsGranted finishes the same action for
 * request code 2004. A back press exits only when it is repeated within two seconds.
 */
package com.misaren.recognition.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.misaren.recognition.R;
import com.misaren.recognition.base.BaseActivity;
import com.misaren.recognition.data.entity.TabEntity;
import com.misaren.recognition.databinding.TabBinding;
import com.misaren.recognition.ui.fragment.HistoryFragment;
import com.misaren.recognition.ui.fragment.HomeFragment;
import com.misaren.recognition.util.PermissionUtils;
import com.misaren.recognition.util.ResourceUtils;
import com.misaren.recognition.util.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<TabBinding> {

    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private int currentTabIndex = 0;
    /**
     * Starts at 0, so the first back press always falls outside the two-second window and only
     * shows the hint.
     */
    private long lastBackPressTime = 0;

    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        fragments.clear();
        // List order fixes the index of each fragment: 0 home, 1 history, 2 mine. Tab positions
        // and the casts elsewhere rely on it.
        fragments.add(fm.findFragmentById(R.id.fm_home));
        fragments.add(fm.findFragmentById(R.id.fm_history));
        fragments.add(fm.findFragmentById(R.id.fm_mine));
    }

    /**
     * Permission callback; request code 2004 opens the camera.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any other request code is ignored here.
        if (requestCode == 2004) {
            HomeFragment homeFragment = (HomeFragment) fragments.get(0);
            homeFragment.openCamera();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        initTabs();
        initFragments();
        showFragment(fragments, currentTabIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();

            // For example, a first press at 10,000 ms and a second at 11,500 ms differ by 1,500,
            // so the activity finishes; a second press at 12,500 ms differs by 2,500 and restarts
            // the window.
            if (currentTime - lastBackPressTime <= 2000L) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                SnackbarUtils.show(binding.getRoot(), getString(R.string.press_again_exit));
            }
            // Consuming the key stops the default back handling from also running.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves the tab indicator and the visible fragment together, so the two stay in step.
     */
    public void selectHomeTab() {
        binding.tabLayout.setCurrentTab(0);
        showFragment(fragments, 0);
    }

    public void onCameraClick() {
        boolean isPermissionOk = PermissionUtils.hasCameraPermission(this);
        if (!isPermissionOk) {
            PermissionUtils.requestCameraPermission(this);
            return;
        }
        // With camera permission granted, the camera is opened.
        HomeFragment homeFragment = (HomeFragment) fragments.get(0);
        homeFragment.openCamera();
    }

    public void initTabs() {
        String[] mainTabs = activity.getResources().getStringArray(R.array.main_tabs);
        int[] selectedMainTabs = ResourceUtils.getResourceIds(
                activity, R.array.selected_main_tab);
        int[] normalMainTabs = ResourceUtils.getResourceIds(
                activity, R.array.normal_main_tab);
        tabEntities.clear();
        // The three arrays are read in parallel, so both icon arrays need at least as many entries
        // as main_tabs.
        for (int i = 0; i < mainTabs.length; i++) {
            tabEntities.add(new TabEntity(mainTabs[i],
                    selectedMainTabs[i], normalMainTabs[i]));
        }

        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(fragments, position);
                // The history fragment's initData runs again every time its tab is selected, not
                // only the first time.
                if (position == 1) {
                    HistoryFragment f = (HistoryFragment) fragments.get(1);
                    f.initData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
