/*
 * Exercises the home screen: its promoted-app grid, store, share and developer links, the rate
 * popup that can follow a return from the menu, the back-press path through the trending popup to
 * the exit dialog, and the startup dialog that asks for an update or promotes an app. config
 * refills the static lists and developer index in Constants and the flags in SharedPrefrencesData
 * before each test, because the home screen reads them when it is created. Popups are found
 * through popupAfter, which advances the main looper so that delayed popups get shown. Outcomes
 * are read from Robolectric shadows: started intents, results fed back, toasts, dialogs and
 * popups.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.MainActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.SelectionApssMenuActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.DevloModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HomeExitModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every store link is this prefix plus a package name. OWN_LISTING is the address expected for
     * rating and sharing this app.
     */
    private static final String STORE = Constants.PLAYSTORE_URL;
    private static final String OWN_LISTING = STORE + "com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab";

    @Before
    public void config() {
        // Gson accepts the single-quoted JSON here and fills the models by their field names
        // app_name, app_url and dev_name.
        Gson gson = new Gson();
        Constants.HomeArrayList.clear();
        Constants.HomeArrayList.addAll(Arrays.asList(gson.fromJson("[{'app_name':'Notes','app_url':'com.standin.notes'},"
                + "{'app_name':'Quiz','app_url':'com.standin.quiz'}]", HomeExitModel[].class)));
        Constants.ExitArrayList.clear();
        Constants.ExitArrayList.addAll(Arrays.asList(gson.fromJson("[{'app_name':'Weather'},{'app_name':'Maps'}]", HomeExitModel[].class)));
        Constants.ArrayDeveloper.clear();
        Constants.ArrayDeveloper.addAll(Arrays.asList(gson.fromJson("[{'dev_name':'One'},{'dev_name':'Two'},{'dev_name':'Three'}]", DevloModel[].class)));
        // The screen moves the index before using it, so -1 makes the first More apps tap land on
        // the first developer.
        Constants.IndexMore = -1;
        // No startup user dialog, so building the home screen shows nothing over it. The rate
        // popup is enabled and shows this message.
        SharedPrefrencesData.setBoolenValue(Constants.IS_USER_DIALOG, false);
        SharedPrefrencesData.setBoolenValue(Constants.IS_RAT_DIALOG, true);
        SharedPrefrencesData.SetStringName(Constants.RATE_TEXT_MESSAGE, "Like it? Rate us!");
    }

    /** Grid, Rate, Share, More apps, Start, rate popup after the menu, back: trending popup then exit. */
    @Test
    public void homeScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        ViewGroup grid = home.findViewById(R.id.rvMoreAppList);
        // The grid lists the home apps in list order.
        assertEquals("[Notes] [Quiz] ", TestSupport.shownText(grid));
        grid.getChildAt(1).performClick();
        // Tapping the second item opens its app_url appended to the store prefix.
        assertEquals(STORE + "com.standin.quiz", shadow.getNextStartedActivity().getDataString());
        home.findViewById(R.id.ivRateThisApp).performClick();
        assertEquals(OWN_LISTING, shadow.getNextStartedActivity().getDataString());
        home.findViewById(R.id.ivShareThisApps).performClick();
        // The share is wrapped in a chooser, so the actual send intent sits in the EXTRA_INTENT
        // extra.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with a blank line and the app's own listing.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + OWN_LISTING));
        home.findViewById(R.id.ivMoreApps).performClick();
        // With the index at -1, the first tap opens the first developer, One.
        assertEquals(Constants.PLAYSTORE_DEVELOPER_URL + "One", shadow.getNextStartedActivity().getDataString());

        home.findViewById(R.id.ivStartApps).performClick();
        // Start opens the menu for a result, so the intent is taken from the for-result queue.
        Intent start = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SelectionApssMenuActivity.class.getName(), start.getComponent().getClassName());
        shadow.receiveResult(start, Activity.RESULT_CANCELED, null);
        // A cancelled return shows no popup, even after 300 ms.
        assertNull(popupAfter(300));
        Activity menu = Robolectric.buildActivity(SelectionApssMenuActivity.class, start).setup().get();
        menu.findViewById(R.id.ibtnBack).performClick();
        // Back in the menu sets RESULT_OK, and feeding that result to home shows the rate popup
        // after a delay.
        shadow.receiveResult(start, shadowOf(menu).getResultCode(), null);
        PopupWindow rate = popupAfter(300);
        assertEquals("Like it? Rate us!", ((TextView) rate.getContentView().findViewById(R.id.txtRateMessage)).getText());
        home.onBackPressed(); // ignored while the rate popup is open
        // The latest popup is still the rate popup, so back neither closed it nor opened another.
        assertEquals(rate, popupAfter(0));
        ViewGroup smileys = rate.getContentView().findViewById(R.id.ratingView);
        smileys.getChildAt(1).performClick(); // BAD: thanks only
        assertEquals(home.getString(R.string.thnx_review), ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isShowing());
        smileys.getChildAt(4).performClick(); // GREAT: the store
        assertFalse(rate.isShowing());
        assertEquals(OWN_LISTING, shadow.getNextStartedActivity().getDataString());
        // With the rate flag now off, another OK result shows no new popup, and the latest one
        // stays the dismissed rate popup.
        SharedPrefrencesData.setBoolenValue(Constants.IS_RAT_DIALOG, false);
        shadow.receiveResult(start, Activity.RESULT_OK, null);
        assertEquals(rate, popupAfter(300));

        home.onBackPressed();
        // With no popup open, the first back shows the trending popup with the exit list.
        PopupWindow trending = popupAfter(0);
        assertEquals("[Weather] [Maps] ", TestSupport.shownText(trending.getContentView().findViewById(R.id.revMoreAppListExit)));
        // The second back opens the exit dialog. Yes starts the home-category intent, finishes the
        // screen and closes the trending popup.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivYes).performClick();
        assertTrue(shadow.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
        assertFalse(trending.isShowing());
    }

    /** Taps give 0,1,2,0; an index past the end restarts at 0; no developers: the placeholder becomes the resource. */
    @Test
    public void developerRotation() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder pages = new StringBuilder();
        // Taps 0 to 3 give One, Two, Three, One. At tap 4 the index is set to 7, past the three
        // entries, so it starts over at One. Taps 5 and 6 have an empty list and fall back to the
        // name in DEVELOPER_NAME.
        for (int tap = 0; tap < 7; tap++) {
            if (tap == 4) { // index already past the end
                Constants.IndexMore = 7;
            } else if (tap == 5) { // no developers in the config
                Constants.ArrayDeveloper.clear();
                // This value is used as a resource name, so the page id becomes the text of the
                // developer_name string resource.
                Constants.DEVELOPER_NAME = "developer_name";
            }
            home.findViewById(R.id.ivMoreApps).performClick();
            // The developer page address carries the name as its id query parameter.
            pages.append(shadowOf(home).getNextStartedActivity().getData().getQueryParameter("id")).append(' ');
        }
        String placeholder = home.getString(R.string.developer_name);
        assertEquals("One Two Three One One " + placeholder + " " + placeholder + " ", pages.toString());
    }

    /** Version not "3": update dialog; link mode "0": link dialog if a URL; store mode: only for an app not installed. */
    @Test
    public void userDialogDecision() {
        // The image is left empty, so only the texts and the button's target are checked.
        SharedPrefrencesData.setBoolenValue(Constants.IS_USER_DIALOG, true);
        SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_IMG, "");
        SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_TEXT, "Try Notes");
        SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_BTN, "Get it");
        SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_UPDATE_TEXT, "New version");
        // Only the notes package is installed, which lets the store-mode cases differ by whether
        // the linked app is present.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.standin.notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(notes);

        // Version 4 is not 3, so the update dialog shows with an Update button to this app's
        // listing, whatever the link mode and URL.
        assertEquals("New version Update " + STORE + RuntimeEnvironment.getApplication().getPackageName(),
                userDialog("4", "1", STORE + "com.standin.notes"));
        // Link mode 0 opens the stored URL as it is.
        assertEquals("Try Notes Get it https://example.com/video", userDialog("3", "0", "https://example.com/video"));
        // With link mode 0 and an empty URL, no dialog is shown.
        assertNull(userDialog("3", "0", ""));
        // In store mode the dialog shows only for the quiz app, which is not installed.
        assertEquals("Try Notes Get it " + STORE + "com.standin.quiz", userDialog("3", "1", STORE + "com.standin.quiz"));
        assertNull(userDialog("3", "1", STORE + "com.standin.notes"));
    }

    /** Home opened with these stored values: the user dialog's texts and the address its button opens, or null. */
    private static String userDialog(String version, String playStore, String url) {
        SharedPrefrencesData.SetStringName(Constants.App_VERSION_CODE, version);
        SharedPrefrencesData.SetStringName(Constants.IS_PLAY_STORE, playStore);
        SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_URL, url);
        // The shown-dialog list grows across every home screen built in a test, so the count taken
        // before building tells whether this one added a dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (ShadowDialog.getShownDialogs().size() == shown) {
            return null;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.tvDownload);
        // The description and the button text come first, then the click records the address the
        // button opens.
        String texts = ((TextView) dialog.findViewById(R.id.tvDescription)).getText() + " " + button.getText();
        button.performClick();
        return texts + " " + shadowOf(home).getNextStartedActivity().getDataString();
    }

    private static PopupWindow popupAfter(long millis) {
        // idleFor runs the main-looper tasks due within the given time, so a popup posted with a
        // delay of up to millis is shown. Passing 0 runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // This may be a popup that was already dismissed, which is how callers tell that no new
        // one appeared.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
