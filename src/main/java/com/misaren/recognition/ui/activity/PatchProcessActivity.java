/*
 * Runs text recognition on one or more media items passed in the intent, handling them one at a
 * time. initView reads the items, and initData picks single or batch mode from their count, opens
 * the Socket.IO connection and builds the view; a tap on the recognize button then starts at
 * currentIndex. Each item is compressed, copied, uploaded over HTTP, and its server path is posted
 * with the socket id. The analysis events arrive on the socket listeners, which record the outcome
 * and call moveToNextItem. currentIndex, recognizing and resultList are shared by all these
 * callbacks, so only one item may be in flight at a time.
 */
package com.misaren.recognition.ui.activity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.misaren.recognition.R;
import com.misaren.recognition.config.ApiUrls;
import com.misaren.recognition.base.BaseActivity;
import com.misaren.recognition.data.repository.ResultRepository;
import com.misaren.recognition.data.model.MediaModel;
import com.misaren.recognition.data.model.ResultModel;
import com.misaren.recognition.data.model.UploadResultModel;
import com.misaren.recognition.wrapper.IntWrapper;
import com.misaren.recognition.databinding.RecognizeBinding;
import com.misaren.recognition.image.ImageManager;
import com.misaren.recognition.http.HttpCallback;
import com.misaren.recognition.http.HttpClient;
import com.misaren.recognition.util.ActivityNavigator;
import com.misaren.recognition.util.DateUtils;
import com.misaren.recognition.util.FileUtils;
import com.misaren.recognition.util.MediaFileHelper;
import com.misaren.recognition.util.SnackbarUtils;
import com.misaren.recognition.ui.item.RecognizeItem;
import com.misaren.recognition.view.GridSpacingDecoration;
import com.orhanobut.logger.Logger;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 批量识别
 */

