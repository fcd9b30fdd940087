/*
 * Drives DictionaryOnlineActivity against the server started by TestSupport and reads back what
 * the screen shows. The first test covers an empty search, lookups in both directions, speaking a
 * row, voice input and the store link. The second shows that the language pair stored before
 * launch picks the lookup direction and that flipping writes the new pair back. Lookups finish
 * asynchronously, so rowsAfter waits for a new adapter instead of idling once;
 * TestSupport.shownText renders each text view as a bracketed item followed by a space.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.DictionaryOnlineActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The online dictionary. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryOnlineTest {

    @Test
    public void looksUpBothWaysFlipsSpeaksAndListens() {
        TestSupport.startServer();
        DictionaryOnlineActivity screen = Robolectric.buildActivity(DictionaryOnlineActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.edtEnterWord);
        RecyclerView list = screen.findViewById(R.id.rvMainList);
        View search = screen.findViewById(R.id.ivSearch);

        // Searching with an empty field only shows a toast and starts no lookup.
        search.performClick();
        assertEquals(screen.getString(R.string.writing_text), ShadowToast.getTextOfLatestToast());

        field.setText("good");
        // The English word gives two rows: the word with its two Hindi meanings separated by a
        // comma, then a phrase containing it with one meaning.
        assertEquals("[good] [अच्छा,भला] [good morning] [सुप्रभात] ", rowsAfter(list, search::performClick));
        list.getChildAt(1).findViewById(R.id.ivSpeak).performClick();
        // The spoken text comes from the tapped row only: the English, then "ka matlab", then the
        // Hindi, then "Hota hai".
        assertEquals("good morning ka matlab सुप्रभात Hota hai", lastSpoken());

        screen.findViewById(R.id.ivFlipLanguage).performClick();
        // After the flip the labels swap: Hindi first, English second.
        assertEquals("[Hindi] [English] ", text(screen, R.id.tvFirstLng) + text(screen, R.id.tvSecondLngName));
        // Flipping hides the old results at once, before any new search.
        assertEquals(View.GONE, list.getVisibility());
        field.setText("पानी");
        // Same search path in reverse: a Hindi word gives its English meaning.
        assertEquals("[पानी] [water] ", rowsAfter(list, search::performClick));
        list.getChildAt(0).findViewById(R.id.ivSpeak).performClick();
        // The spoken order follows the flipped direction: the Hindi word first, then its English
        // meaning.
        assertEquals("पानी ka matlab water Hota hai", lastSpoken());

        screen.findViewById(R.id.ivMicroPhone).performClick();
        // The microphone starts the speech recognizer intent; its result is fed back by hand
        // below.
        Intent recognizer = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        // Two recognizer candidates, yet the single expected row shows that only the first
        // candidate is looked up.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("घर", "घड़ी")));
        assertEquals("[घर] [house] ", rowsAfter(list, () -> shadowOf(screen).receiveResult(recognizer, Activity.RESULT_OK, heard)));

        // no app can open the store link: the tap is only logged
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes an unresolvable start throw ActivityNotFoundException; the
        // tap returns normally and nothing is recorded as started.
        screen.findViewById(R.id.ivMoreApps).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void directionFollowsTheStoredPair() {
        TestSupport.startServer();
        // Stored before the screen is built, because the screen reads the pair when it starts.
        SharedPrefrencesData.SetLngl(Constants.ONLINE_LNGF, "Hindi");
        SharedPrefrencesData.SetLngl(Constants.ONLINE_LNGS, "English");
        DictionaryOnlineActivity screen = Robolectric.buildActivity(DictionaryOnlineActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.edtEnterWord);
        View empty = screen.findViewById(R.id.tvEmpty);
        // The first label follows the stored pair, not the English-first order seen in the first
        // test.
        assertEquals("[Hindi] ", text(screen, R.id.tvFirstLng));

        // Hindi to English: an English word matches nothing
        field.setText("water");
        // The keyboard Done action starts the lookup just as the search icon does.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // No result list appears, only the empty view; it shows after a server round trip, so the
        // test waits for it.
        TestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.ivFlipLanguage).performClick();
        // Flipping writes the new first language back to preferences.
        assertEquals("English", SharedPrefrencesData.getLng(Constants.ONLINE_LNGF));
        // The flip also hides the empty view left by the previous search.
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView list = screen.findViewById(R.id.rvMainList);
        // Now English to Hindi, so "water" finds its two Hindi meanings.
        assertEquals("[water] [पानी,जल] ", rowsAfter(list, () -> field.onEditorAction(EditorInfo.IME_ACTION_DONE)));
    }

    /** Runs action, waits for a new result list to be laid out; returns its texts (also for offline). */
    static String rowsAfter(RecyclerView list, Runnable action) {
        // Keeps the current adapter so the wait can tell a fresh result list from the old one;
        // this relies on each lookup setting a new adapter.
        RecyclerView.Adapter<?> before = list.getAdapter();
        action.run();
        // Needs both a replaced adapter and at least one laid-out row, so a lookup that finds
        // nothing never satisfies this wait.
        TestSupport.waitUntil(() -> list.getAdapter() != before && list.getChildCount() > 0);
        return TestSupport.shownText(list);
    }

    private static String text(Activity screen, int id) {
        return TestSupport.shownText(screen.findViewById(id));
    }

    private static String lastSpoken() {
        // Returns what the most recently created TextToSpeech instance last spoke.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }
}
