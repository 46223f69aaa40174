// Stand-in for the FlexibleAdapter library's FlexibleViewHolder: a click on the item view goes to
// the adapter's item click listener and, in multi mode, toggles the view's activation.
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final FlexibleAdapter mAdapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        super(view);
        mAdapter = adapter;
        // Only clicks are wired; the library's holder also handles long clicks.
        itemView.setOnClickListener(this);
    }

    public int getFlexibleAdapterPosition() {
        return getAdapterPosition();
    }

    /** Sets the item view activated to the selection state of its position. */
    public void toggleActivation() {
        itemView.setActivated(mAdapter.isSelected(getFlexibleAdapterPosition()));
    }

    @Override
    public void onClick(View view) {
        int position = getFlexibleAdapterPosition();
        if (position == RecyclerView.NO_POSITION || mAdapter.mItemClickListener == null) {
            return;
        }
        if (mAdapter.mItemClickListener.onItemClick(position) && mAdapter.getMode() == FlexibleAdapter.MODE_MULTI) {
            toggleActivation();
        }
    }
}
