// Stand-in for the FlexibleAdapter library's SmoothScrollGridLayoutManager: an equal-column grid.
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Lacks the library's custom smooth scroller.
 */
public class SmoothScrollGridLayoutManager extends GridLayoutManager {

    public SmoothScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
