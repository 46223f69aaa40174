/*
 * Builds the fragment's view from its data-bound layout and runs the subclass hooks before
 * returning it, so binding and toolbar are set once onCreateView returns.
 */
package com.misaren.recognition.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misaren.recognition.R;
import com.misaren.recognition.ui.custom.CustomToolbar;

/**
 * Base of the tab fragments: binds getLayoutId(), finds the toolbar, then runs handleArguments,
 * bindViews, initView and initData in that order.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected T binding;
    protected CustomToolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View view = binding.getRoot();
        toolbar = view.findViewById(R.id.toolbar);
        // getArguments() is null when the fragment was created without arguments, so
        // handleArguments must accept null.
        handleArguments(getArguments());
        bindViews(view);
        initView();
        initData();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void handleArguments(Bundle bundle);

    public abstract void bindViews(View view);

    public abstract void initView();

    public abstract void initData();
}
