// Stand-in for Glide's GeneratedAppGlideModule: the base of the one class the library looks up by
// name (com.bumptech.glide.GeneratedAppGlideModuleImpl, constructor (Context)), which applies the
// app's module and makes the app's request managers.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide gets managers from getRequestManagerFactory(), not from a build method.
 */
public abstract class GeneratedAppGlideModule extends AppGlideModule {
    /** A request manager of the app's own class. */
    public abstract RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                                         Context context);
}
