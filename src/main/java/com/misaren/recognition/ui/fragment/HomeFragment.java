/*
 * Home tab that starts a new recognition either from a camera photo or from the photo library
 * screen. openCamera names a new file, hands the camera app a URI for it and starts the capture
 * with request code 1000. onActivityResult then wraps that file in a MediaModel and opens
 * PatchProcessActivity. captureFile is kept in the saved instance state between those two calls.
 */
package com.misaren.recognition.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.misaren.recognition.R;
import com.misaren.recognition.base.BaseFragment;
import com.misaren.recognition.data.model.MediaModel;
import com.misaren.recognition.databinding.PhotoPickerBinding;
import com.misaren.recognition.util.ActivityNavigator;
import com.misaren.recognition.util.DateUtils;
import com.misaren.recognition.util.FileUtils;
import com.misaren.recognition.ui.activity.AllPhotoActivity;
import com.misaren.recognition.ui.activity.MainActivity;
import com.misaren.recognition.ui.activity.PatchProcessActivity;

import java.io.File;

public class HomeFragment extends BaseFragment<PhotoPickerBinding> implements View.OnClickListener {

    /**
     * Target of the last capture; set by openCamera and read when the camera returns, null before
     * any capture.
     */
    private File captureFile;

    /** The photo's file outlives the screen, for a camera that returns after the app was killed. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            captureFile = (File) savedInstanceState.getSerializable("captureFile");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even while still null, in which case restoring sets it back to null.
        outState.putSerializable("captureFile", captureFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture opens nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 1000 is the request code openCamera uses for the camera. After process death
                // captureFile comes back from the saved state.
                case 1000:
                    MediaModel mediaModel = new MediaModel();
                    mediaModel.setOriginalPath(captureFile.getPath());
                    // Matches the extension openCamera gives the file.
                    mediaModel.setMediaType(".jpeg");
                    // A fresh timestamp, not the one used in the file name.
                    mediaModel.setCreateDate(DateUtils.elapsedSinceBase());
                    ActivityNavigator.of(PatchProcessActivity.class)
                            .putExtra("data", mediaModel)
                            .start(getActivity());
                    break;
            }
        }
    }

    @Override
    public void initView() {
        binding.tvTakePhoto.setOnClickListener(this);
        binding.tvSelectPic.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public void openCamera() {
        Intent intentCapture = new Intent();

        // The name is the image directory string joined directly with an elapsedSinceBase value
        // and .jpeg.
        captureFile = new File(FileUtils.getImageDir() + DateUtils.elapsedSinceBase() + ".jpeg");

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(getActivity(), "com.misaren.recognition.fileProvider",
                    captureFile);
        } else {
            fileUri = Uri.fromFile(captureFile);
        }
        intentCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentCapture.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intentCapture, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void bindViews(View view) {
        binding.toolbar.setBackVisibility(View.GONE);
        binding.toolbar.setTitle(getString(R.string.tab_home_title));
    }

    @Override
    public void handleArguments(Bundle bundle) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                // MainActivity checks the camera permission, then this fragment opens the camera.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onCameraClick();
                }
                break;
            case R.id.tv_select_pic:
                ActivityNavigator.of(AllPhotoActivity.class).start(getActivity());
                break;
        }
    }
}
