// Stand-in for the Android design library's Snackbar: a message strip shown at the bottom of the
// nearest FrameLayout (preferably the content frame) and removed after its duration.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final FrameLayout parent;
    private final TextView view;
    private final int duration;

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF323232);
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        FrameLayout fallback = null;
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof FrameLayout) {
                if (((View) v).getId() == android.R.id.content) {
                    return new Snackbar((FrameLayout) v, text, duration);
                }
                if (fallback == null) {
                    fallback = (FrameLayout) v;
                }
            }
        }
        if (fallback == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(fallback, text, duration);
    }

    /** Shows the message. */
    public void a() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        long millis = duration > 0 ? duration : duration == LENGTH_LONG ? 2750 : 1500;
        parent.postDelayed(() -> parent.removeView(view), millis);
    }
}
