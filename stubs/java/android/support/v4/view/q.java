// Stand-in for the Android support library's PagerAdapter, under the obfuscated name (q) and
// member names the project calls it by.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class q {

    /** The number of pages (getCount). */
    public abstract int a();

    /** Whether the page view belongs to the object instantiateItem returned (isViewFromObject). */
    public abstract boolean a(View view, Object object);

    /** Creates the page at a position; the adapter adds its view to the container (instantiateItem). */
    public Object a(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Drops the page at a position; the adapter removes its view from the container (destroyItem). */
    public void a(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }
}
