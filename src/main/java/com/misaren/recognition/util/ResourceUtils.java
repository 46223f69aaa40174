/*
 * Copies a typed-array resource into a plain int array of resource ids, using 0 for any entry that
 * is not a resource reference.
 */
package com.misaren.recognition.util;

import android.content.Context;
import android.content.res.TypedArray;

public class ResourceUtils {

    public static int[] getResourceIds(Context context, int resourceId) {
        TypedArray typedArray = context.getResources().obtainTypedArray(resourceId);
        int[] resourceIds = new int[typedArray.length()];

        for (int i = 0; i < typedArray.length(); i++) {
            resourceIds[i] = typedArray.getResourceId(i, 0);
        }
        // Recycled only after every entry has been copied, since the TypedArray must not be read
        // once recycled.
        typedArray.recycle();
        return resourceIds;
    }
}
