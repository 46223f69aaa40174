/*
 * Shows the splash image and then opens MainActivity, but only once storage permission is held.
 * With permission, the image fades from 0.3 to full alpha over 2000 ms. Without it, a request is
 * made, and the fade starts from onPermissionsGranted for request code 2002.
 */
package com.misaren.recognition.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.misaren.recognition.R;
import com.misaren.recognition.base.BaseActivity;
import com.misaren.recognition.databinding.SplashBinding;
import com.misaren.recognition.util.ActivityNavigator;
import com.misaren.recognition.util.PermissionUtils;

import java.util.List;

public class SplashActivity extends BaseActivity<SplashBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        if (PermissionUtils.hasStoragePermission(this)) {
            startSplashAnimation();
        } else {
            PermissionUtils.requestStoragePermission(this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only this request code starts the fade; other grants are ignored.
        if (requestCode == 2002) {
            startSplashAnimation();
        }
    }

    private void startSplashAnimation() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding
                .ivSplash, "alpha", 0.3f, 1f).setDuration(2000);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reaching the fade's end value triggers navigation and finish, so the splash
                // leaves as the image reaches full opacity.
                if (animation.getAnimatedValue().equals(1f)) {
                    ActivityNavigator.of(MainActivity.class)
                            .start(activity);
                    SplashActivity.this.finish();
                }
            }
        });
        anim.start();
    }

}
