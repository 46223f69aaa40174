/*
 * Plain holder for one upload job: its uid, file, key, token, whether it is an image or needs
 * compression, and its progress State. Every field is set and read through getters and setters
 * with no checks.
 */
package com.misaren.recognition.data.model;

public class UpdateLoadModel {

	/**
	 * 上传唯一标示或者文件存储路径
	 */
	private String uid;
	/**
	 * 文件
	 */
	private String file;
	/**
	 * 文件名
	 */
	private String key;
	private String token;
	/**
	 * 上传状态
	 */
	private State state;

	/**
	 * 否:附件
	 */
	private boolean isImage = true;
	/**
	 * 是否需要压缩
	 */
	private boolean isNeedCompressor;

	public boolean isImage() {
		return isImage;
	}

	public String getFile() {
		return file;
	}

	public boolean isNeedCompressor() {
		return isNeedCompressor;
	}

	public void setImage(boolean image) {
		isImage = image;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setNeedCompressor(boolean needCompressor) {
		isNeedCompressor = needCompressor;
	}

	/**
	 * state starts as null, so a job is in none of these three states before the first setState.
	 */
	public enum State {
		Uploading,Success, Fail
	}

	public String getKey() {
		return key;
	}

	public State getState() {
		return state;
	}

	public String getToken() {
		return token;
	}

	public String getUid() {
		return uid;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setState(State state) {
		this.state = state;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
