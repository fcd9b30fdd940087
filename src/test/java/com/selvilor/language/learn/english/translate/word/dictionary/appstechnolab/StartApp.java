package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.app.Activity;
import android.content.Intent;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.MainActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stand-in server and the app from its launcher, through
 * the splash to the home screen, printing what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestSupport.startServer();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Fails after waitUntil's 15 seconds if the splash never starts the next screen.
        TestSupport.waitUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Built from the intent the splash started, so home receives whatever the splash put into
        // it.
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Home: " + TestSupport.shownText(home.getWindow().getDecorView()));
    }
}
