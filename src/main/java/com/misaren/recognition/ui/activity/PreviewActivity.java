/*
 * Pages through the media list passed under "datas" in a ViewPager, with the toolbar title
 * tracking the current page as position of total. initView reads the list, and initData attaches
 * the adapter and starts at page 1. onPageSelected rewrites the title on each page change.
 */
package com.misaren.recognition.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.misaren.recognition.R;
import com.misaren.recognition.base.BaseActivity;
import com.misaren.recognition.data.model.MediaModel;
import com.misaren.recognition.databinding.ViewPagerBinding;
import com.misaren.recognition.ui.preview.PhotoPagerAdapter;

import java.util.List;

public class PreviewActivity extends BaseActivity<ViewPagerBinding>
        implements ViewPager.OnPageChangeListener {

    private PhotoPagerAdapter pagerAdapter;
    private List<MediaModel> mediaList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void initView() {
        binding.toolbar.setTitle(getString(R.string.preview_title));
        // initData calls size() on this list, so the extra must be present.
        mediaList = (List<MediaModel>) this.getIntent()
                .getSerializableExtra("datas");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color
                .transparent));
    }

    @Override
    protected void initListener() {
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        toolbar.setTitle(getString(R.string.preview_title, 1, mediaList
                .size()));
        pagerAdapter = new PhotoPagerAdapter(this, mediaList);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the third of five pages shows 3 of 5.
        toolbar.setTitle(getString(R.string.preview_title, position + 1,
                mediaList.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
