// Stand-in for the FlexibleAdapter library's AbstractFlexibleItem: the base of the list items.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * Has none of the library's enabled, hidden, selectable or draggable flags.
 */
public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {

    @Override
    public abstract int getLayoutRes();

    @Override
    public abstract VH createViewHolder(View view, FlexibleAdapter adapter);

    @Override
    public abstract void bindViewHolder(FlexibleAdapter adapter, VH holder, int position, List payloads);

    @Override
    public abstract boolean equals(Object o);
}