public class PatchProcessActivity extends BaseActivity<RecognizeBinding>
        implements View.OnClickListener, FlexibleAdapter.OnItemSubClickListener {

    /**
     * Built over itemList, so its positions match itemList's and mediaList's.
     */
    private FlexibleAdapter<AbstractFlexibleItem> adapter;
    /**
     * Items to recognize, index-aligned with itemList in batch mode; recognizeCurrent rewrites
     * each entry's originalPath to point at its local copy.
     */
    private List<MediaModel> mediaList = new ArrayList<>();
    /**
     * Holds one RecognizeItem per media in batch mode and stays empty in single mode, which makes
     * setItemStatus a no-op there.
     */
    private List<AbstractFlexibleItem> itemList = new ArrayList<>();
    private Socket socketClient = null;
    /**
     * Server paths from the upload of the current item only; cleared at the start of each
     * recognizeCurrent.
     */
    private List<String> filePaths = new ArrayList<>();
    private ObjectAnimator recognizingAnimator;
    /**
     * Results gathered during a batch, saved and passed on together once the run passes the last
     * item.
     */
    private List<ResultModel> resultList = new ArrayList<>();
    /**
     * True when exactly one media item was passed; set by updateToolbarTitle.
     */
    private boolean singleMode = false;
    /**
     * Index into mediaList and itemList of the item being recognized; every socket event is
     * attributed to it.
     */
    private int currentIndex = 0;
    /**
     * Stays true while a run is active, so onClick refuses a second start.
     */
    private boolean recognizing = false;
    /**
     * Measured height of the scan line image; the scan animation moves the image from minus this
     * value to plus this value.
     */
    private float previewHeight = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patch_process;
    }

    @Override
    protected void initView() {
        // Either a list under "datas" or a single item under "data" may be passed, and a single
        // item is wrapped into a list. updateToolbarTitle reads mediaList.size(), so one of the
        // two extras must be present.
        mediaList = (List<MediaModel>) getIntent().getSerializableExtra("datas");
        MediaModel media = (MediaModel) getIntent().getSerializableExtra("data");
        if (media != null && mediaList == null) {
            mediaList = new ArrayList<>();
            mediaList.add(media);
        }
        adapter = new FlexibleAdapter<>(itemList, this);
        // Three columns, matched by the spacing decoration below.
        binding.recyclerView.setLayoutManager(new
                SmoothScrollGridLayoutManager(this,
                3));
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(this, 3));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        binding.ivRecognize.setOnClickListener(this);
        // Keeps previewHeight in step with the scan image after every layout pass, since its
        // height is 0 before the first one.
        binding.ivSingleFrame.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener());
    }

    @Override
    protected void initData() {
        // Must run before loadMediaItems, which branches on the singleMode set here.
        updateToolbarTitle();
        connectSocket();
        loadMediaItems();
    }

    /**
     * IO.socket throws only on a malformed URL. The finally block then finds socketClient null and
     * returns, so no listeners are bound and nothing connects.
     */
    private void connectSocket() {
        try {
            socketClient = IO.socket(ApiUrls.serverUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } finally {
            if (socketClient == null) {
                return;
            }
            // Each server event maps to one handler; "analysisConnect" is routed to the
            // connection-error handler.
            socketClient.on("analysisINPROCESS", onInProcess);
            socketClient.on("analysisOk", onSuccess);
            socketClient.on("analysisTimeout", onTimeout);
            socketClient.on("analysisError", onFail);
            socketClient.on("analysisConnect", onConnectError);
            socketClient.connect();
        }
    }

    /**
     * Progress events are accepted and ignored.
     */
    private Emitter.Listener onInProcess = args -> {

    };

    /**
     * The Socket.IO client delivers events off the main thread, so all view work is posted to the
     * UI thread.
     */
    private Emitter.Listener onSuccess = args -> runOnUiThread(() -> {
        String content = args[0].toString();
        ResultModel result = new ResultModel();
        // Strips the array wrapper and one quote on each side. For example, ["abc"] loses two
        // leading characters to become abc"], then two trailing ones to become abc.
        if(content.startsWith("[")) {
            content = content.substring(2, content.length());
        }
        if(content.endsWith("]")){
            content = content.substring(0, content.length()-2);
        }
        result.setContent(content);
        // This is the path of the local copy, because recognizeCurrent has already replaced
        // originalPath.
        result.setFilePath(mediaList.get(currentIndex).getOriginalPath());
        ActivityNavigator navigator;
        if (singleMode) {
            recognizing = false;
            stopRecognizingAnimation();
            // A success whose text contains the overtime message is only shown, not saved. The
            // button works again because recognizing is already false.
            if (content.contains(getString(R.string.recognizing_overtime_callback))) {
                SnackbarUtils.show(binding.getRoot(), getString(R.string
                        .recognizing_overtime_callback));
                return;
            }
            // A single result is saved as one page and opened at once, whereas a batch is saved
            // only at the end.
            result.setCreateTime(DateUtils.elapsedSinceBase());
            result.setPages(1);
            ResultRepository.getInstance().save(activity, result);
            navigator = ActivityNavigator
                    .of(RecogResultActivity.class).putExtra("data", result);
        } else {
            // Status 3 marks the current grid item before the index moves on.
            setItemStatus(3);
            resultList.add(result);
            // The result is kept and the chain continues. Saving and navigation happen in
            // recognizeCurrent once the last item is past.
            moveToNextItem();
            return;
        }
        navigator.start(activity);

    });

    /**
     * The failed status is set only when there is a list of more than one item. The run advances,
     * and recognizeCurrent ends it once currentIndex passes the last item.
     */
    private Emitter.Listener onTimeout = args -> runOnUiThread(() -> {
        SnackbarUtils.show(binding.getRoot(), getString(R.string.recognizing_overtime));
        if (mediaList.size() > 1) {
            setItemStatus(-1);
        }
        moveToNextItem();
    });

    /**
     * Every failure path marks the item -1 and continues with the next, so one bad item does not
     * stop a batch. In single mode the move pushes currentIndex past the end, which ends the run
     * and resets the index to 0.
     */
    private Emitter.Listener onFail = args -> runOnUiThread(() -> {
        SnackbarUtils.show(binding.getRoot(), getString(R.string.recognizing_fail));
        setItemStatus(-1);
        moveToNextItem();
    });
    /**
     * Also called with no arguments from the upload callback and from sendFilePaths; args is not
     * read.
     */
    private Emitter.Listener onConnectError = args -> runOnUiThread(() -> {
        SnackbarUtils.show(binding.getRoot(),
                getString(R.string.recognizing_connect_error));
        setItemStatus(-1);
        moveToNextItem();
    });

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_recognize:
                // Blocks a second run while one is active, since both runs would advance the
                // shared currentIndex.
                if (recognizing) {
                    SnackbarUtils.show(binding.getRoot(),
                            getString(R.string.recognizing));
                    return;
                }
                // A batch needs a logged-in user. Single mode has an empty itemList and skips this
                // check.
                if (itemList.size() > 1 && !isLoggedIn()) {
                    ActivityNavigator.of(LoginActivity.class)
                            .start(this);
                    return;
                }
                // In batch mode progress shows as grid statuses; in single mode the scan animation
                // runs instead.
                if (itemList.size() > 1) {
                    refreshItemStatuses();
                } else {
                    startRecognizingAnimation();
                }
                recognizeCurrent();
                break;
        }
    }

    /**
     * Detaching the handlers keeps late socket events from reaching this finished screen's views.
     * The animator is cancelled because it repeats forever.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        socketClient.disconnect();
        socketClient.off("analysisINPROCESS", onInProcess);
        socketClient.off("analysisOk", onSuccess);
        socketClient.off("analysisTimeout", onTimeout);
        socketClient.off("analysisError", onFail);
        socketClient.off("analysisConnect", onConnectError);
        if (recognizingAnimator != null) {
            recognizingAnimator.cancel();
        }
    }

    /**
     * Removing the same position from the adapter, itemList and mediaList keeps the three aligned
     * for the index-based recognition loop. The item's original position is posted on EventBus for
     * subscribers.
     */
    @Override
    public boolean onItemSubClick(int position, View view) {
        RecognizeItem item = (RecognizeItem) adapter.getItem(position);
        if (view.getId() == R.id.iv_delete) {
            adapter.removeItem(position);
            itemList.remove(position);
            mediaList.remove(position);
            EventBus.getDefault().post(new IntWrapper(item.getMedia().getOriginalPos()));
        }
        return false;
    }

    private void updateToolbarTitle() {
        // Exactly one item selects single mode; zero or several select the batch grid.
        if (mediaList.size() == 1) {
            singleMode = true;
            binding.toolbar.getTitleTv().setVisibility(View.GONE);
        } else {
            singleMode = false;
            binding.toolbar.setTitle(getString(R.string.patch_process));
            binding.toolbar.getTitleTv().setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, a measured height of 300 moves the scan image from -300 to 300 every 2000 ms,
     * restarting at the top. While previewHeight is still 0, the image does not move.
     */
    private void startRecognizingAnimation() {
        binding.scanLayout.setVisibility(View.VISIBLE);
        recognizingAnimator = ObjectAnimator.ofFloat(binding
                .ivScan, "translationY", -previewHeight,
                previewHeight)
                .setDuration(2000);
        recognizingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        recognizingAnimator.setRepeatMode(ObjectAnimator.RESTART);
        recognizingAnimator.start();
    }

    /**
     * The translation is also reset, so the next start begins from rest.
     */
    private void stopRecognizingAnimation() {
        binding.scanLayout.setVisibility(View.GONE);
        if (recognizingAnimator != null) {
            recognizingAnimator.cancel();
        }
        binding.ivScan.setTranslationY(0);
    }

    /**
     * Attached to ivSingleFrame's observer but reads ivScan's height. It is never removed, so
     * every layout pass updates the value.
     */
    private class LayoutHeightListener implements ViewTreeObserver
            .OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            previewHeight = binding.ivScan.getHeight();
        }
    }

    /**
     * Out-of-range indices are ignored. This happens after the last item, and always in single
     * mode, where itemList is empty.
     */
    private void setItemStatus(int status) {
        if (currentIndex >= itemList.size()) {
            return;
        }
        ((RecognizeItem) itemList.get(currentIndex)).setStatus(status);
        adapter.notifyItemChanged(currentIndex);
    }

    /**
     * Items before currentIndex keep their final status. With four items and currentIndex 2, item
     * 2 gets 1, item 3 gets 2, and items 0 and 1 are untouched; at currentIndex 4 nothing changes.
     */
    private void refreshItemStatuses() {
        for (int i = 0; i < itemList.size(); i++) {
            RecognizeItem item =
                    (RecognizeItem) itemList.get(i);
            if (currentIndex == i) {
                item.setStatus(1);
                adapter.notifyItemChanged(currentIndex);
            }
            if (currentIndex < i) {
                item.setStatus(2);
                adapter.notifyItemChanged(i);
            }
        }

    }

    /**
     * This is the only way a run advances; recognizeCurrent then decides whether to process the
     * new index or end the run.
     */
    private void moveToNextItem() {
        currentIndex = currentIndex + 1;
        refreshItemStatuses();
        recognizeCurrent();
    }

    /**
     * The source is copied into the image dir under a UUID name followed by the media type.
     * originalPath is then pointed at the copy, so the saved result refers to the copy. filePaths
     * is cleared so each request carries only the current file. Past the last item the run ends:
     * the scan stops, a single photo can be tried again, and a batch's results are saved and shown.
     */
    private void recognizeCurrent() {
        // If every item in a batch failed, resultList is empty, so nothing is saved or opened.
        if (currentIndex >= mediaList.size()) {
            recognizing = false;
            stopRecognizingAnimation();
            if (singleMode) {
                currentIndex = 0;
            } else if (!resultList.isEmpty()) {
                // One shared timestamp groups the pages, and RecogResultActivity can reload a
                // batch by this createTime.
                long time = DateUtils.elapsedSinceBase();
                for (int i = 0; i < resultList.size(); i++) {
                    // Each page records the batch size; for example, three results each get pages
                    // 3.
                    resultList.get(i).setPages(resultList.size());
                    resultList.get(i).setCreateTime(time);
                }
                ResultRepository.getInstance().saveAll(activity, resultList);
                ActivityNavigator.of(RecogResultActivity.class)
                        .putExtra("datas", (Serializable) resultList).start(activity);
            }
            return;
        }
        recognizing = true;
        filePaths.clear();
        MediaModel media = mediaList.get(currentIndex);
        // The compressed image is copied under a fresh random name, so each run writes a new file.
        File picFile =
                MediaFileHelper.getInstance(activity)
                        .compressImage(media.getOriginalPath(), media
                                .getMediaType());
        // getMediaType() is appended as the file suffix.
        String fileName = UUID.randomUUID() + media.getMediaType();
        File localFile = new File(FileUtils.getImageDir() + fileName);
        FileUtils.copyFile(picFile.getPath(), localFile
                .getPath());
        media.setOriginalPath(FileUtils.getImageDir() + fileName);
        // The callback continues the chain: the JSON reply yields the server filePath, which is
        // then posted together with the socket id.
        HttpClient.upload(localFile, json -> {
            // A failed upload ends this item as a connection error does.
            if (json == null) {
                onConnectError.call();
                return;
            }
            UploadResultModel result = JSONObject
                    .toJavaObject(
                            JSON.parseObject(json),
                            UploadResultModel.class);
            filePaths.add(result.filePath);
            sendFilePaths();
        });
    }

    /**
     * Batch mode starts every item at status 0 and shows the grid. Single mode shows the first
     * picture with its scan frame, and the scan line moves only once startRecognizingAnimation
     * runs.
     */
    private void loadMediaItems() {
        itemList.clear();
        if (!singleMode) {
            for (int i = 0; i < mediaList.size(); i++) {
                RecognizeItem item =
                        new RecognizeItem(mediaList.get(i));
                item.setStatus(0);
                itemList.add(item);
            }
            adapter.updateDataSet(itemList);
            binding.ivSinglePic.setVisibility(View.GONE);
            binding.ivSingleFrame.setVisibility(View.GONE);
            stopRecognizingAnimation();
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            ImageManager.with(this)
                    .loadString(mediaList.get(0)
                            .getOriginalPath()).into(binding.ivSinglePic);
            binding.ivSinglePic.setVisibility(View.VISIBLE);
            binding.ivSingleFrame.setVisibility(View.VISIBLE);
            binding.scanLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * If the socket is not connected, nothing is sent after the upload and the item ends as a
     * connection error. The socket id is sent so the analysis events are pushed to this client.
     */
    private void sendFilePaths() {
        if (!socketClient.connected()) {
            onConnectError.call();
            return;
        }
        // The server's answer to this post is only logged; the recognition outcome arrives later
        // through the socket listeners.
        Map<String, Object> params = new HashMap<>();
        params.put("socketId", socketClient.id());
        params.put("filePaths", filePaths);
        HttpClient.newBuilder().url(ApiUrls.socketParsePath)
                .body(params).post(this, new HttpCallback(this) {
            @Override
            public void onFailure(int id, String msg) {
                Logger.d("process", PatchProcessActivity.this.getString(R.string.recognizing_fail));
            }

            @Override
            public void handleResult(String code, String body) {
                Logger.d("process", body);
            }

            @Override
            public void handleBytes(byte[] bytes) {
                runOnUiThread(() ->
                        Logger.d("process", new String(bytes)));
            }
        });
    }
}
