/*
 * Checks that the menu and the three choice screens each open the right screen, and that the app
 * hub lists the promoted apps and opens the tapped one. Each screen first passes through an
 * interstitial step, whose pacing comes from an account type constant and a tap counter stored
 * under the screen's key in SharedPrefrencesData. The tests set the counter, tap, and assert its
 * new value. assertOpens clicks a button, idles the main looper so any posted ad callback runs,
 * then takes the started intent and checks its target class.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.*;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HomeExitModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu, the three choice screens and the app hub. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void menuOpensEachScreenThroughTheInterstitialAndBackReturnsOk() {
        // The menu reads its own account type constant, which differs from the ones the choice
        // screens read.
        Constants.atl_int_slc_AccountType = 1;
        Activity menu = Robolectric.buildActivity(SelectionApssMenuActivity.class).setup().get();
        assertOpens(menu, R.id.btnDictionary, DictonarySelectActivity.class);
        assertOpens(menu, R.id.btnLearning, LearningSelectionActivity.class);
        assertOpens(menu, R.id.btnLessons, LessonsSelectionActivity.class);
        assertOpens(menu, R.id.btnTranslateHistory, TranslateHistoryActivity.class);
        menu.findViewById(R.id.ibtnBack).performClick();
        // Back ends the menu with RESULT_OK, which the home screen's rate popup logic depends on.
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void dictionaryChoiceRoutesOnlineOfflineAndHubWithAnAdEveryThirdTap() {
        Constants.atl_int_slc_dic_AccountType = 2;
        // All three dictionary buttons advance this one counter, starting from 0.
        SharedPrefrencesData.setInteger("Dictonary", 0);
        Activity choice = Robolectric.buildActivity(DictonarySelectActivity.class).setup().get();
        assertOpens(choice, R.id.ivOnline, DictionaryOnlineActivity.class);
        assertOpens(choice, R.id.ivOffLine, OfflineDictionaryActivity.class);
        // Third tap (shared counter): through the ad; downloaded but none selected: toast, nothing opens.
        SharedPrefrencesData.SetLngl(Constants.ISFIRST_TIME, "No");
        choice.findViewById(R.id.ivOffLine).performClick();
        // The ad callback may be posted, so the looper is idled before checking that nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(choice).getNextStartedActivity());
        assertEquals(choice.getString(R.string.something_went_wrong_try_agains), ShadowToast.getTextOfLatestToast());
        // The third tap brings the counter from 2 back to 0.
        assertEquals(0, SharedPrefrencesData.getInteger("Dictonary"));
        SharedPrefrencesData.SetLngl(Constants.IS_DATABASED_SELECT, "EnglishHindi");
        // Once a database is selected, the offline button opens the offline translator and passes
        // that name as DATA_NAME.
        assertEquals("EnglishHindi", assertOpens(choice, R.id.ivOffLine, OfflineTranslateActivity.class)
                .getStringExtra(Constants.DATA_NAME));
        assertOpens(choice, R.id.ivAppHub, AppHubActivity.class);
    }

    @Test
    public void learningChoiceOpensItsScreensWithOneSharedAdCounter() {
        Constants.atl_int_slc_lrn_AccountType = 3;
        // Starting at 1, two taps bring the counter back to 0.
        SharedPrefrencesData.setInteger("Learning", 1);
        Activity choice = Robolectric.buildActivity(LearningSelectionActivity.class).setup().get();
        assertOpens(choice, R.id.ivConversation, LearningConversationActivity.class);
        assertOpens(choice, R.id.ivVocabulary, LearningWordSentenceActivity.class);
        assertEquals(0, SharedPrefrencesData.getInteger("Learning"));
        assertOpens(choice, R.id.ivAppHub, AppHubActivity.class);
    }

    @Test
    public void lessonsChoiceOpensItsScreensWithOneSharedAdCounter() {
        Constants.atl_int_slc_lsn_AccountType = 1;
        // Starting at 2, one tap gives 0, and two more taps leave it at 1.
        SharedPrefrencesData.setInteger("Lessons", 2);
        Activity choice = Robolectric.buildActivity(LessonsSelectionActivity.class).setup().get();
        assertOpens(choice, R.id.ivDayWise, LessonDayWiseActivity.class);
        assertEquals(0, SharedPrefrencesData.getInteger("Lessons"));
        assertOpens(choice, R.id.ivVocabulary, LessonVocabularyActivity.class);
        assertOpens(choice, R.id.ivAppHub, AppHubActivity.class);
        assertEquals(1, SharedPrefrencesData.getInteger("Lessons"));
    }

    @Test
    public void appHubListsThePromotedAppsAndOpensTheTappedLink() {
        Constants.HomeApphubArrayList.clear();
        Constants.AppCenterArrayList.clear();
        Constants.HomeApphubArrayList.add(app("Notes", "com.example.notes"));
        Constants.HomeApphubArrayList.add(app("Weather", "com.example.weather"));
        Constants.AppCenterArrayList.add(app("Quiz", "com.example.quiz"));
        Activity hub = Robolectric.buildActivity(AppHubActivity.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.rvAppList);
        // Home hub entries come first, then app center entries, in list order.
        assertEquals("[Notes] [Weather] [Quiz] ", TestSupport.shownText(list));
        // The third row is Quiz, from the app center list, and it opens a view intent for its
        // store listing.
        list.getChildAt(2).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Constants.PLAYSTORE_URL + "com.example.quiz", open.getDataString());

        Constants.HomeApphubArrayList.clear();
        Constants.AppCenterArrayList.clear();
        // With both lists empty, the hub shows the empty message instead of the list.
        Activity empty = Robolectric.buildActivity(AppHubActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvAppList).getVisibility());
    }

    private static Intent assertOpens(Activity from, int button, Class<?> screen) {
        from.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is returned so callers can also check its extras.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static HomeExitModel app(String name, String url) {
        // The model is filled through Gson's field mapping, the same way configured apps are
        // parsed.
        return new Gson().fromJson("{\"app_name\":\"" + name + "\",\"app_url\":\"" + url + "\"}", HomeExitModel.class);
    }
}
