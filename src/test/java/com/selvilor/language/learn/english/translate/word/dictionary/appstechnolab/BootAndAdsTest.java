/*
 * Uses Robolectric to check two things: a boot broadcast reaches AdJobOpen.timeForAd only when the
 * stored IS_ADS_DIALOG flag is true, and the ad library's loaders answer properly when no ad can
 * load. The boot test counts log entries under the "AdJobOpen" tag, because timeForAd leaves no
 * other trace. The ad tests run every loader for each account type and then idle the main looper,
 * so callbacks posted there have run before the lists are compared. The last test reads private
 * fields by reflection to replay a late load from an earlier, replaced request.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.appnext.nativeads.NativeAdView;
import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativBanner;
import com.bellenor.adsdemo.AllNativeAdsNew;
import com.bellenor.adsdemo.AllRewardedAd;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The boot receiver, and the ad library's callbacks with ads unavailable. */
@RunWith(RobolectricTestRunner.class)
public class BootAndAdsTest {

    @Test
    public void bootStartsTheAdTimerOnlyWhenTheConfigSaysSo() {
        // The same intent is sent twice and only the stored flag changes between sends, so any
        // difference in the log count comes from the flag.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        SharedPrefrencesData.setBoolenValue(Constants.IS_ADS_DIALOG, false);
        RuntimeEnvironment.getApplication().sendBroadcast(boot);
        // Broadcast delivery is queued on the main looper; idling runs the receiver before the log
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Zero entries: with the flag false the receiver did not call timeForAd.
        assertEquals(0, ShadowLog.getLogsForTag("AdJobOpen").size());

        SharedPrefrencesData.setBoolenValue(Constants.IS_ADS_DIALOG, true);
        RuntimeEnvironment.getApplication().sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();
        // The log is not cleared between the sends, so 1 here means exactly one call in total,
        // made by the second broadcast.
        assertEquals(1, ShadowLog.getLogsForTag("AdJobOpen").size());
    }

    @Test
    public void everyAdCallbackFiresForEachAccountTypeWithAdsUnavailable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each account type value is tried in turn; a fresh call list per type keeps one type's
        // callbacks from counting for the next.
        for (int type : new int[]{1, 2, 3, 0}) {
            List<String> calls = new ArrayList<>();
            AllRewardedAd.getInstance().RewardedVideoAd(activity, type, "rewarded", new AllRewardedAd.MyCallback() {
                public void callbackCallSuccess(boolean success) { calls.add("rewarded+"); }
                public void callbackCallFail(String error) { calls.add("rewarded-"); }
                public void callbackCallClose() { calls.add("rewarded closed"); }
            }, "test");
            AllNativBanner.getInstance().FbNativBanner(activity, 1, type, "nativeBanner", new NativeAdLayout(activity), new AllNativBanner.MyCallback() {
                public void callbackCallSuccess(String success) { calls.add("nativeBanner+"); }
                public void callbackCallFail(String error) { calls.add("nativeBanner-"); }
                public void callbackCallClose() { calls.add("nativeBanner closed"); }
            });
            AllBannerAds.getInstance().BannerAds(activity, type, 2, "banner", new AllBannerAds.MyCallback() {
                public void callbackCallSuccess(View view) { calls.add("banner+"); }
                public void callbackCallFail(String error) { calls.add("banner-"); }
                public void callbackCallClose() { calls.add("banner closed"); }
            }, "1");
            AllNativeAdsNew.getInstance().AllNatviAds(activity, type, "native", new AllNativeAdsNew.MyCallback() {
                public void callbackCallSuccess(String success) { calls.add("native+"); }
                public void callbackCallFail(String error) { calls.add("native-"); }
                public void callbackCallClose() { calls.add("native closed"); }
            }, "1", new NativeAdLayout(activity), new FrameLayout(activity), new NativeAdView(activity));
            // Loads an interstitial and then asks to show it; with nothing loaded, the display
            // listener is expected to fire once and add "interstitial".
            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, type, "interstitial", "1", true);
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, type, "interstitial", "1",
                    message -> calls.add("interstitial"), true);
            // Runs the callbacks posted to the main looper before the list is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Sorting removes the order in which the five callbacks arrived, so only which ones
            // fired is compared; for example rewarded-, banner-, native-, interstitial,
            // nativeBanner- in any order becomes the fixed string below.
            Collections.sort(calls);
            // One entry per ad kind: each failure callback fires once, and no success or close
            // callback fires.
            assertEquals("type " + type, "[banner-, interstitial, native-, nativeBanner-, rewarded-]", calls.toString());
            // No dialog opened during these calls may still be showing once every ad has failed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** Two overlapping native banner requests: the first ad's late load is dropped, not requested again. */
    @Test
    public void aStaleNativeBannerLoadIsDropped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdLayout container = new NativeAdLayout(activity);
        List<String> calls = new ArrayList<>();
        AllNativBanner.MyCallback callback = new AllNativBanner.MyCallback() {
            public void callbackCallSuccess(String success) { calls.add("nativeBanner+"); }
            public void callbackCallFail(String error) { calls.add("nativeBanner-"); }
            public void callbackCallClose() { calls.add("nativeBanner closed"); }
        };
        // Reads the private field holding the current ad, so each request's ad object can be
        // captured after its call.
        Field stored = AllNativBanner.class.getDeclaredField("nativeBannerAd");
        stored.setAccessible(true);
        // The listener the first ad was given; calling it later acts as that ad finishing its load
        // after a newer request has replaced it.
        Field listener = NativeAdBase.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        // Both requests use identical arguments and the same container, so only their order tells
        // them apart.
        AllNativBanner.getInstance().FbNativBanner(activity, 1, 1, "nativeBanner", container, callback);
        Object first = stored.get(AllNativBanner.getInstance());
        NativeAdListener firstListener = (NativeAdListener) listener.get(first);
        AllNativBanner.getInstance().FbNativBanner(activity, 1, 1, "nativeBanner", container, callback);
        Object second = stored.get(AllNativBanner.getInstance());

        // Delivers a load for the first, replaced ad while the second one is current.
        firstListener.onAdLoaded((Ad) first);
        // The stored ad is still the second one, so the late load did not replace it.
        assertSame(second, stored.get(AllNativBanner.getInstance()));
        // Nothing was added to the container, so the stale ad was not shown.
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two failure entries and no success entry, although onAdLoaded was called; a new
        // request started by the stale load would be expected to add a further entry.
        assertEquals("[nativeBanner-, nativeBanner-]", calls.toString());
    }
}
