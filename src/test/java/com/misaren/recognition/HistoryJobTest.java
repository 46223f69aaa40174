/*
 * Checks the history tab and the result screen with Robolectric. Each test resets state, saves
 * results through ResultRepository, and only then builds MainActivity, so the list loads those
 * rows when it is created. openHistory switches to the history tab and idles the main looper so
 * the fragment's list exists before it is read. A row opens RecogResultActivity, which pages
 * through a batch with the toolbar, copies the shown page and hides or shows the text panel.
 */
package com.misaren.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.misaren.recognition.data.model.ResultModel;
import com.misaren.recognition.data.repository.ResultRepository;
import com.misaren.recognition.ui.activity.MainActivity;
import com.misaren.recognition.ui.activity.RecogResultActivity;
import com.misaren.recognition.ui.custom.CustomToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: history and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    @Before
    public void setUp() throws Exception {
        // Reset runs before every test, so results saved by one test never appear in another
        // test's history.
        TestSupport.reset();
    }

    /**
     * Stores one result with the given text, page count and creation time. Results that share a
     * creation time and have more than one page are expected to form a single batch row, as the
     * first test asserts.
     */
    private static void save(String content, int pages, long createTime) {
        ResultModel result = new ResultModel();
        result.setContent(content);
        result.setPages(pages);
        result.setCreateTime(createTime);
        // The application context is used because no activity exists yet; the rows must be stored
        // before MainActivity is built.
        ResultRepository.getInstance().save(RuntimeEnvironment.getApplication(), result);
    }

    /**
     * Clicks the second tab (index 1) and returns the history fragment's RecyclerView.
     */
    private static RecyclerView openHistory(MainActivity main) {
        ((CommonTabLayout) main.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        // Idling lets the tab switch and the fragment's layout finish; without it the fragment
        // view or its rows may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getFragmentManager().findFragmentById(R.id.fm_history).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void rowsOpenTheirResultsWhichPageCopyAndHideTheText() {
        // These three saves give two rows: the single page at time 1000, and the two pages sharing
        // time 2000. The newest comes first, so row 0 is the batch and row 1 is the single page.
        save("single page text", 1, 1000);
        save("batch page one", 2, 2000);
        // The stored text holds a backslash-n sequence, and the result screen is expected to show
        // a space in its place ("batch page two second line").
        save("batch page two\\nsecond line", 2, 2000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openHistory(main);
        // A batch is one row, newest first.
        assertEquals(2, list.getChildCount());
        // The batch row's count label is the pages string formatted with 2.
        assertEquals(main.getString(R.string.pages, 2),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());

        list.getChildAt(1).performClick();
        // The single row passes the whole ResultModel under "data". The batch row instead passes
        // only its createTime, which the result screen uses to load its pages.
        Intent single = shadowOf(main).getNextStartedActivity();
        assertEquals("single page text", ((ResultModel) single.getSerializableExtra("data")).getContent());
        list.getChildAt(0).performClick();
        Intent batch = shadowOf(main).getNextStartedActivity();
        assertEquals(2000, batch.getLongExtra("createTime", 0));

        // The result screen starts on page 1 of 2, with only the next control visible.
        RecogResultActivity result = Robolectric.buildActivity(RecogResultActivity.class, batch).setup().get();
        CustomToolbar toolbar = result.findViewById(R.id.toolbar);
        TextView content = result.findViewById(R.id.content_text);
        assertEquals(result.getString(R.string.recognition_pages, 1, 2), toolbar.getTitleTv().getText().toString());
        assertEquals("batch page one", content.getText().toString());
        assertEquals(View.VISIBLE, toolbar.getRightTv().getVisibility());
        assertEquals(View.GONE, toolbar.getPreviewTv().getVisibility());
        // Next moves to page 2 of 2, which hides next and shows previous. Previous then returns to
        // page 1 and hides itself again.
        toolbar.getRightTv().performClick();
        assertEquals(result.getString(R.string.recognition_pages, 2, 2), toolbar.getTitleTv().getText().toString());
        assertEquals("batch page two second line", content.getText().toString());
        assertEquals(View.GONE, toolbar.getRightTv().getVisibility());
        assertEquals(View.VISIBLE, toolbar.getPreviewTv().getVisibility());
        toolbar.getPreviewTv().performClick();
        assertEquals("batch page one", content.getText().toString());
        assertEquals(View.GONE, toolbar.getPreviewTv().getVisibility());

        // Copy puts the page currently shown (page 1 here) on the clipboard and shows a hint.
        result.findViewById(R.id.copy_clayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("batch page one", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(TestSupport.shows(result, R.string.copy_to_clipboard));

        View panel = result.findViewById(R.id.custom_scroll_view);
        // The proof toggle hides the text panel and leaves its icon unselected; a second click
        // shows the panel again.
        result.findViewById(R.id.proof_clayout).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(result.findViewById(R.id.iv_proof).isSelected());
        result.findViewById(R.id.proof_clayout).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void anEmptyHistoryShowsTheHint() {
        // Nothing is saved after the reset, so the list has no rows and the empty-history hint is
        // shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openHistory(main);
        assertEquals(0, list.getChildCount());
        assertTrue(TestSupport.shows(main, R.string.history_empty));
    }
}
