/*
 * Drives the photo flow end to end under Robolectric, with a FileProvider subclass registered
 * under the authority "media" serving as the gallery source and returning rows each test adds.
 * Each test writes image files under the cache dir, records their paths and dates in Gallery.rows,
 * then opens the real activities or calls MediaUtils directly and checks what they show. The first
 * test follows selection, preview, deletion and recognition of a batch; the second checks the
 * empty-selection hint, selection toggling and the login gate; the third checks which files
 * MediaUtils.loadImages keeps.
 */
package com.misaren.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misaren.recognition.data.model.LoginUserInfoModel;
import com.misaren.recognition.data.model.MediaModel;
import com.misaren.recognition.data.model.ResultModel;
import com.misaren.recognition.data.repository.UserRepository;
import com.misaren.recognition.ui.activity.AllPhotoActivity;
import com.misaren.recognition.ui.activity.LoginActivity;
import com.misaren.recognition.ui.activity.PatchProcessActivity;
import com.misaren.recognition.ui.activity.PreviewActivity;
import com.misaren.recognition.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: pick photos, preview them, recognize a batch. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobTest {
    /**
     * The host's gallery: one row per image the test wrote (path, date modified in seconds); the
     * provider's other members are FileProvider's plain ones.
     */
    public static class Gallery extends FileProvider {
        /**
         * Static because Robolectric creates the provider itself; setUp clears it so rows never
         * carry over between tests.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // RowBuilder.add skips columns that are not in the projection, so callers get only the
            // columns they asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                File file = new File((String) row[0]);
                MatrixCursor.RowBuilder builder = cursor.newRow();
                builder.add(MediaStore.Images.Media.DATA, row[0]);
                builder.add(MediaStore.Images.Media.DATE_MODIFIED, row[1]);
                // File.length() is 0 for a missing file, which is how the gone.jpg row reports no
                // size.
                builder.add(MediaStore.Images.Media.SIZE, file.length());
                // Every row claims 1200 by 800, whatever the real image.
                builder.add(MediaStore.Images.Media.WIDTH, 1200);
                builder.add(MediaStore.Images.Media.HEIGHT, 800);
            }
            return cursor;
        }
    }

    private File dir;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        // Rows are cleared before the provider is registered, and the storage permissions are
        // granted before any activity is built.
        Gallery.rows.clear();
        Robolectric.setupContentProvider(Gallery.class, "media");
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery");
        TestSupport.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void addPhoto(String name, String words, long date) throws Exception {
        // The file comes from TestSupport.photo for the given words; only its path and the date in
        // seconds go into the row.
        Gallery.rows.add(new Object[]{TestSupport.photo(new File(dir, name), words).getPath(), date});
    }

    private AllPhotoActivity openGallery(int expected) throws Exception {
        AllPhotoActivity gallery = Robolectric.buildActivity(AllPhotoActivity.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recycler_view);
        // Returns only after waitFor sees exactly expected items in the grid, so later getChildAt
        // calls find them.
        TestSupport.waitFor("the gallery grid", () -> grid.getChildCount() == expected);
        return gallery;
    }

    private static RecyclerView grid(android.app.Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void pickedPhotosArePreviewedAndRecognizedAsOneBatchWithoutTheDeletedOrFailedOne() throws Exception {
        // The dates in seconds put the grid in newest-first order: newer.jpg, deleted.jpg,
        // older.jpg, blank.jpg at positions 0 to 3; blank.jpg has no words and is the one expected
        // to fail.
        addPhoto("blank.jpg", "", 1_500_000_000L);
        addPhoto("older.jpg", "FIRST PAGE", 1_600_000_000L);
        addPhoto("deleted.jpg", "MAPLE HARBOR", 1_650_000_000L);
        addPhoto("newer.jpg", "SECOND PAGE", 1_700_000_000L);
        AllPhotoActivity gallery = openGallery(4);
        for (int i = 0; i < 4; i++) {
            grid(gallery).getChildAt(i).performClick();
        }
        assertEquals("4", ((TextView) gallery.findViewById(R.id.tv_number)).getText().toString());

        // The bar's own preview button, not the toolbar's.
        ((android.view.View) gallery.findViewById(R.id.tv_number).getParent()).findViewById(R.id.tv_preview).performClick();
        Intent preview = shadowOf(gallery).getNextStartedActivity();
        List<MediaModel> picked = (List<MediaModel>) preview.getSerializableExtra("datas");
        // The preview receives the picked list through the "datas" extra, newest photo first.
        assertTrue(picked.get(0).getOriginalPath().endsWith("newer.jpg"));
        PreviewActivity pager = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        // The pager's counter reads position over total: 1/4 at start, 2/4 after moving to page 1.
        assertTrue(TestSupport.texts(pager).contains("1/4"));
        ((ViewPager) pager.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(TestSupport.texts(pager).contains("2/4"));

        gallery.findViewById(R.id.tv_complete).performClick();
        Intent complete = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PatchProcessActivity.class.getName(), complete.getComponent().getClassName());
        LoginUserInfoModel user = new LoginUserInfoModel();
        user.set_key("10001");
        user.toUserModel();
        // Saving a login before PatchProcessActivity is built keeps recognition from being sent to
        // the login screen, the case the second test checks.
        UserRepository.getInstance().saveLogin(gallery, user, UserRepository.LOGIN_TYPE_CODE);
        PatchProcessActivity process = Robolectric.buildActivity(PatchProcessActivity.class, complete).setup().get();
        // Position 1 is deleted.jpg; removing it leaves 3 items and reaches back to the still-open
        // gallery, whose counter drops to 3 and whose tick on that photo disappears.
        grid(process).getChildAt(1).findViewById(R.id.iv_delete).performClick();
        assertEquals(3, grid(process).getChildCount());
        assertEquals("3", ((TextView) gallery.findViewById(R.id.tv_number)).getText().toString());
        assertFalse(grid(gallery).getChildAt(1).findViewById(R.id.iv_selected).isShown());
        Intent shown = PhotoJobTest.waitForStart(PhotoJobTest.recognize(process));
        List<ResultModel> pages = (List<ResultModel>) shown.getSerializableExtra("datas");
        // Of the three remaining photos blank.jpg fails, leaving two pages, newest first: SECOND
        // then FIRST. They share one create time and the second reports getPages() of 2, so they
        // form one batch.
        assertEquals(2, pages.size());
        assertFalse(pages.stream().anyMatch(p -> p.getContent().toUpperCase().contains("MAPLE")));
        assertTrue(pages.get(0).getContent().toUpperCase().contains("SECOND"));
        assertTrue(pages.get(1).getContent().toUpperCase().contains("FIRST"));
        assertEquals(2, pages.get(1).getPages());
        assertEquals(pages.get(0).getCreateTime(), pages.get(1).getCreateTime());
        // Two list items show the completed label and at least one shows the failed label.
        assertEquals(2, TestSupport.texts(process).stream().filter("识别完成"::equals).count());
        assertTrue(TestSupport.texts(process).contains("识别失败"));
    }

    @Test
    public void emptySelectionHintsAndABatchNeedsALogin() throws Exception {
        addPhoto("one.jpg", "ONE", 1_600_000_000L);
        addPhoto("two.jpg", "TWO", 1_600_000_100L);
        AllPhotoActivity gallery = openGallery(2);
        // Completing with nothing selected shows the empty-selection hint and starts no activity.
        gallery.findViewById(R.id.tv_complete).performClick();
        assertTrue(TestSupport.shows(gallery, R.string.empty_select_photo));
        assertEquals(null, shadowOf(gallery).getNextStartedActivity());

        grid(gallery).getChildAt(0).performClick();
        grid(gallery).getChildAt(1).performClick();
        // A second click on the same photo deselects it, so the counter reads 1; the next click
        // selects it again, giving two photos.
        grid(gallery).getChildAt(1).performClick();
        assertEquals("1", ((TextView) gallery.findViewById(R.id.tv_number)).getText().toString());
        grid(gallery).getChildAt(1).performClick();
        gallery.findViewById(R.id.tv_complete).performClick();
        PatchProcessActivity process = Robolectric.buildActivity(PatchProcessActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        // No login is saved in this test, so recognize opens LoginActivity instead of recognizing.
        process.findViewById(R.id.iv_recognize).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(process).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGalleryLeavesOutSmallMissingAndGifFilesKeepsUnsuffixedOnesAndReadsSecondsAsMillis() throws Exception {
        addPhoto("kept.jpg", "KEPT", 1_600_000_000L);
        addPhoto("anim.gif", "GIF", 1_600_000_000L);
        // Five rows in all: kept.jpg and the suffix-less scan are kept, while anim.gif, the row
        // whose file was never written and the 1000-byte small.jpg are dropped.
        addPhoto("scan", "NO SUFFIX", 1_600_000_000L);
        Gallery.rows.add(new Object[]{new File(dir, "gone.jpg").getPath(), 1_600_000_000L});
        File small = new File(dir, "small.jpg");
        java.nio.file.Files.write(small.toPath(), new byte[1000]);
        Gallery.rows.add(new Object[]{small.getPath(), 1_600_000_000L});
        List<MediaModel> images = MediaUtils.loadImages(RuntimeEnvironment.getApplication(), 1, 200);
        assertEquals(2, images.size());
        assertTrue(images.get(0).getOriginalPath().endsWith("kept.jpg"));
        // The media type is the suffix with its dot, and an empty string when the name has none.
        assertEquals(".jpg", images.get(0).getMediaType());
        assertEquals("", images.get(1).getMediaType());
        // DATE_MODIFIED arrives in seconds and comes back multiplied by 1000: 1_600_000_000
        // becomes 1_600_000_000_000 ms.
        assertEquals(1_600_000_000_000L, images.get(0).getCreateDate());
    }
}
