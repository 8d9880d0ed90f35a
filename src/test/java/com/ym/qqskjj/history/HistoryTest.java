/*
 * Drives the history screens with a native-graphics screen of 360x800dp. HistoryActivity lists
 * record types with the latest time of each, and a tap starts HistoryListActivity for that type. A
 * tapped record opens a dialog whose scan button starts CropActivity with the record's image.
 * recordIsRecognisedAgainWithoutNewHistory follows one saved general-text record through all three
 * screens, using RecognitionTest's helpers. It waits for CropActivity to start ResultActivity with
 * the recognised words, and checks that no second record was saved. Each screen is built from the
 * intent the previous one started, so the extras the app really sends are tested.
 */
package com.ym.qqskjj.history;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlabex.cms.GeneralTextResult;
import com.renlabex.cms.HistoryImgResult;
import com.renlabex.cms.utils.SettingPreference;
import com.ym.qqskjj.Await;
import com.ym.qqskjj.Constance;
import com.ym.qqskjj.R;
import com.ym.qqskjj.StandIns;
import com.ym.qqskjj.home.CropActivity;
import com.ym.qqskjj.home.RecognitionTest;
import com.ym.qqskjj.home.ResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** History by type, a type's records, and a record recognised again at once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class HistoryTest {

    @BeforeClass
    public static void servers() throws IOException {
        StandIns.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds the list screen for one type through its full lifecycle.
     */
    private static HistoryListActivity records(String type) {
        return Robolectric.buildActivity(HistoryListActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /** Taps the first record and the scan dialog's button: the intent for CropActivity. */
    private static Intent rescan(HistoryListActivity records) {
        ((RecyclerView) records.findViewById(R.id.history_result_list)).getChildAt(0).performClick();
        // The dialog is the latest one the record tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.scan_button).performClick();
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // read only once.
        return shadowOf(records).getNextStartedActivity();
    }

    @Test
    public void recordIsRecognisedAgainWithoutNewHistory() throws Exception {
        RecognitionTest.tokens();
        // The saved image carries the text "Hello World", which recognition is expected to return.
        File image = RecognitionTest.image("picstore/1.jpg", "Hello World");
        SettingPreference.addHistoryList(Constance.TYPE_GENERAL,
                new HistoryImgResult(image.getPath(), "1.jpg", "2024-05-01 10:00:00", Constance.TYPE_GENERAL));

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView types = history.findViewById(R.id.history_recycleview);
        // Seven type rows; index 5 is the general-text row showing the saved record's time.
        assertEquals(7, types.getAdapter().getItemCount());
        View general = types.getChildAt(5);
        assertEquals("拍照取字", text(general, R.id.tv_title));
        assertEquals("2024-05-01 10:00:00", text(general, R.id.tv_time));
        assertEquals(View.GONE, types.getChildAt(0).findViewById(R.id.tv_time).getVisibility());
        general.performClick();
        Intent toList = shadowOf(history).getNextStartedActivity();
        assertEquals(HistoryListActivity.class.getName(), toList.getComponent().getClassName());

        // Built from the intent the type tap produced, so the list sees the type extra the app
        // sends.
        HistoryListActivity records = Robolectric.buildActivity(HistoryListActivity.class, toList).setup().get();
        View record = ((RecyclerView) records.findViewById(R.id.history_result_list)).getChildAt(0);
        assertEquals("1.jpg", text(record, R.id.tv_title));
        assertEquals(View.GONE, records.findViewById(R.id.iv_empty).getVisibility());

        Intent toCrop = rescan(records);
        // The rescan intent carries "1" in isStart and the record's image path.
        assertEquals("1", toCrop.getStringExtra("isStart"));
        assertEquals(image.getPath(), toCrop.getStringExtra("imagePath"));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, toCrop).setup().get();
        assertFalse(crop.findViewById(R.id.iv_sure).isEnabled());   // recognising already
        // Recognition answers off the main thread, so the test polls until CropActivity has
        // started its next screen.
        Await.until(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent toResult = shadowOf(crop).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("Hello World", ((GeneralTextResult) toResult.getSerializableExtra("result")).getWords_result().get(0).getWords());
        assertEquals(image.getPath(), toResult.getStringExtra("image"));
        // Still one record: recognising a record again adds no history.
        assertEquals(1, SettingPreference.getHistoryList(Constance.TYPE_GENERAL).size());
    }

    @Test
    public void typeWithoutRecordsShowsTheEmptyImage() {
        HistoryListActivity records = records(Constance.TYPE_BANKCARD);
        assertEquals(View.VISIBLE, records.findViewById(R.id.iv_empty).getVisibility());
        // With no records the empty image shows and the list is hidden.
        assertEquals(View.GONE, records.findViewById(R.id.history_result_list).getVisibility());
    }

    @Test
    public void idCardRecordIsScannedOnItsSide() {
        HistoryImgResult back = new HistoryImgResult("/x/2.jpg", "2.jpg", "2024-05-01 10:00:00", Constance.TYPE_ID_CARD);
        // A record whose other field is "back" is expected to rescan with idcard_page 1; the -1
        // default would show the extra missing.
        back.setOther("back");
        SettingPreference.addHistoryList(Constance.TYPE_ID_CARD, back);
        assertEquals(1, rescan(records(Constance.TYPE_ID_CARD)).getIntExtra("idcard_page", -1));
    }
}
