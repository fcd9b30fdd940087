/*
 * Tests the translate history screen on rows written straight into SaveDBHelper's table. save
 * inserts a pair of texts before the screen opens, and stored reads the table back through
 * getAllData. Each test therefore checks both what the screen shows and what remains stored.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.TranslateHistoryActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SaveDBHelper;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.TranslateSaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The translate history lists the saved translations, deletes one, deletes all. */
@RunWith(RobolectricTestRunner.class)
public class TranslateHistoryTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own helper on the application
     * context.
     */
    private final SaveDBHelper db = new SaveDBHelper(RuntimeEnvironment.getApplication());

    @Test
    public void listsSavedTranslationsAndDeletesExactlyTheTappedRow() {
        // Two rows share the first text 'hello', so deleting the tapped row must not also remove
        // the other one with the same word.
        save("hello", "नमस्ते");
        save("hello", "हैलो");
        save("water", "पानी");
        Activity history = Robolectric.buildActivity(TranslateHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rvList);
        // Rows appear in insertion order, each showing the first text and then the second.
        assertEquals("[hello] [नमस्ते] [hello] [हैलो] [water] [पानी] ", TestSupport.shownText(list));

        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        // The count falls to 2 only once the list has rebound after the delete.
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("[hello] [हैलो] [water] [पानी] ", TestSupport.shownText(list));
        assertEquals("hello हैलो, water पानी", stored());
    }

    @Test
    public void deleteAllAsksFirstThenEmptiesListAndDatabase() {
        save("book", "किताब");
        save("sun", "सूरज");
        Activity history = Robolectric.buildActivity(TranslateHistoryActivity.class).setup().get();
        history.findViewById(R.id.ivDeleteAll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs what the dialog button posts before the table is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("book किताब, sun सूरज", stored());

        history.findViewById(R.id.ivDeleteAll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", stored());
        assertEquals(View.GONE, history.findViewById(R.id.rvList).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvEmpty).getVisibility());

        Activity reopened = Robolectric.buildActivity(TranslateHistoryActivity.class).setup().get();
        // A fresh screen over an empty table starts in the empty state and hides the delete-all
        // icon.
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.ivDeleteAll).getVisibility());
    }

    private void save(String first, String second) {
        ContentValues row = new ContentValues();
        row.put(SaveDBHelper.COLUMN_FIRSTLNG, first);
        row.put(SaveDBHelper.COLUMN_SECONDLNG, second);
        db.getWritableDatabase().insert(SaveDBHelper.TABLETRANSLATE, null, row);
    }

    private String stored() {
        StringBuilder rows = new StringBuilder();
        for (TranslateSaveData row : db.getAllData()) {
            // Rows join as 'first second' separated by ', ', for example 'book किताब, sun सूरज',
            // and an empty table gives an empty string.
            rows.append(rows.length() > 0 ? ", " : "").append(row.getFirstLng()).append(' ').append(row.getSecondLng());
        }
        return rows.toString();
    }
}
