/*
 * An upload job that also carries the MediaModel of the photo, set through setMediaModel.
 */
package com.misaren.recognition.data.model;

public class PhotoUpdateLoadModel extends UpdateLoadModel {

	public final static String UID_FILE = "uid_file";

	/**
	 * 照片
	 */
	private MediaModel mediaModel;

	public void setMediaModel(MediaModel mediaModel) {
		this.mediaModel = mediaModel;
	}
}
