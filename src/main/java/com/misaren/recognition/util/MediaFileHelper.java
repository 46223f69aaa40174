/*
 * Process-wide helper built on the application context. The constructor prepares a Qiniu
 * UploadManager with chunked upload settings, and compressImage shrinks an image with Compressor.
 * getInstance creates the single instance on the first call; later calls ignore their context
 * argument.
 */
package com.misaren.recognition.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.misaren.recognition.data.model.UpdateLoadModel;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MediaFileHelper {
	protected Context context;
	protected Handler handler;
	protected ConcurrentLinkedQueue<UpdateLoadModel> pendingLoads = new ConcurrentLinkedQueue<>();
	private int counter = 0;
	private boolean isLoading = false;
	private boolean isCancelled = false;
	private UploadManager uploadManager;
	private Configuration config;
	private volatile static MediaFileHelper instance;

	protected MediaFileHelper(Context context) {
		this.context = context;
		// new Handler() binds to the Looper of the thread that first calls getInstance, so that
		// thread must have one.
		handler = new Handler();
		// Uploads use 256 KiB chunks and a 512 KiB put threshold, with connect and response
		// timeouts of 8 and 10.
		config = new Configuration.Builder()
				.chunkSize(1024 * 256)
				.putThreshhold(1024 * 512)
				.connectTimeout(8)
				.responseTimeout(10)
				.build();
		uploadManager = new UploadManager(config);
	}

	public synchronized static MediaFileHelper getInstance(Context context) {
		if (instance == null) {
			instance = new MediaFileHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 压缩图片,按文件大小选择压缩质量
	 *
	 * @param path      文件路径
	 * @param extension 扩展名
	 * @return 压缩后的文件,失败时为null
	 */
	public File compressImage(String path, String extension) {
		File file = new File(path);
		long fileSize = FileUtils.getFileSize(file);
		// Quality falls as the size reported by getFileSize grows: at most 100 * 1024 * 1024 gives
		// 85, so a file of 200 * 1024 * 1024 gets 80, and anything above 1024 * 1024 * 1024 keeps
		// 25.
		int quality = 25;

		if (fileSize <= 100 * 1024 * 1024) {
			quality = 85;
		} else if (fileSize <= 500 * 1024 * 1024) {
			quality = 80;
		} else if (fileSize <= 1024 * 1024 * 1024) {
			quality = 70;
		} else if (fileSize <= 1024 * 1024 * 1024) {
			quality = 55;
		}
		Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
		// Only the lowercase ".jpg" and ".jpeg", dot included, select JPEG; any other extension,
		// including ".JPG", produces PNG.
		if (".jpg".equals(extension) || ".jpeg".equals(extension)) {
			compressFormat = Bitmap.CompressFormat.JPEG;
		}
		// The output is scaled to fit within 720 by 1080 pixels.
		Compressor compressor = new Compressor(context)
				.setMaxWidth(720)
				.setMaxHeight(1080)
				.setQuality(quality)
				.setCompressFormat(compressFormat);
		// Any exception is printed and turned into null, so callers must check the result for
		// null.
		try {
			return compressor.compressToFile(file);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


}
