/*
 * Holds the UserModel reference given to the constructor; there is no setter, so getUser always
 * returns that same object.
 */
package com.misaren.recognition.wrapper;

import com.misaren.recognition.data.model.UserModel;

public class UserModelWrapper {
    public UserModelWrapper(UserModel user) {
        this.user = user;
    }

    private UserModel user;

    public UserModel getUser() {
        return user;
    }
}
