// Stand-in for the Android support library's PagerAdapter.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    /** The number of pages. */
    public abstract int getCount();

    /** Whether the page view belongs to the object instantiateItem returned. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Creates the page at a position; the adapter adds its view to the container. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Drops the page at a position; the adapter removes its view from the container. */
    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }
}
