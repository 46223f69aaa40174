/*
 * Groups Android permission sets and wraps EasyPermissions to check or request camera and storage
 * access. The request codes it uses are the ones showPermissionDeniedDialog maps back to a
 * message. When access is refused, that dialog names the missing permission, and its positive
 * button opens this app's system settings page. The static helpers need no instance; the dialog
 * and settings methods are reached through getInstance, which keeps only the application context.
 */
package com.misaren.recognition.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.misaren.recognition.R;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {
	public static final String[] callPhonePermissions = {Manifest.permission.CALL_PHONE};
	public static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
	public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	public static final String[] phoneStatePermissions = {Manifest.permission.READ_PHONE_STATE};
	public static final String[] cameraPermissions = {Manifest.permission.CAMERA};
	public static final String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
	public static final String[] sensorPermissions = {Manifest.permission.BODY_SENSORS};
	public static final String[] cameraAndAudioPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
	public static final String[] contactsPermissions = {Manifest.permission.READ_CONTACTS};
	private static PermissionUtils instance;
	private Context appContext;

	private PermissionUtils(Context context) {
		appContext = context;
	}

	public synchronized static PermissionUtils getInstance(Context context) {
		if (instance == null) {
			// The application context is kept so that the long-lived singleton holds no Activity.
			instance = new PermissionUtils(context.getApplicationContext());
		}
		return instance;
	}

	public static void requestCameraPermission(Activity activity) {
		// The rationale fills permission_rationale with the app name and a permission label; 2004
		// is the code the denied dialog matches for the camera.
		EasyPermissions.requestPermissions(activity,
				activity.getString(R.string.permission_rationale, activity.getString(R.string.app_name), "相机"),
				2004,
				PermissionUtils.cameraPermissions);
	}

	public static void requestStoragePermission(Activity activity) {
		// 2002 is the code the denied dialog matches for storage.
		EasyPermissions.requestPermissions(activity,
				activity.getString(R.string.permission_rationale, activity.getString(R.string.app_name), "读写存储"),
				2002,
				PermissionUtils.storagePermissions);
	}

	/**
	 * True only when both read and write storage are granted.
	 */
	public static boolean hasStoragePermission(Context context) {
		return EasyPermissions.hasPermissions(context, storagePermissions);
	}

	public static boolean hasCameraPermission(Context context) {
		return EasyPermissions.hasPermissions(context, cameraPermissions);
	}


	public void showPermissionDeniedDialog(Context context, int requestCode) {
		// Codes 2001, 2002, 2004, 2007 and 2009 each select a message; any other code leaves the
		// text empty, and the dialog then shows only its title and buttons.
		String dialogTxt = "";

		if (requestCode == 2001) {
			dialogTxt = context.getString(R.string.permission_miss_content, "定位", "定位");
		}
		if (requestCode == 2002) {
			dialogTxt = context.getString(R.string.permission_miss_content, "读写手机存储", "读写手机存储");
		}
		if (requestCode == 2004) {
			dialogTxt = context.getString(R.string.permission_miss_content, "照相机", "照相机");
		}
		if (requestCode == 2007) {
			dialogTxt = context.getString(R.string.permission_miss_content, "音频", "录制音频");
		}
		if (requestCode == 2009) {
			dialogTxt = context.getString(R.string.permission_miss_content, "读取手机通讯录", "读取手机通讯录");
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.permision_remind);
		builder.setMessage(dialogTxt);
		builder.setNegativeButton(R.string.permission_know, (dialogInterface, i) -> dialogInterface.cancel());
		builder.setPositiveButton(R.string.permission_setting, (dialogInterface, i) -> openAppSettings(context));
		// Not cancelable, so the dialog closes only through one of its two buttons.
		builder.setCancelable(false);
		builder.show();
	}

	public void openAppSettings(Context context) {
		// The intent is started without FLAG_ACTIVITY_NEW_TASK, so the context must be one that
		// can start activities in its own task, such as an Activity; the "package:" URI points the
		// details screen at this app.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.parse("package:" + context.getPackageName());
		intent.setData(uri);
		context.startActivity(intent);
	}
}
