/*
 * History tab that lists saved recognition results, one row per distinct creation time. bindViews
 * builds the adapter over the shared items list, and initData then loads results through the
 * repository, turns them into HistoryItem rows and shows the empty hint when none are kept.
 * results and items stay index-aligned, so a row's adapter position picks its model in
 * onItemClick. The toolbar back arrow switches MainActivity to the home tab.
 */
package com.misaren.recognition.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.misaren.recognition.R;
import com.misaren.recognition.base.BaseFragment;
import com.misaren.recognition.data.repository.ResultRepository;
import com.misaren.recognition.data.model.ResultModel;
import com.misaren.recognition.databinding.RecyclerPageBinding;
import com.misaren.recognition.util.ActivityNavigator;
import com.misaren.recognition.ui.activity.MainActivity;
import com.misaren.recognition.ui.activity.RecogResultActivity;
import com.misaren.recognition.ui.item.HistoryItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment<RecyclerPageBinding> implements View.OnClickListener, FlexibleAdapter.OnItemClickListener {

    private FlexibleAdapter<AbstractFlexibleItem> adapter;
    private List<AbstractFlexibleItem> items = new ArrayList<>();
    private List<ResultModel> results = new ArrayList<>();

    private void updateEmptyHint() {
        if (results == null || results.size() == 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
        }
    }

    private void loadHistory() {
        // items is cleared first because refreshItems only appends to it; an empty list from the
        // repository returns below without changing results.
        items.clear();
        List<ResultModel> resList = ResultRepository.getInstance().loadAll(getContext());
        if (resList != null) {
            if (resList.size() == 0) {
                return;
            }
            results.clear();
            results.add(resList.get(0));
            if (resList.size() == 1) {
                refreshItems();
                return;
            }
            // A later record is kept only when its createTime is strictly below the last kept one,
            // so records sharing a time collapse into the first. Example: times 50, 50, 40, 40, 30
            // keep 50, 40 and 30.
            for (int i = 1; i < resList.size(); i++) {
                if (results.get(results.size() - 1).getCreateTime() > resList.get(i).getCreateTime()) {
                    results.add(resList.get(i));
                }
            }
            refreshItems();
        }
    }

    private void refreshItems() {
        // One HistoryItem per kept result, in the same order, which is what lets onItemClick index
        // results by position.
        for (int i = 0; i < results.size(); i++) {
            items.add(new HistoryItem(results.get(i)));
        }
        // adapter must already exist here, so bindViews has to run before initData.
        adapter.updateDataSet(items);
    }

    @Override
    public void initView() {
        // The back arrow click arrives in onClick below.
        toolbar.setBackListener(this);
    }

    @Override
    public void initData() {
        loadHistory();
        updateEmptyHint();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void bindViews(View view) {
        binding.toolbar.setTitle(getString(R.string.tab_home_history));
        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FlexibleAdapter<>(items, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void handleArguments(Bundle bundle) {

    }


    @Override
    public void onClick(View v) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectHomeTab();
        }
    }

    @Override
    public boolean onItemClick(int position) {

        // A single-page result passes its whole model; otherwise only its createTime is passed.
        if (results.get(position).getPages() == 1) {
            ActivityNavigator.of(RecogResultActivity.class)
                    .putExtra("data", results.get(position))
                    .start(getContext());
        } else {
            ActivityNavigator.of(RecogResultActivity.class)
                    .putExtra("createTime", results.get(position).getCreateTime())
                    .start(getContext());
        }
        return false;
    }
}
