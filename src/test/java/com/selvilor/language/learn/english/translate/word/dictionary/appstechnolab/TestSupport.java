/*
 * Helpers for the Robolectric tests. waitUntil polls a condition while letting background threads
 * and the main looper progress, and shownText flattens a view tree into '[text] ' pieces that
 * tests compare as strings.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ApiStandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server from stubs/ and waits for the app's asynchronous work, running the
 * main looper meanwhile.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startServer() {
        ApiStandInServer.start();
    }

    public static void waitUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15000;
        // Each pass sleeps 10 ms of real time so background threads progress, then advances the
        // paused main looper by 10 ms so posted and delayed work runs. The check after the loop
        // lets a condition met at the 15-second deadline still pass.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The texts of the shown text views under view, in layout order. */
    public static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        // A view that is not visible returns nothing for itself and its whole subtree, so a GONE
        // list reads as an empty string.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // EditText and Button are TextViews too, so typed and button text appear, while empty
        // texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
