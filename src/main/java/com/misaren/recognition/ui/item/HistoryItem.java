/*
 * Adapter row for one saved recognition result: it creates a holder that binds the item_history
 * layout and fills it with the result's thumbnail, page count, time and content. The adapter calls
 * createViewHolder and bindViewHolder, which forward to newViewHolder and bindItem.
 */
package com.misaren.recognition.ui.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misaren.recognition.R;
import com.misaren.recognition.data.model.ResultModel;
import com.misaren.recognition.databinding.PicItemBinding;
import com.misaren.recognition.util.DateUtils;
import com.misaren.recognition.image.ImageManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class HistoryItem extends AbstractFlexibleItem implements IHolder{

    private ResultModel result;

    public HistoryItem(ResultModel result) {
        this.result = result;
    }

    public ResultModel getResult() {
        return result;
    }

    @Override
    public Object getModel() {
        return getResult();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_history;
    }

    public HistoryViewHolder newViewHolder(View view, FlexibleAdapter adapter) {
        return new HistoryViewHolder(view, adapter);
    }

    public void bindItem(FlexibleAdapter adapter, HistoryViewHolder holder, int position, List payloads) {
        // With no result the holder keeps whatever a recycled row last showed.
        if (result == null) {
            return;
        }
        bindContent(holder.itemView.getContext(), result, holder.binding);
    }

    /**
     * An item equals only itself, so adapter lookups by equality find existing items.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds because createViewHolder made this holder for this item's layout.
        bindItem(adapter, (HistoryViewHolder) holder, position,payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return newViewHolder(view, adapter);
    }

    private void bindContent(Context context, ResultModel result, PicItemBinding binding) {
        ImageManager.with(context).loadString(result.getFilePath()).into(binding.ivPic);
        // The page count fills the format argument of the pages string resource.
        binding.tvNum.setText(context.getString(R.string.pages, result.getPages()));
        // Shown as two-digit month and day, then 24-hour hour and minute.
        binding.tvTime.setText(DateUtils.formatDate(result.getCreateTime(), "MM-dd HH:mm"));
        // Stored content carries literal backslash-r and backslash-n pairs; each becomes a real
        // carriage return or line feed, so the text breaks lines where those pairs were.
        String content = result.getContent().replace("\\r", "\r").replace("\\n", "\n");
        binding.tvTitle.setText(content);
    }

    class HistoryViewHolder extends FlexibleViewHolder {
        private PicItemBinding binding;
        public HistoryViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Binds the view already inflated from item_history.
            binding = DataBindingUtil.bind(view);
        }
    }

}
