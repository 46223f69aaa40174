/*
 * Result of one upload: picture size as doubles, stored file path and original name, as public
 * fields.
 */
package com.misaren.recognition.data.model;

public class UploadResultModel {

	public double picHeight;
	public double picWidth;
	public String filePath;
	public String originalName;
}
