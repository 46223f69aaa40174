// Stand-in for the FlexibleAdapter library's ActionModeHelper: drives the adapter's mode and
// selection (no contextual action bar is shown).
package eu.davidea.flexibleadapter.helpers;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ActionModeHelper {
    private final FlexibleAdapter adapter;

    /** menuRes would be the action bar's menu, which the stand-in does not show. */
    public ActionModeHelper(FlexibleAdapter adapter, int menuRes) {
        this.adapter = adapter;
    }

    public ActionModeHelper withDefaultMode(int mode) {
        adapter.setMode(mode);
        return this;
    }

    public void toggleSelection(int position) {
        adapter.toggleSelection(position);
    }

    /** A click toggles the position's selection and is consumed (the app's adapter is in multi mode). */
    public boolean onClick(int position) {
        toggleSelection(position);
        return true;
    }
}
