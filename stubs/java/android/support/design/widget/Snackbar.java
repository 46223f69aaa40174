// Stand-in for the Android design library's Snackbar: a message strip shown at the bottom of the
// activity's content frame and removed after a short while.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_SHORT = -1;

    private final FrameLayout parent;
    private final TextView view;

    private Snackbar(FrameLayout parent, CharSequence text) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF323232);
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
    }

    /**
     * The duration is ignored; every snackbar stays 1500 ms, the library's short length.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view.getRootView().findViewById(android.R.id.content), text);
    }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        parent.postDelayed(() -> parent.removeView(view), 1500);
    }
}
