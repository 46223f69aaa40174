/*
 * Tracks the logged-in user across a static cache, shared preferences and the user table.
 * saveLogin writes the login details to preferences, stores the user row and then sets the cache.
 * getCurrentUser answers from the cache first and otherwise rebuilds it from the saved userid.
 */
package com.misaren.recognition.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.misaren.recognition.data.db.manager.UserDbManager;
import com.misaren.recognition.data.model.LoginUserInfoModel;
import com.misaren.recognition.data.model.UserModel;
import com.misaren.recognition.util.PreferencesUtil;

public class UserRepository {
    private static volatile UserRepository instance;

    private UserRepository() {
    }

    public static synchronized UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }

    /**
     * Values for loginType in saveLogin, stored under lastLoginType.
     */
    public static int LOGIN_TYPE_CODE = 1, LOGIN_TYPE_PASSWORD = 2;

    /**
     * Static and public, so it is shared by all callers and any code may replace it;
     * getCurrentUser returns it unchecked once set.
     */
    public static UserModel currentUser;

    public UserModel getCurrentUser(Context context) {
        if (currentUser != null) return currentUser;
        SharedPreferences preferences = context.getSharedPreferences("Recognition", Context.MODE_PRIVATE);
        if (preferences == null) return null;
        String userId = preferences.getString("userid", null);
        // No stored userid means no logged-in user; the cache stays null and the next call reads
        // preferences again.
        if (TextUtils.isEmpty(userId)) return null;
        // Can still be null when the row is missing or the query failed, in which case the next
        // call repeats the lookup.
        currentUser = UserDbManager.loadByUserId(context, userId);
        return currentUser;
    }

    public void saveLogin(Context context, LoginUserInfoModel userInfo, int loginType) {
        SharedPreferences.Editor editor = PreferencesUtil.edit(context);
        // userInfo is read directly, so a null userInfo throws here before anything is written.
        editor.putString("userid", userInfo.getUserId());
        editor.putInt("lastLoginType", loginType);
        editor.putString("lastLoginAccount", userInfo.getMobile());
        // The password is never kept in preferences; an earlier stored one is cleared.
        editor.remove("lastLoginPass");
        editor.apply();
        UserDbManager.save(context, userInfo);
        currentUser = userInfo;
    }
}
