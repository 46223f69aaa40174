/*
 * Pages through a list of MediaModel images at full screen width, sizing each PhotoView to keep
 * the image's aspect ratio. Page views come from a pool of up to three: instantiateItem reuses one
 * or inflates a new one, clears any earlier image request on it, loads the current path and
 * attaches it. destroyItem returns the view to the pool and detaches it. Each page view also
 * serves as its own page key.
 */
package com.misaren.recognition.ui.preview;

import android.content.Context;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.misaren.recognition.R;
import com.misaren.recognition.data.model.MediaModel;
import com.misaren.recognition.image.ImageManager;
import com.misaren.recognition.util.ScreenUtils;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MediaModel> mediaList;
    /**
     * Holds at most 3 spare views; once the pool is full, further released views are not kept.
     */
    private Pools.SimplePool<View> recycleBin = new Pools.SimplePool<>(3);
    private int screenWidth = 0;

    public PhotoPagerAdapter(Context context, List<MediaModel> mediaList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mediaList = mediaList;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    private View obtainView() {
        View view = recycleBin.acquire();
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.item_preview, null);
        return view;
    }

    private void recycleView(View view) {
        recycleBin.release(view);
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = obtainView();
        MediaModel mediaModel = mediaList.get(position);
        final PhotoView photoView = view.findViewById(R.id.iv_picture);
        String path = mediaModel.getOriginalPath();
        int maxWidth = 0;
        // A width or height of 0 falls back to the screen size, so the ratio below still has a
        // non-zero divisor.
        if (mediaModel.getWidth() == 0) {
            maxWidth = ScreenUtils.getScreenWidth(context);
        } else {
            maxWidth = mediaModel.getWidth();
        }
        int maxHeight = 0;
        if (mediaModel.getHeight() == 0) {
            maxHeight = ScreenUtils.getScreenHeight(context);
        } else {
            maxHeight = mediaModel.getHeight();
        }
        // Scales the height to the screen width with integer arithmetic: a 1000×1500 image on a
        // 1080-wide screen gives 1500 × 1080 / 1000 = 1620.
        int newHeight = maxHeight * ScreenUtils.getScreenWidth(context) / maxWidth;
        photoView.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
        photoView.getLayoutParams().height = newHeight;
        // Clearing first keeps a reused view from showing the previous page's image while the new
        // one loads.
        ImageManager.with(context).clear(photoView);
        ImageManager.with(context).loadString(path).into(photoView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The view goes back to the pool and is then detached from the container.
        recycleView(view);
        container.removeView(view);
    }
}
