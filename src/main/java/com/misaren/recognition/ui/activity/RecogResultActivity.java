/*
 * Shows recognition results one page at a time, with the recognized text over the source image.
 * Results from a single "data" extra and a "datas" list are both appended. When both give nothing
 * and a positive createTime is passed, results are loaded from the repository by that createTime
 * instead. onClick shifts currentIndex and showCurrentPage redraws the toolbar, text and image;
 * copy puts the current page's text on the clipboard, and proof toggles the text panel.
 */
package com.misaren.recognition.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.misaren.recognition.R;
import com.misaren.recognition.base.BaseActivity;
import com.misaren.recognition.data.repository.ResultRepository;
import com.misaren.recognition.data.model.ResultModel;
import com.misaren.recognition.databinding.ResultDetailBinding;
import com.misaren.recognition.image.ImageManager;
import com.misaren.recognition.util.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别结果
 */

public class RecogResultActivity extends BaseActivity<ResultDetailBinding>
        implements View.OnClickListener {

    private ClipboardManager clipboardManager;// clipboard
    private ClipData clipData;
    /**
     * Pages in display order, indexed by currentIndex.
     */
    private List<ResultModel> resultList = new ArrayList<>();
    private long createTime;
    private int currentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognize_result;
    }

    @Override
    protected void initView() {
        ResultModel result = (ResultModel) getIntent().getSerializableExtra
                ("data");
        if (result != null) {
            resultList.add(result);
        }
        List<ResultModel> results = (List<ResultModel>) getIntent()
                .getSerializableExtra("datas");
        if (results != null && results.size() > 0) {
            resultList.addAll(results);
        }
        createTime = getIntent().getLongExtra("createTime", 0);
        // resultList is never null here, so the reload happens only when no extra gave a result
        // and createTime is above 0.
        if (resultList == null || resultList.size() == 0 && createTime > 0) {
            resultList = ResultRepository.getInstance()
                    .loadByCreateTime(this, createTime);
        }
        toolbar.setTitle(getString(R.string
                .recognition_pages, currentIndex + 1, resultList.size()));
        // Both proof views start selected, and toggleProof flips them together.
        binding.ivProof.setSelected(true);
        binding.tvProof.setSelected(true);
    }

    @Override
    protected void initListener() {
        // The next-page button is set up only when there is more than one page.
        if(resultList.size() > 1) {
            toolbar.setRightText(getString(R.string
                    .next_page), this);
        }
        toolbar.setOnPreviewListener(this);
        binding.copyLayout.setOnClickListener(this);
        binding.proofLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showCurrentPage();
    }

    /**
     * Previous and next only shift currentIndex. showCurrentPage clamps a negative index back to 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_preview:
                currentIndex = currentIndex - 1;
                showCurrentPage();
                break;
            case R.id.tv_text1:
                currentIndex = currentIndex + 1;
                showCurrentPage();
                break;
            case R.id.copy_clayout:
                copyContent();
                break;
            case R.id.proof_clayout:
                toggleProof();
                break;
        }
    }

    /**
     * Turns literal backslash sequences into control characters; for example, the four characters
     * a, backslash, n, b become a, a newline, b.
     */
    private String formatContent(String content) {
        content = content.replace("\\r", "\r");
        content = content.replace("\\n", "\n");
        return content;
    }

    private void showCurrentPage() {
        // Next is hidden on the last page. With three pages it shows at index 0 and 1 and hides at
        // 2, so currentIndex cannot be moved past the end.
        if (currentIndex < resultList.size() - 1) {
            toolbar.getRightTv().setVisibility(View.VISIBLE);
        } else {
            toolbar.getRightTv().setVisibility(View.GONE);
        }
        // An index of 0 or below shows the back button instead of previous and resets the index to
        // 0.
        if (currentIndex > 0) {
            toolbar.showPreview();
        } else {
            toolbar.showBack();
            currentIndex = 0;
        }
        toolbar.setTitle(getString(R.string
                .recognition_pages, currentIndex + 1, resultList.size()));
        binding.contentText.setText(Html
                .fromHtml(formatContent(resultList.get(currentIndex)
                        .getContent())));
        binding.contentText.setMovementMethod(ScrollingMovementMethod
                .getInstance());
        ImageManager.with(this).loadString(resultList.get(currentIndex)
                .getFilePath()).into(binding.ivPic);
    }

    /**
     * 复制内容
     */
    private void copyContent() {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) getSystemService
                    (Context.CLIPBOARD_SERVICE);
        }
        // The raw content is copied, without the newline conversion done for display.
        clipData = ClipData.newPlainText("Label", resultList
                .get(currentIndex).getContent());
        clipboardManager.setPrimaryClip(clipData);
        SnackbarUtils.show(binding.getRoot(),
                getString(R.string.copy_to_clipboard));
    }

    /**
     * Both proof views flip their selected state together, and the scroll view's visibility flips
     * with them.
     */
    private void toggleProof() {
        binding.ivProof.setSelected(!binding.ivProof.isSelected());
        binding.tvProof.setSelected(!(binding.tvProof.isSelected()));
        binding.customScrollView.setVisibility(
                binding.customScrollView.getVisibility() == View.VISIBLE ?
                View.GONE : View.VISIBLE);
    }
}
