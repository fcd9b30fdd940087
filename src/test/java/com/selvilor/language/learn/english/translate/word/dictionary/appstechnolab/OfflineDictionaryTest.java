package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.*;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offline dictionaries, their download, offline translate and its details. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDictionaryTest {

    @Test
    public void downloadsRecordsAndOpensThenOpensDirectly() {
        OfflineDictionaryActivity screen = openList();
        RecyclerView rows = screen.findViewById(R.id.rvOfflineDictonary);
        // Row 0 is Hindi and row 1 is English, and every position passed to downloadAndOpen and
        // assertMark depends on this order.
        assertEquals("[Hindi] [English to Hindi, 8 words] [English] [Hindi to English, 15 words] ", TestSupport.shownText(rows));

        // Position 1 downloads English. Confirming the success alert starts the translate screen
        // with the dictionary's name as DATA_NAME and finishes the list.
        Intent open = downloadAndOpen(screen, 1);
        assertEquals(OfflineTranslateActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("English", open.getStringExtra(Constants.DATA_NAME));
        assertTrue(screen.isFinishing());
        // The download is written as DataBased/<name>.sqlite under the app's external folder and
        // must not be empty.
        assertTrue(file("DataBased/English.sqlite").length() > 0);
        assertEquals(Arrays.asList("English"), new DatabaseHelperOfflineDc(screen).getAllDictionaries());
        assertEquals("English", SharedPrefrencesData.getLng(Constants.IS_DATABASED_SELECT));

        // back on the list: English is downloaded and selected, and a tap opens it directly
        OfflineDictionaryActivity again = openList();
        rows = again.findViewById(R.id.rvOfflineDictonary);
        // Hindi, not downloaded, shows the download icon on white. English, downloaded and
        // selected, shows the done icon on gray.
        assertMark(rows, 0, R.drawable.ic_download, R.color.white);
        assertMark(rows, 1, R.drawable.ic_done_download, R.color.gray);
        rows.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("English", shadowOf(again).getNextStartedActivity().getStringExtra(Constants.DATA_NAME));
    }

    @Test
    public void marksIgnoreCaseAndBadNamesDownloadNothing() throws Exception {
        // The names are stored in a case different from the server's entries and from the
        // selection, so the marks below match only if the screen compares names ignoring case.
        DatabaseHelperOfflineDc db = new DatabaseHelperOfflineDc(RuntimeEnvironment.getApplication());
        db.insertDictionary("hindi");
        db.insertDictionary("ENGLISH");
        SharedPrefrencesData.SetLngl(Constants.IS_DATABASED_SELECT, "english");
        OfflineDictionaryActivity screen = openList();
        RecyclerView rows = screen.findViewById(R.id.rvOfflineDictonary);
        // Hindi is downloaded but not selected, which gives no icon and a white row. English
        // matches the selection 'english' and gets the done icon on gray.
        assertMark(rows, 0, 0, R.color.white);
        assertMark(rows, 1, R.drawable.ic_done_download, R.color.gray);

        String error = screen.getString(R.string.something_went_wrong_try_agains);
        // An empty name and link are rejected during the call itself, since the toast is checked
        // with no wait.
        screen.DicClickValue("", "");
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // a name leading out of the DataBased folder, and a dictionary the server does not have
        for (String name : new String[]{"../Hindi", "Urdu"}) {
            ShadowToast.reset();
            // For '../Hindi' the link drops the '../', so the server can serve the file and the
            // failure must come from the name. 'Urdu' fails because the server has no such
            // dictionary.
            screen.DicClickValue(name, "http://127.0.0.1:18089/db/download/" + name.replace("../", "") + ".sqlite");
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(error, ShadowToast.getTextOfLatestToast());
        }
        // a download cut off partway leaves no file behind
        ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket client = cut.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                while (!request.readLine().isEmpty()) {
                    // read the request up to its blank line
                }
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\nSQLite format 3".getBytes());
            } catch (IOException ignored) {
            }
        }).start();
        ShadowToast.reset();
        screen.DicClickValue("Hindi", "http://127.0.0.1:" + cut.getLocalPort() + "/db/download/Hindi.sqlite");
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        cut.close();
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // The cut download leaves neither the target file nor a file in the app folder's root, and
        // the rejected Urdu request wrote nothing either.
        assertFalse(file("DataBased/Hindi.sqlite").exists());
        assertFalse(file("Hindi.sqlite").exists());
        assertFalse(file("DataBased/Urdu.sqlite").exists());
        // None of the failures touched the table: the two rows inserted at the start remain, in
        // insertion order and in their own case.
        assertEquals(Arrays.asList("hindi", "ENGLISH"), db.getAllDictionaries());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void translatesOfflineFiltersListensAndShowsDetails() {
        // Downloads Hindi (row 0) and builds the translate screen from the intent the list sent.
        OfflineTranslateActivity screen = Robolectric.buildActivity(OfflineTranslateActivity.class, downloadAndOpen(openList(), 0)).setup().get();
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[Hindi] ", TestSupport.shownText(screen.findViewById(R.id.tvFromLanguage)));
        EditText field = screen.findViewById(R.id.edtEnterWord);
        RecyclerView rows = screen.findViewById(R.id.rvData);

        // Each match shows its meanings and then the word, so typing 'good' lists both 'good' and
        // 'good morning'.
        assertEquals("[अच्छा,भला] [good] [सुप्रभात] [good morning] ", DictionaryOnlineTest.rowsAfter(rows, () -> field.setText("good")));
        // An empty query hides the list, and a word with no match shows tvEmpty instead.
        field.setText("");
        assertEquals(View.GONE, rows.getVisibility());
        field.setText("xyz");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEmpty).getVisibility());

        screen.findViewById(R.id.ivMicroPhone).performClick();
        Intent recognizer = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        // Of the two recognized candidates, only the first, 'water', is written into the field and
        // searched.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("water", "waiter")));
        assertEquals("[पानी,जल] [water] ", DictionaryOnlineTest.rowsAfter(rows, () -> shadowOf(screen).receiveResult(recognizer, Activity.RESULT_OK, heard)));
        assertEquals("water", field.getText().toString());

        rows.getChildAt(0).performClick();
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        ActivityController<OfflineTranslateDetailsActivity> detailsScreen = Robolectric.buildActivity(OfflineTranslateDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        Activity details = detailsScreen.get();
        assertEquals("[water] ", TestSupport.shownText(details.findViewById(R.id.tvTitle)));
        RecyclerView meanings = details.findViewById(R.id.rvDetails);
        TestSupport.waitUntil(() -> meanings.getChildCount() > 0);
        // The stored meanings 'पानी,जल' are split at the comma into one row each.
        assertEquals("[पानी] [जल] ", TestSupport.shownText(meanings));
        details.findViewById(R.id.ivSpeakFrom).performClick();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("water", shadowOf(speech).getLastSpokenText());
        detailsScreen.destroy();
        assertTrue(shadowOf(speech).isShutdown());

        // no app can open the developer link: the tap is only logged
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw when nothing can handle a started intent,
        // so this test passes only if the click handler catches that throw.
        screen.findViewById(R.id.ivMoreApps).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aSelectedDictionaryWhoseFileIsGoneIsReported() {
        // Only Hindi is downloaded here, so the English named below has no file.
        downloadAndOpen(openList(), 0);
        // as the dictionary choice opens the stored selection
        Robolectric.buildActivity(OfflineTranslateActivity.class, new Intent().putExtra(Constants.DATA_NAME, "English")).setup();
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unable), ShadowToast.getTextOfLatestToast());
    }

    /** The dictionary list with storage granted, once the server's two entries show. */
    private static OfflineDictionaryActivity openList() {
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OfflineDictionaryActivity screen = Robolectric.buildActivity(OfflineDictionaryActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rvOfflineDictonary);
        // Two rows means both server entries are bound, and callers index rows by position only
        // after this.
        TestSupport.waitUntil(() -> rows.getChildCount() == 2);
        return screen;
    }

    /** Taps the entry, waits for its download, confirms; returns the intent sent. */
    private static Intent downloadAndOpen(OfflineDictionaryActivity screen, int position) {
        ((RecyclerView) screen.findViewById(R.id.rvOfflineDictonary)).getChildAt(position).performClick();
        // The progress dialog must show at once on the tap. The wait then lasts until the success
        // alert has replaced it as the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        TestSupport.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.suc), shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** icon 0: no icon shown. */
    private static void assertMark(RecyclerView rows, int position, int icon, int colour) {
        View row = rows.getChildAt(position);
        ImageView check = row.findViewById(R.id.ivDownlaodCheck);
        // A nonzero icon must be visible and created from exactly that drawable resource, compared
        // through Robolectric's drawable shadow.
        assertEquals(icon == 0 ? View.GONE : View.VISIBLE, check.getVisibility());
        if (icon != 0) {
            assertEquals(icon, shadowOf(check.getDrawable()).getCreatedFromResId());
        }
        // The row background must be a ColorDrawable of the given colour resource. Any other
        // background fails with a ClassCastException.
        assertEquals(ContextCompat.getColor(row.getContext(), colour), ((ColorDrawable) row.getBackground()).getColor());
    }

    private static File file(String path) {
        // For example, DataBased/English.sqlite resolves to <external
        // storage>/Android/data/<package name>/DataBased/English.sqlite.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/" + path);
    }
}
