/*
 * Builds and launches an Intent for a BaseActivity subclass in a fluent chain. The constructor or
 * of records the target class, and each putExtra adds a value to one shared Intent and returns the
 * same navigator. start then binds the class to the given context and launches it.
 */
package com.misaren.recognition.util;

import android.content.Context;
import android.content.Intent;

import com.misaren.recognition.base.BaseActivity;

import java.io.Serializable;

public class ActivityNavigator<T extends BaseActivity> {
    private Class<T> activityClass;
    private Intent intent = new Intent();

    public ActivityNavigator(Class<T> cls) {
        activityClass = cls;
    }

    public static <T extends BaseActivity> ActivityNavigator<T> of(Class<T> cls) {
        return new ActivityNavigator<>(cls);
    }

    public ActivityNavigator<T> putExtra(String name, Serializable value) {
        intent.putExtra(name, value);
        return this;
    }

    public ActivityNavigator<T> putExtra(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    /**
     * The class is attached only here because setClass needs a Context; calling start again reuses
     * the same Intent with every extra put so far.
     */
    public void start(Context context) {
        intent.setClass(context, activityClass);
        context.startActivity(intent);
    }
}
