/*
 * Row type for the ORMLite table "UserModel", holding one user's ids, token, phone number and
 * password behind plain getters and setters; being Serializable lets a whole instance travel in an
 * Intent or Bundle.
 */
package com.misaren.recognition.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "UserModel")
public class UserModel implements Serializable {
    /**
     * Filled in by the database when the row is created; a new, unsaved instance holds 0.
     */
    @DatabaseField(generatedId = true)
    private int uid;
    /**
     * The column is named explicitly, so renaming the field leaves the stored column unchanged.
     */
    @DatabaseField(columnName = "userId")
    private String userId;
    @DatabaseField
    private String token;
    @DatabaseField
    private String mobile;
    @DatabaseField
    private String password;

    public int getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
