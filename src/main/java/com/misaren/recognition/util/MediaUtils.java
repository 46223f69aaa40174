/*
 * Reads pages of images from the external MediaStore, newest added first, and turns each row into
 * a MediaModel. loadImages builds a projection and queries either every album or one bucket, with
 * LIMIT and OFFSET appended to the sort order. It then walks the cursor, skips rows that fail its
 * checks, and returns the rest. readMediaModel maps one row; on API 16 and later it takes width
 * and height from the cursor, otherwise from the file's EXIF tags.
 */
package com.misaren.recognition.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.misaren.recognition.data.model.MediaModel;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaUtils {

	/**
	 * Expects the cursor to sit on a row and every column read here to be in the projection, since
	 * getColumnIndex returns -1 for an absent column.
	 */
	private static MediaModel readMediaModel(final Cursor cursor) {
		MediaModel model = new MediaModel();
		String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
		model.setOriginalPath(path);
		model.setCreateDate(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)));
		model.setLatitude(cursor.getDouble(cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE)));
		model.setLongitude(cursor.getDouble(cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE)));
		// SIZE is in bytes and is stored divided by 1024 as whole KiB; for example, 150,000 bytes
		// becomes 146.
		model.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024);
		model.setOrientation(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION)));
		int width = 0, height = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// API 16
			width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
			height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
		} else {
			// If EXIF reading fails, width and height stay 0.
			try {
				ExifInterface exifInterface = new ExifInterface(path);
				width = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
				height = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
			} catch (IOException e) {
				Logger.d(e.getMessage());
			}
		}
		model.setWidth(width);
		model.setHeight(height);
		return model;
	}

	public static List<MediaModel> loadImages(Context context,int pageIndex,int pageSize){
		return loadImages(context,String.valueOf(Integer.MIN_VALUE),pageIndex,pageSize);
	}

	public static List<MediaModel> loadImages(Context context, String bucketId,int pageIndex,int pageSize) {

		// pageIndex is 1-based: page 3 with a page size of 20 gives offset 40, while page 0 would
		// give a negative offset.
		int offset = (pageIndex - 1) * pageSize;

		List<MediaModel> mediaList = new ArrayList<>();

		ContentResolver contentResolver = context.getContentResolver();
		List<String>projection = new ArrayList<>();
		projection.add(MediaStore.Images.Media._ID);
		projection.add(MediaStore.Images.Media.TITLE);
		projection.add(MediaStore.Images.Media.DATA);
		projection.add(MediaStore.Images.Media.BUCKET_ID);
		projection.add(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
		projection.add(MediaStore.Images.Media.MIME_TYPE);
		projection.add(MediaStore.Images.Media.DATE_ADDED);
		projection.add(MediaStore.Images.Media.DATE_MODIFIED);
		projection.add(MediaStore.Images.Media.LATITUDE);
		projection.add(MediaStore.Images.Media.LONGITUDE);
		projection.add(MediaStore.Images.Media.ORIENTATION);
		projection.add(MediaStore.Images.Media.SIZE);
		// WIDTH and HEIGHT are projected only on the API levels where readMediaModel reads them
		// from the cursor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// API 16
			projection.add(MediaStore.Images.Media.WIDTH);
			projection.add(MediaStore.Images.Media.HEIGHT);
		}
		// Integer.MIN_VALUE stands for every album; any other bucket id selects that album.
		boolean allBuckets = String.valueOf(Integer.MIN_VALUE).equals(bucketId);
		// LIMIT and OFFSET ride along in the sort-order string into the provider's query, while
		// the bucket id is bound through the selection argument.
		Cursor cursor = contentResolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection.toArray(new String[projection.size()]),
				allBuckets ? null : MediaStore.Images.Media.BUCKET_ID + "=?",
				allBuckets ? null : new String[]{bucketId},
				MediaStore.Images.Media.DATE_ADDED + " DESC LIMIT " + pageSize + " OFFSET " + offset);
		try {
			// The getCount check lets the do-while read the first row without testing the result
			// of moveToFirst.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					MediaModel model = readMediaModel(cursor);
					String mediaPath = model.getOriginalPath();
					// In a do-while, continue jumps to the while condition, so a skipped row still
					// advances the cursor.
					if (TextUtils.isEmpty(mediaPath) || !new File(mediaPath).exists()) {
						continue;
					}
					// getSize is in KiB at this point, so files under 100 KiB are dropped.
					if (model.getSize() < 100) {
						continue;
					}
					if(model.getCreateDate() <= 0){
						continue;
					}
					// Timestamps with fewer than 13 digits are taken as seconds and scaled to
					// milliseconds; for example, 1500000000 becomes 1500000000000.
					if(String.valueOf(model.getCreateDate()).length() < 13){
						model.setCreateDate(model.getCreateDate() * 1000);
					}

					if (!TextUtils.isEmpty(model.getOriginalPath())) {
						// The media type is the suffix including the dot, e.g. ".jpg", or empty for a
						// name without one. The GIF check below compares case-sensitively.
						String name = new File(model.getOriginalPath()).getName();
						int dot = name.lastIndexOf(".");
						String suffix = dot < 0 ? "" : name.substring(dot, name.length());
						model.setMediaType(suffix);
					}
					//GIF格式不放在集合中
					if (".gif".equals(model.getMediaType())) {
						continue;
					}
					// Skipped rows still count toward LIMIT, so a page can hold fewer than
					// pageSize models even when later pages exist.
					mediaList.add(model);
				} while (cursor.moveToNext());
			}
		} finally {
			// Closed on every path through the method, including when the query returned no rows
			// or a row throws.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return mediaList;
	}
}
