/*
 * Drives the lesson screens from the day list down to chapter text, and the vocabulary categories
 * down to their spoken words, using content served by TestSupport.startServer. Each step waits for
 * a RecyclerView adapter to be attached, clicks a row's llMain, then builds the next activity from
 * the intent the previous screen started, so every screen gets exactly the extras its parent sent.
 * Chapter visits are stored through DBManager and read back per day. The done or pending marks are
 * checked after pause and resume. The static account type in Constants is set first in every test,
 * because the screens read it when they are built.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.*;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.lessondb.DBManager;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.lessondb.LessonDataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import static com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.TestSupport.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.LearningTest.row;

/** Day-wise lessons, their chapters and chapter text; vocabulary. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    @Test
    public void dayWiseLessonsToChapterText() {
        Constants.atl_int_slc_lsn_AccountType = 0; // no ad: ad callbacks answer at once
        // The server must be running before the activity is built, since the list content comes
        // from it and arrives only after setup returns.
        TestSupport.startServer();
        LessonDayWiseActivity days = Robolectric.buildActivity(LessonDayWiseActivity.class).setup().get();
        RecyclerView dayList = days.findViewById(R.id.rvList);
        // The adapter is set only once the days have loaded, so reading rows before this wait
        // would find none.
        TestSupport.waitUntil(() -> dayList.getAdapter() != null);
        // Row 1 is the second day. shownText puts each visible text in brackets followed by a
        // space.
        assertEquals("[Learn Lesson - Day 2: Numbers] ", shownText(row(dayList, 1)));
        row(dayList, 1).findViewById(R.id.llMain).performClick();
        // getNextStartedActivity takes the intent the click started, and building from it hands
        // the chapter screen the chosen day, which is why its title reads Day 2.
        Activity chapters = Robolectric.buildActivity(LessonDayWiseChapterActivity.class, shadowOf(days).getNextStartedActivity()).setup().get();
        RecyclerView chapterList = chapters.findViewById(R.id.rvList);
        TestSupport.waitUntil(() -> chapterList.getAdapter() != null);
        assertEquals("[Day 2: Numbers] ", shownText(chapters.findViewById(R.id.tvTitle)));
        assertEquals("[Learn Chapter - 02] ", shownText(row(chapterList, 1)));
        row(chapterList, 1).findViewById(R.id.llMain).performClick();
        Activity detail = Robolectric.buildActivity(LessonChapterDetailActivity.class, shadowOf(chapters).getNextStartedActivity()).setup().get();
        TextView text = detail.findViewById(R.id.tvDescription);
        // Chapter row 1 opens the second chapter: a heading line, then the words with their
        // meanings.
        assertEquals("Four to six\nfour - चार, five - पाँच, six - छह", text.getText().toString().trim());
        detail.findViewById(R.id.ivNext).performClick();
        // The day has three chapters. From the second, the first Next shows the third and the
        // second finds nothing, so it toasts and leaves the third chapter's text in place.
        detail.findViewById(R.id.ivNext).performClick(); // past the last chapter
        assertEquals("No more lessons.", ShadowToast.getTextOfLatestToast());
        assertTrue(text.getText().toString().startsWith("Seven to ten"));
        // Two Previous taps go from the third chapter back to the first without a toast, so the
        // toast count stays at 1.
        detail.findViewById(R.id.ivPrevious).performClick();
        detail.findViewById(R.id.ivPrevious).performClick();
        assertTrue(text.getText().toString().startsWith("One to three"));
        assertEquals(1, ShadowToast.shownToastCount());

        // no app can open the developer link: the tap is only logged
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        days.findViewById(R.id.ivMoreApps).performClick();
        assertNull(shadowOf(days).getNextStartedActivity());
    }

    /** Each chapter shown is recorded once; a chapter is marked when recorded, a day when all its chapters are. */
    @Test
    public void lessonVisitsRecordedOnceAndMarked() {
        Constants.atl_int_slc_lsn_AccountType = 0;
        TestSupport.startServer();
        // The controller is kept rather than just the activity, so pause().resume() can later
        // rerun the screen's refresh of its marks.
        ActivityController<LessonDayWiseActivity> days = Robolectric.buildActivity(LessonDayWiseActivity.class).setup();
        RecyclerView dayList = days.get().findViewById(R.id.rvList);
        TestSupport.waitUntil(() -> dayList.getAdapter() != null);
        // Before any visit, day 2 shows the pending icon.
        assertEquals(R.drawable.ic_right, icon(row(dayList, 1)));
        row(dayList, 1).findViewById(R.id.llMain).performClick();
        ActivityController<LessonDayWiseChapterActivity> chapters =
                Robolectric.buildActivity(LessonDayWiseChapterActivity.class, shadowOf(days.get()).getNextStartedActivity()).setup();
        RecyclerView chapterList = chapters.get().findViewById(R.id.rvList);
        TestSupport.waitUntil(() -> chapterList.getAdapter() != null);
        row(chapterList, 0).findViewById(R.id.llMain).performClick();
        // The first chapter's intent is kept so the same chapter can be opened again below.
        Intent first = shadowOf(chapters.get()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(LessonChapterDetailActivity.class, first).setup().get();
        // Next records chapter 2. Previous returns to chapter 1, which is already recorded.
        detail.findViewById(R.id.ivNext).performClick();
        detail.findViewById(R.id.ivPrevious).performClick();
        // Opening chapter 1 a third time adds no record.
        Robolectric.buildActivity(LessonChapterDetailActivity.class, first).setup();
        // Two records for day 2, one for each chapter, although chapter 1 was shown three times.
        assertEquals(2, new DBManager(detail).getAllData(2).size());

        // Resuming rereads the records: chapters 1 and 2 are done and chapter 3 is still pending.
        chapters.pause().resume();
        assertEquals(R.drawable.ic_done, icon(row(chapterList, 0)));
        assertEquals(R.drawable.ic_done, icon(row(chapterList, 1)));
        assertEquals(R.drawable.ic_right, icon(row(chapterList, 2)));
        days.pause().resume();
        // The day stays pending while one of its three chapters has no record.
        assertEquals(R.drawable.ic_right, icon(row(dayList, 1)));

        // The detail screen is still on chapter 1, so two Next taps reach chapter 3 and record it,
        // making three.
        detail.findViewById(R.id.ivNext).performClick();
        detail.findViewById(R.id.ivNext).performClick();
        assertEquals(3, new DBManager(detail).getAllData(2).size());
        days.pause().resume();
        // All three chapters are recorded, so day 2 is done. Day 1 has no records and stays
        // pending.
        assertEquals(R.drawable.ic_done, icon(row(dayList, 1)));
        assertEquals(R.drawable.ic_right, icon(row(dayList, 0)));

        // a raised schema version rebuilds the visits table empty
        LessonDataBaseHelper helper = new LessonDataBaseHelper(detail);
        // The helper's writable database is the one DBManager reads, so the count below sees the
        // rebuilt table.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertEquals(0, new DBManager(detail).getAllData(2).size());
    }

    @Test
    public void vocabularyCategoryWordsSpokenOnTap() {
        Constants.atl_int_slc_lsn_AccountType = 0;
        TestSupport.startServer();
        Activity vocabulary = Robolectric.buildActivity(LessonVocabularyActivity.class).setup().get();
        RecyclerView categories = vocabulary.findViewById(R.id.rvList);
        TestSupport.waitUntil(() -> categories.getAdapter() != null);
        // Category rows show the English name and then its Hindi name.
        assertEquals("[Fruits] [फल] ", shownText(row(categories, 0)));
        // Row 1 is the Colours category, and its intent carries the title to the word screen.
        row(categories, 1).findViewById(R.id.llMain).performClick();
        Activity words = Robolectric.buildActivity(LessonVocabularyDetailsActivity.class, shadowOf(vocabulary).getNextStartedActivity()).setup().get();
        assertEquals("[Colours] ", shownText(words.findViewById(R.id.tvTitle)));
        RecyclerView list = words.findViewById(R.id.rvList);
        // Word rows are already bound once setup returns, with no wait; row 2 is blue.
        assertEquals("[blue] [नीला] ", shownText(row(list, 2)));
        row(list, 1).findViewById(R.id.ivSpeaker).performClick();
        // The speaker speaks a sentence built from the English word and its Hindi meaning, and
        // ShadowTextToSpeech keeps the last instance and its last spoken text.
        assertEquals("green ka matalab hota hai हरा", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    /** The resource id of the row's ivNext icon. */
    private static int icon(View row) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so ic_done and
        // ic_right are compared by id, not by image.
        return shadowOf(((ImageView) row.findViewById(R.id.ivNext)).getDrawable()).getCreatedFromResId();
    }
}
