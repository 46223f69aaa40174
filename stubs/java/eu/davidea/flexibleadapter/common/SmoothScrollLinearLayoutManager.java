// Stand-in for the FlexibleAdapter library's SmoothScrollLinearLayoutManager: a vertical list.
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Lacks the library's custom smooth scroller.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
