// Stand-in for Glide's LruResourceCache: decoded bitmaps up to a size in bytes, least recently used out first.
package com.bumptech.glide.load.engine.cache;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruResourceCache {
    private final long maxSize;
    private long size;
    private final LinkedHashMap<String, Bitmap> entries = new LinkedHashMap<>(16, 0.75f, true);

    public LruResourceCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public long getMaxSize() {
        return maxSize;
    }

    /** The cached bitmap for the key, or null. */
    public synchronized Bitmap get(String key) {
        return entries.get(key);
    }

    /** Keeps the bitmap under the key, dropping the least recently used ones beyond the max size. */
    public synchronized void put(String key, Bitmap bitmap) {
        remove(key);
        entries.put(key, bitmap);
        size += bitmap.getByteCount();
        Iterator<Map.Entry<String, Bitmap>> it = entries.entrySet().iterator();
        // A bitmap larger than maxSize empties the whole cache, itself last; Glide's cache refuses
        // only that item.
        while (size > maxSize && it.hasNext()) {
            size -= it.next().getValue().getByteCount();
            it.remove();
        }
    }

    private void remove(String key) {
        Bitmap old = entries.remove(key);
        if (old != null) {
            size -= old.getByteCount();
        }
    }
}
