/*
 * A UserModel that also carries the _key value from fastjson input.
 */
package com.misaren.recognition.data.model;

public class LoginUserInfoModel extends UserModel {

	/**
	 * the user's key, equal to user_id
	 */
	@com.alibaba.fastjson.annotation.JSONField(name = "_key")
	private String _key;

	@com.alibaba.fastjson.annotation.JSONField(name = "_key")
	public String get_key() {
		return _key;
	}

	@com.alibaba.fastjson.annotation.JSONField(name = "_key")
	public void set_key(String _key) {
		this._key = _key;
	}

	/**
	 * Copies _key into the inherited userId on this same object; no new UserModel is made and
	 * nothing is returned.
	 */
	public void toUserModel() {
		setUserId(_key);
	}
}
