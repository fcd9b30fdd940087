/*
 * Exercises the learning screens against the server started by TestSupport: conversations and the
 * chat practice that scores spoken answers, the words & sentences tabs with saving and detail
 * screens, and the paged history. Setting the account type fields in Constants to 0 makes ad
 * callbacks answer at once, so screen changes that wait on an ad happen inside the test. A screen
 * started by another is rebuilt from the intent the first one recorded as started, because
 * Robolectric does not launch it. The helpers say and row feed in a speech result and bring a list
 * row into view.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.*;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.ViewPagerAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SaveDBHelperWord;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment.HistorySentenceFragment;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment.HistoryWordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.TestSupport.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Conversations and chat practice; words and sentences, saved items and history. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    @Test
    public void conversationOpensChatPractice() {
        Constants.atl_int_slc_lrn_AccountType = 0; // no ad: ad callbacks answer at once
        TestSupport.startServer();
        LearningConversationActivity list = Robolectric.buildActivity(LearningConversationActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvList);
        // The list is filled when the server reply arrives, so the test waits for an adapter
        // before reading rows.
        TestSupport.waitUntil(() -> rv.getAdapter() != null);
        // Row 0 shows the conversation's title and its level.
        assertEquals("[Meeting a friend] [Beginner] ", shownText(row(rv, 0)));
        // Tapping row 1 opens a dialog that names that conversation's partner, Shopkeeper, before
        // any chat starts.
        row(rv, 1).findViewById(R.id.llMain).performClick();
        Dialog play = ShadowDialog.getLatestDialog();
        assertEquals("[Start a conversation with Shopkeeper and practise speaking.] [Cancel] [Play] ", shownText(play.getWindow().getDecorView()));
        play.findViewById(R.id.tvPlay).performClick();
        // The chat screen is built from the intent the list recorded as started; its extras carry
        // the chosen conversation's lines.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView prompt = chat.findViewById(R.id.tvEnglish);
        // The prompt is the user's first English line.
        assertEquals("I want a book.", prompt.getText().toString());

        // The spoken text lacks the full stop yet scores 100%, because punctuation is ignored in
        // the match.
        Dialog result = say(chat, "I want a book");
        assertEquals("[100% Speech Match] [Try again] [Next] ", shownText(result.getWindow().getDecorView()));
        // Next moves on: the user's line and the partner's reply join the chat list, and the
        // prompt advances to the user's second line.
        result.findViewById(R.id.tvPlay).performClick();
        assertEquals("Here is the money.", prompt.getText().toString());
        // One chat row holds the user's line and its Hindi, then the partner's name, reply and
        // Hindi.
        assertEquals("[I want a book.] [मुझे एक किताब चाहिए।] [Shopkeeper] [It is fifty rupees.] [यह पचास रुपये की है।] ",
                shownText(row(chat.findViewById(R.id.rvChat), 0)));
        // After Next, the partner's reply is spoken in Hindi.
        assertEquals("यह पचास रुपये की है।", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    /** The match percentage (edit distance, punctuation and case ignored, rounded down) and the end of a conversation. */
    @Test
    public void chatMatchPercentageAndEnd() {
        Constants.atl_int_slc_lrn_AccountType = 0;
        // Builds the intent by hand with the five extras the chat reads: both speakers' English
        // and Hindi lines and the partner's name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("myeng", list("Hello! How are you?", "I am fine too."))
                .putExtra("myhindi", list("नमस्ते!", "मैं भी।")).putExtra("frndeng", list("Fine.", "Good."))
                .putExtra("frndhindi", list("ठीक।", "अच्छा।")).putExtra("chatwith", "Rahul");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TextView prompt = chat.findViewById(R.id.tvEnglish);
        RecyclerView rv = chat.findViewById(R.id.rvChat);
        // Worked example: the expected values fit a comparison with spaces dropped as well,
        // "hellohowareu" against "hellohowareyou"; 2 edits in 14 characters leave 85.7%, rounded
        // down to 85.
        Dialog wrong = say(chat, "hello how are u");
        assertEquals("[85% Speech Match] [Try again] [Next] ", shownText(wrong.getWindow().getDecorView()));
        // Try again keeps the same prompt and adds nothing to the chat.
        wrong.findViewById(R.id.tvCancel).performClick();
        assertEquals("Hello! How are you?", prompt.getText().toString());
        // Null rather than an empty adapter: the chat list gets its adapter only with the first
        // accepted line.
        assertEquals(null, rv.getAdapter());

        // Two rounds: the first ends with Play again to show that a restart resets the chat, the
        // second ends with Exit.
        for (int round = 0; round < 2; round++) {
            // Same words as the line with different punctuation and case, so this scores 100% and
            // Next is tapped at once.
            say(chat, "Hello, how are you").findViewById(R.id.tvPlay).performClick();
            // Advances the main looper by one second so any delayed step after Next has run before
            // the prompt is checked.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("I am fine too.", prompt.getText().toString());
            Dialog last = say(chat, "I am fine");
            // Worked example: "iamfine" against "iamfinetoo" needs 3 edits in 10 characters,
            // exactly 70%; Next is still offered and taken below a full match.
            assertEquals("[70% Speech Match] [Try again] [Next] ", shownText(last.getWindow().getDecorView()));
            last.findViewById(R.id.tvPlay).performClick();
            // Two rows, one per exchange, each with the user's line and the partner's reply.
            assertEquals(2, rv.getAdapter().getItemCount());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // After the last exchange and a second of looper time, the end-of-conversation dialog
            // is the latest dialog.
            Dialog end = ShadowDialog.getLatestDialog();
            assertEquals("[You have finished this conversation.] [Play again] [Exit] ", shownText(end.getWindow().getDecorView()));
            // In this dialog tvCancel is Play again and tvPlay is Exit, as the expected texts and
            // the round 0 branch show.
            end.findViewById(round == 0 ? R.id.tvCancel : R.id.tvPlay).performClick();
            if (round == 0) { // play again
                assertEquals("Hello! How are you?", prompt.getText().toString());
                // Play again returns to the first prompt and empties the chat list but keeps its
                // adapter.
                assertEquals(0, rv.getAdapter().getItemCount());
            }
        }
        // Exit in the second round finishes the chat screen.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void wordsSentencesSaveSpeakDetailAndSavedList() {
        // The chained assignment sets both account type fields to 0, so neither screen waits on an
        // ad.
        Constants.atl_int_ws_AccountType = Constants.atl_int_slc_lsn_AccountType = 0;
        TestSupport.startServer();
        LearningWordSentenceActivity ws = Robolectric.buildActivity(LearningWordSentenceActivity.class).setup().get();
        ViewPager pager = ws.findViewById(R.id.viewpager);
        TestSupport.waitUntil(() -> pager.getAdapter() != null);
        // The tab fragments create their views after the adapter is set, so a short idle is needed
        // before reading them.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Tab 0 is the word list; its fragment's view holds the RecyclerView.
        RecyclerView words = ((ViewPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rvWord);
        View water = row(words, 0);
        assertEquals("[water] [पानी] ", shownText(water));
        water.findViewById(R.id.ivSave).performClick();
        assertEquals("Word saved.", ShadowToast.getTextOfLatestToast());
        // The second tap finds the word already stored and only warns, so no duplicate is saved.
        water.findViewById(R.id.ivSave).performClick();
        assertEquals("This word is already saved.", ShadowToast.getTextOfLatestToast());
        // Saves a second word, so the saved list later holds two.
        row(words, 1).findViewById(R.id.ivSave).performClick();
        water.findViewById(R.id.ivSpeak).performClick();
        // Same spoken pattern as in the dictionary; here the TextToSpeech is a static field of the
        // activity.
        assertEquals("water ka matlab पानी Hota hai", shadowOf(LearningWordSentenceActivity.tvSpeechWS).getLastSpokenText());
        pager.setCurrentItem(1);
        RecyclerView sentences = ((ViewPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rvWord);
        // Tab 1 shows each item's sentence and its Hindi instead of the word.
        assertEquals("[This book is very interesting.] [यह किताब बहुत रोचक है।] ", shownText(row(sentences, 1)));
        // Saves one sentence, which is read back later from the saved sentence tab.
        row(sentences, 1).findViewById(R.id.ivSave).performClick();

        // Tapping a word row opens the detail screen in word form: English, Hindi and the example
        // sentence.
        water.findViewById(R.id.llMain).performClick();
        Activity detail = Robolectric.buildActivity(LearninWordSentenceDetailActivity.class, shadowOf(ws).getNextStartedActivity()).setup().get();
        assertEquals("[Back] [Word] [English] [water] [Hindi] [पानी] [Example] [Please give me a glass of water.] ",
                shownText(detail.getWindow().getDecorView()));
        // The menu icon opens the saved items screen.
        ws.findViewById(R.id.ivMenuImage).performClick();
        Activity saved = Robolectric.buildActivity(LearningWordSentenceSaveActivity.class, shadowOf(ws).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView savedWords = saved.findViewById(R.id.rvWord); // the Word tab comes first
        // Two saved words in the order they were saved, so "book" is row 1.
        assertEquals(2, savedWords.getAdapter().getItemCount());
        assertEquals("[book] [किताब] ", shownText(row(savedWords, 1)));
        ViewPager savedPager = saved.findViewById(R.id.viewpager);
        savedPager.setCurrentItem(1);
        RecyclerView savedSentences = ((ViewPagerAdapter) savedPager.getAdapter()).getItem(1).getView().findViewById(R.id.rvWord);
        // The single saved sentence opens the detail screen in sentence form, which adds the
        // Meaning line.
        row(savedSentences, 0).findViewById(R.id.llMain).performClick();
        detail = Robolectric.buildActivity(LearninWordSentenceDetailActivity.class, shadowOf(saved).getNextStartedActivity()).setup().get();
        assertEquals("[Back] [Sentence] [English] [This book is very interesting.] [Hindi] [यह किताब बहुत रोचक है।] [Meaning] [Saying that you like a book.] ",
                shownText(detail.getWindow().getDecorView()));

        // a raised schema version rebuilds both saved tables empty
        SaveDBHelperWord helper = new SaveDBHelperWord(saved, "");
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        // getAllData takes a table name; summing the two counts checks both tables in one
        // assertion.
        assertEquals(0, helper.getAllData("saveword").size() + helper.getAllData("sentence").size());
    }

    /**
     * History paging: a first page of 15 days; reaching the end asks once for the page after the
     * days shown, an empty page closes the screen, and a screen opened again starts both tabs anew.
     */
    @Test
    public void historyPagesFromServer() {
        TestSupport.startServer();
        // The tabs keep their lists in static fields, so they are cleared first to make sure the
        // wait below sees data loaded by this screen.
        HistoryWordFragment.data = HistorySentenceFragment.data = null;
        Activity history = Robolectric.buildActivity(LearningHistoryActivity.class).setup().get();
        // The word tab must hold exactly the first page of 15 dates; the sentence tab may already
        // hold more.
        TestSupport.waitUntil(() -> HistoryWordFragment.data != null && HistoryWordFragment.data.size() == 15
                && HistorySentenceFragment.data != null && HistorySentenceFragment.data.size() >= 15);
        // Row 0 is the newest date, followed by its words with their Hindi.
        assertTrue(shownText(row(HistoryWordFragment.rvWord, 0)).startsWith("[20-03-2024] [water] [पानी] [book] [किताब] "));
        // Scrolling to row 14, the last of the first page, makes the word tab ask for the next
        // page.
        row(HistoryWordFragment.rvWord, 14);
        // The second page brings 3 more dates: 15 + 3 = 18.
        TestSupport.waitUntil(() -> HistoryWordFragment.data.size() >= 18);
        // Reaching row 17, the last row, asks again; that page is empty, and the empty page closes
        // the screen.
        row(HistoryWordFragment.rvWord, 17);
        TestSupport.waitUntil(history::isFinishing);
        // Still 18: the empty page added nothing, and no page was appended twice.
        assertEquals(18, HistoryWordFragment.data.size());
        // Worked example: row d has day of month 20 - d, so row 0 has day 20 and row 17 has day 3;
        // the second page continues one day after the first page ends.
        for (int day = 0; day < 18; day++) {
            assertEquals(String.format("%02d-03-2024", 20 - day), HistoryWordFragment.data.get(day).getDate());
        }

        // The sentence tab pages on its own: reaching its row 14 fetches its own second page.
        row(HistorySentenceFragment.rvSen, 14);
        TestSupport.waitUntil(() -> HistorySentenceFragment.data.size() >= 18);
        // Clearing the static lists before opening again shows whether the new screen fills both
        // tabs from the first page.
        HistoryWordFragment.data = HistorySentenceFragment.data = null;
        ActivityController<LearningHistoryActivity> again = Robolectric.buildActivity(LearningHistoryActivity.class).setup();
        TestSupport.waitUntil(() -> HistoryWordFragment.data != null && HistoryWordFragment.data.size() > 0
                && HistorySentenceFragment.data != null && HistorySentenceFragment.data.size() > 0);
        // The first entry is the newest date again, not a continuation of the earlier paging.
        assertEquals("20-03-2024", HistoryWordFragment.data.get(0).getDate());
        assertEquals("20-03-2024", HistorySentenceFragment.data.get(0).getDate());

        // the closed screen is not kept by the tabs' static fields
        again.destroy();
        // Destroying the screen clears the tabs' static references to the activity and to the
        // list.
        assertNull(HistoryWordFragment.activity);
        assertNull(HistorySentenceFragment.rvSen);
    }

    /** Delivers the recognizer's answer to the started speech intent; returns the result dialog. */
    private static Dialog say(ChatActivity chat, String spoken) {
        // The microphone tap must start a speech recognizer for a result, which the next lines
        // check and answer.
        chat.findViewById(R.id.llMicrophone).performClick();
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // Feeds back one recognizer candidate as if the user had spoken; the chat then shows its
        // match dialog.
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, list(spoken)));
        return ShadowDialog.getLatestDialog();
    }

    /** Scrolls the list to row i, lays it out and returns the row's view. */
    static View row(RecyclerView rv, int i) {
        // Scrolls and then idles, because the row view exists only after the layout pass the
        // looper runs.
        rv.scrollToPosition(i);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Throws NullPointerException if the row is still not laid out, which fails the test at
        // that point.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static ArrayList<String> list(String... items) {
        // Returns a mutable ArrayList because putStringArrayListExtra needs an ArrayList, and
        // putExtra with an ArrayList goes through its Serializable overload.
        return new ArrayList<>(Arrays.asList(items));
    }
}
