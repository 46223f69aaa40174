/*
 * Shows the device's images in a three-column grid where each tap toggles selection, and hands the
 * selected media to a preview or a processing screen. initData checks storage permission and
 * either loads photos or requests the permission. loadPhotos reads images on a background pool,
 * sorts them newest first and numbers each by its sorted index, then refills the shared items list
 * on the UI thread. Selection state lives in the adapter. The count label is refreshed after each
 * tap and after each IntWrapper event, which arrives through EventBus between registration in
 * initListener and unregistration in onDestroy.
 */
package com.misaren.recognition.ui.activity;

import android.view.View;

import com.misaren.recognition.R;
import com.misaren.recognition.base.BaseActivity;
import com.misaren.recognition.data.model.MediaModel;
import com.misaren.recognition.databinding.PicSelectBinding;
import com.misaren.recognition.wrapper.IntWrapper;
import com.misaren.recognition.ui.item.PhotoItem;
import com.misaren.recognition.util.ActivityNavigator;
import com.misaren.recognition.util.ExecutorManager;
import com.misaren.recognition.util.MediaUtils;
import com.misaren.recognition.util.PermissionUtils;
import com.misaren.recognition.util.SnackbarUtils;
import com.misaren.recognition.view.GridSpacingDecoration;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;
import eu.davidea.flexibleadapter.helpers.ActionModeHelper;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllPhotoActivity extends BaseActivity<PicSelectBinding> implements View.OnClickListener, FlexibleAdapter.OnItemClickListener {

    /**
     * Holds the selection state; getSelectedItemCount and getSelectedPositions are read from here
     * when navigating and when updating the count label.
     */
    private FlexibleAdapter<AbstractFlexibleItem> adapter;
    private ActionModeHelper actionModeHelper;
    /**
     * The same list object is given to the adapter at construction and is later cleared and
     * refilled in place on the UI thread.
     */
    private List<AbstractFlexibleItem> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_photo;
    }

    @Override
    protected void initView() {
        binding.toolbar.setTitle(getString(R.string.all_photo));
        adapter = new FlexibleAdapter<>(items, this);
        // The helper and the adapter are given the same selection mode, so the helper's toggles
        // and the adapter's selection bookkeeping agree.
        actionModeHelper = new ActionModeHelper(adapter, 0);
        actionModeHelper.withDefaultMode(2);
        adapter.setMode(2);
        binding.recyclerView.setLayoutManager(new SmoothScrollGridLayoutManager(this, 3));
        // The decoration takes the same column count as the layout manager, so both 3s must change
        // together.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(this, 3));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        binding.tvPreview.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        boolean havePermission = PermissionUtils.hasStoragePermission(this);
        if (havePermission) {
            loadPhotos();
        } else {
            PermissionUtils.requestStoragePermission(this);
        }
    }

    @Override
    public void onClick(View view) {
        Class target = null;
        switch (view.getId()) {
            case R.id.tv_preview:
                target = PreviewActivity.class;
                break;
            case R.id.tv_complete:
                target = PatchProcessActivity.class;
                break;
            default:
                // Clicks from any other view leave without navigating.
                return;
        }
        startWithSelection(target);
    }

    /**
     * With nothing selected, only a snackbar is shown and no screen starts. Otherwise the selected
     * models go out as the "datas" extra, cast to Serializable because the extra needs that type.
     */
    private void startWithSelection(Class targetClass) {
        int count = adapter.getSelectedItemCount();
        if (count == 0) {
            SnackbarUtils.show(binding.getRoot(), getString(R.string.empty_select_photo));
            return;
        }
        ActivityNavigator.of(targetClass)
                .putExtra("datas", (Serializable) getSelectedModels())
                .start(activity);
    }

    /**
     * Walks the selected positions in the order the adapter reports them and casts each item to
     * PhotoItem, so every item in the adapter must be a PhotoItem.
     */
    private List<MediaModel> getSelectedModels() {
        List<MediaModel> result = new ArrayList<>();
        for (int i = 0; i < adapter.getSelectedItemCount(); i++) {
            int position = adapter.getSelectedPositions().get(i);
            PhotoItem item = (PhotoItem) adapter.getItem(position);
            result.add(item.getMedia());
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's integer is used directly as an adapter position: it goes through the helper's
     * click handling, that row is redrawn, and the count label is refreshed.
     */
    @Subscribe
    public void onEventDelete(IntWrapper wrapper) {
        int position = wrapper.getValue();
        actionModeHelper.onClick(position);
        adapter.notifyItemChanged(position);
        updateSelectedCount();
    }

    @Override
    public boolean onItemClick(int position) {
        actionModeHelper.toggleSelection(position);
        updateSelectedCount();
        // Returning true marks the tap as handled after toggling its selection.
        return true;
    }

    private void updateSelectedCount() {
        int count = adapter.getSelectedItemCount();
        binding.tvNumber.setText(String.valueOf(count));
    }

    private void loadPhotos() {
        ExecutorManager.getInstance().getBackgroundPool().execute(() -> {
            List<MediaModel> mediaList = MediaUtils.loadImages(activity, 1, 200);
            Collections.sort(mediaList, new DateComparator());
            // The items are built in a list of their own; the shared items list that the adapter
            // reads is refilled on the UI thread.
            List<AbstractFlexibleItem> loaded = new ArrayList<>();
            for (int i = 0; i < mediaList.size(); i++) {
                MediaModel model = mediaList.get(i);
                // Records each model's index in the sorted list, so the newest image gets 0, the
                // next 1, and so on.
                model.setOriginalPos(i);
                PhotoItem item = new PhotoItem(mediaList.get(i));
                loaded.add(item);
            }
            // Both the adapter and its backing list are touched only on the UI thread, after the
            // background work has built the full list.
            runOnUiThread(() -> {
                items.clear();
                items.addAll(loaded);
                adapter.updateDataSet(items);
            });
        });
    }

    /** Sorts newest first. */
    private class DateComparator implements Comparator {
        /**
         * Returns 1 when the first image is older, which puts newer dates first; for dates 5 and
         * 9, 5 < 9 gives 1, so the date 9 image sorts ahead. Equal dates give 0 and keep their
         * relative order.
         */
        public int compareByCreateDate(MediaModel image, MediaModel image2) {
            if (image.getCreateDate() == image2.getCreateDate()) {
                return 0;
            }
            return image.getCreateDate() < image2.getCreateDate() ? 1 : -1;
        }

        /**
         * Raw Comparator: both arguments are cast to MediaModel, so any other element type fails
         * with a ClassCastException.
         */
        @Override
        public int compare(Object object1, Object object2) {
            return compareByCreateDate((MediaModel) object1, (MediaModel) object2);
        }
    }
}
