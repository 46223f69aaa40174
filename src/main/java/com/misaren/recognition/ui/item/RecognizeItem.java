/*
 * Grid cell for one photo in the recognition batch, drawn by its status value. setStatus only
 * stores the value; the next bind resets every overlay and then shows the one the status selects:
 * 0 a delete icon, 1 a looping scan sweep, and 2, 3 and -1 a shadow with a text label, where 3
 * adds a selected icon above the text. The holder keeps the scan animator so a later bind can stop
 * it, and the delete icon's click goes to the adapter's sub-item listener.
 */
package com.misaren.recognition.ui.item;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misaren.recognition.R;
import com.misaren.recognition.data.model.MediaModel;
import com.misaren.recognition.databinding.PicStateBinding;
import com.misaren.recognition.util.ScreenUtils;
import com.misaren.recognition.util.TextViewUtils;
import com.misaren.recognition.image.ImageManager;
import com.misaren.recognition.image.RoundedCornersTransformation;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class RecognizeItem extends AbstractFlexibleItem implements IHolder {

    private MediaModel media;
    /**
     * Starts at 0, so a new item shows the delete icon.
     */
    private int status = 0;

    public RecognizeItem(MediaModel media) {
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
        return R.layout.item_recognize;
    }

    public RecognizeViewHolder newViewHolder(View view, FlexibleAdapter adapter) {
        return new RecognizeViewHolder(view, adapter);
    }

    /**
     * Takes effect only when the item is bound again.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void bindItem(FlexibleAdapter adapter, RecognizeViewHolder holder, int position, List payloads) {
        Context context = holder.itemView.getContext();
        // Every overlay is hidden first because holders are recycled, and a status other than 0,
        // 1, 2, 3 or -1 shows just the image.
        holder.binding.ivShadow.setVisibility(View.GONE);
        holder.binding.tvState.setVisibility(View.GONE);
        holder.binding.ivDelete.setVisibility(View.GONE);
        holder.binding.ivScan.setVisibility(View.GONE);
        // Removes the icon that status 3 may have set on an earlier bind.
        TextViewUtils.clearDrawables(holder.binding.tvState);
        // A recycled holder's scan from an earlier bind is stopped.
        if (holder.scanAnimator != null) {
            holder.scanAnimator.cancel();
        }
        // A 1080 px wide screen gives a 360 px tall image, the same H the scan sweep uses.
        holder.binding.ivPic.getLayoutParams().height = ScreenUtils.getScreenWidth(context) / 3;
        ImageManager.with(context)
                .loadString(media.getOriginalPath())
                .transform(new RoundedCornersTransformation())
                .into(holder.binding.ivPic);
        switch (status) {
            case -1:
                holder.binding.ivShadow.setVisibility(View.VISIBLE);
                holder.binding.tvState.setVisibility(View.VISIBLE);
                holder.binding.tvState.setText("识别失败");
                break;
            case 1:
                // The holder keeps the animator, so the next bind stops it.
                holder.scanAnimator = startAnimation(holder.binding.ivScan,
                        ScreenUtils.getScreenWidth(context) / 3);
                break;
            case 2:
                holder.binding.ivShadow.setVisibility(View.VISIBLE);
                holder.binding.tvState.setVisibility(View.VISIBLE);
                holder.binding.tvState.setText("待识别");
                break;
            case 3:
                holder.binding.ivShadow.setVisibility(View.VISIBLE);
                holder.binding.tvState.setVisibility(View.VISIBLE);
                holder.binding.tvState.setText("识别完成");
                TextViewUtils.setCompoundDrawable(context,
                        holder.binding.tvState,
                        R.mipmap.ic_photo_selected,
                        TextViewUtils.DrawablePosition.Top);
                break;
            case 0:
                holder.binding.ivDelete.setVisibility(View.VISIBLE);
                break;
        }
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
        bindItem(adapter, (RecognizeViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return newViewHolder(view, adapter);
    }

    /**
     * Sweeps the view from -H to +H every 2 s, restarting at the top, until the returned animator
     * is cancelled.
     */
    private ObjectAnimator startAnimation(View view, int H) {
        // Made visible here because bindItem hid it.
        view.setVisibility(View.VISIBLE);
        // With H 360 the scan bar moves from 360 px above its place to 360 px below, a full image
        // height each way.
        ObjectAnimator translationAnim = ObjectAnimator
                .ofFloat(view, "translationY", -H, H)
                .setDuration(2000);
        // The animation has no end of its own; only cancel stops it.
        translationAnim.setRepeatCount(ValueAnimator.INFINITE);
        translationAnim.setRepeatMode(ValueAnimator.RESTART);
        translationAnim.start();
        return translationAnim;
    }

    class RecognizeViewHolder extends FlexibleViewHolder {
        private PicStateBinding binding;
        /**
         * Last sweep started for this holder, or null; kept so a later bind can cancel it.
         */
        private ObjectAnimator scanAnimator;

        public RecognizeViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = DataBindingUtil.bind(view);
            binding.ivDelete.setOnClickListener(v -> {
                // The click reports the holder's current adapter position, so the adapter's
                // mItemSubClickListener must be set before the delete icon can be tapped.
                adapter.mItemSubClickListener.onItemSubClick(getFlexibleAdapterPosition(), v);
            });
        }
    }
}
