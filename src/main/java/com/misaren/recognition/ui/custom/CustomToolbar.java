/*
 * Toolbar view that inflates its own title, back, preview and right-text layout through data
 * binding and fixes its measured height to barHeight. On API 19 and up it pads itself down by the
 * status bar height and counts that height in barHeight, so its content sits below the status bar.
 * The back icon's default click casts the context to BaseActivity and calls goBack, so the toolbar
 * must sit in such an activity unless setBackListener replaces that listener. showPreview and
 * showBack switch which of the preview text and back icon is visible.
 */
package com.misaren.recognition.ui.custom;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.misaren.recognition.R;
import com.misaren.recognition.base.BaseActivity;
import com.misaren.recognition.databinding.PreviewToolbarBinding;
import com.misaren.recognition.util.ScreenUtils;

public class CustomToolbar extends Toolbar implements View.OnClickListener {
    public PreviewToolbarBinding binding;
    /**
     * Title bar dimension in pixels, plus the status bar height on API 19 and up; onMeasure uses
     * it as the exact height.
     */
    private int barHeight;

    public CustomToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet set) {
        // The layout is attached as a child of this toolbar, and binding gives the later methods
        // access to its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_toolbar, this, true);
        binding.ivBack.setOnClickListener(this);
        barHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
        // Example: a 48 px title bar and a 24 px status bar give top padding 24 and barHeight 72.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //添加系统状态栏高度
            int statusH = ScreenUtils.getStatusBarHeight(context);
            setPadding(0, statusH, 0, 0);
            //Tool栏高度
            barHeight += statusH;
        }
        binding.tvText1.setTextColor(ContextCompat.getColor(context, R.color.text_dark_color));
        setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * Empty text keeps the current text and a null listener keeps the current listener; the view
     * is shown either way.
     */
    public void setRightText(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            binding.tvText1.setText(text);
        }
        if (listener != null) {
            binding.tvText1.setOnClickListener(listener);
        }
        binding.tvText1.setVisibility(VISIBLE);
    }

    public int getBarHeight() {
        return barHeight;
    }

    public TextView getPreviewTv() {
        return binding.tvPreview;
    }

    public TextView getRightTv() {
        return binding.tvText1;
    }

    public TextView getTitleTv() {
        return binding.tvTitle;
    }

    /**
     * 显示预览按钮，隐藏返回按钮
     */
    public void showPreview() {
        binding.tvPreview.setVisibility(VISIBLE);
        binding.ivBack.setVisibility(GONE);
    }

    /**
     * 显示返回按钮，隐藏预览按钮
     */
    public void showBack() {
        binding.tvPreview.setVisibility(GONE);
        binding.ivBack.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            ((BaseActivity) getContext()).goBack();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by an exact one, so the measured height is
        // barHeight whatever the parent asked for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
    }
    public void setBackListener(View.OnClickListener listener) {
        // A null listener keeps the default one that calls goBack; the icon is shown either way.
        if (listener != null) {
            binding.ivBack.setOnClickListener(listener);
        }
        this.binding.ivBack.setVisibility(VISIBLE);
    }

    public void setBackVisibility(int visibility){
        binding.ivBack.setVisibility(visibility);
    }

    public void setOnPreviewListener(View.OnClickListener listener) {
        binding.tvPreview.setOnClickListener(listener);
    }

    /**
     * Unlike setRightText, this writes the text even when it is empty or null.
     */
    public void setRightTv(String rightStr) {
        binding.tvText1.setVisibility(VISIBLE);
        binding.tvText1.setText(rightStr);
    }

    /**
     * Writes the layout's own title view; an empty or null title leaves the current text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
    }
}
