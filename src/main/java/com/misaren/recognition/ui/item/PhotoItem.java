/*
 * Grid cell for one device photo in a selectable list. Each bind sizes the image to a third of the
 * screen width, loads it with rounded corners and shows the selected mark from the adapter's
 * selection state for that position. The holder's toggleActivation updates the same mark after a
 * tap.
 */
package com.misaren.recognition.ui.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misaren.recognition.R;
import com.misaren.recognition.data.model.MediaModel;
import com.misaren.recognition.databinding.SelectablePicBinding;
import com.misaren.recognition.util.ScreenUtils;
import com.misaren.recognition.image.ImageManager;
import com.misaren.recognition.image.RoundedCornersTransformation;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class PhotoItem extends AbstractFlexibleItem implements IHolder {

    private MediaModel media;

    public PhotoItem(MediaModel media) {
        this.media = media;
    }

    public MediaModel getMedia() {
        return media;
    }

    @Override
    public Object getModel() {
        return getMedia();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_photo;
    }

    public PhotoViewHolder newViewHolder(View view, FlexibleAdapter adapter) {
        return new PhotoViewHolder(view, adapter);
    }

    public void bindItem(FlexibleAdapter adapter, PhotoViewHolder holder, int position, List payloads) {
        Context context = holder.itemView.getContext();
        // INVISIBLE instead of GONE keeps the mark's space, so the cell layout does not shift when
        // it toggles.
        holder.binding.ivSelected.setVisibility(adapter.isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // Height is recomputed on every bind; a 1080 px wide screen gives 360 px.
        holder.binding.ivPic.getLayoutParams().height = ScreenUtils.getScreenWidth(context) / 3;
        ImageManager.with(context).loadString(media.getOriginalPath())
                .transform(new RoundedCornersTransformation())
                .into(holder.binding.ivPic);
    }

    /**
     * An item equals only itself, so the adapter finds it by equality.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds because createViewHolder made this holder for this item's layout.
        bindItem(adapter,  (PhotoViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return newViewHolder(view,adapter);
    }

    class PhotoViewHolder extends FlexibleViewHolder{
        private SelectablePicBinding binding;

        public PhotoViewHolder(View view,FlexibleAdapter adapter) {
            super(view, adapter);
            // Binds the view inflated from item_photo.
            binding = DataBindingUtil.bind(view);

        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
            // The mark is read back from the adapter after super runs, so it shows the adapter's
            // state rather than flipping locally.
            int position= getFlexibleAdapterPosition();
            boolean isSelected = mAdapter.isSelected(position);
            binding.ivSelected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
