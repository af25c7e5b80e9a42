/*
 * Starts IndexActivity in Robolectric, online or offline, and works the parts around the
 * converter: it clicks drawer items, dialog buttons and back, then reads the toasts, the dialogs,
 * the stored preferences and the intents the activity started. Preferences hold the ad-free limit,
 * launch count and stored links between the activities a test starts. Robolectric gives each test
 * a fresh application, so each test begins with empty preferences and no recorded dialogs.
 */
package com.synovel.hatobigha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drawer, ads, back press, support dialog, launch count and store pages, from IndexActivity's start.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Prefix of the store intent the activity starts first; a package name is appended to build
     * each expected address.
     */
    private static final String STORE = "market://details?id=";

    /**
     * The default preferences of the test application, the same file the activity reads and
     * writes.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Offline means no active network info, which makes NetworkUtils.isOnline answer false for the
     * whole start.
     */
    private static IndexActivity start(boolean online) {
        if (!online) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, such as dialog dismissal and toast display.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric draws no frames: the drawer's slide is run to its end as the frames would. */
    private static void settle(DrawerLayout drawer) {
        // Moves the clock past the drawer animation; computeScroll then applies the final
        // position, and a last idle runs the open or close callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String nextStarted(IndexActivity activity) {
        // Takes the intent off Robolectric's queue, so each call returns the next one started and
        // consumes it.
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void drawerToggleOpensTheMenuAndEachItemReachesItsActionAndClosesIt() {
        IndexActivity activity = start(true);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The drawer toggle is the toolbar's only ImageButton child, so this clicks the navigation
        // icon.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView menu = activity.findViewById(R.id.nav_view);
        // Goes through NavigationItemListener, which opens the remove-ads dialog and closes the
        // drawer.
        menu.getMenu().performIdentifierAction(R.id.nav_remove_ads, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(activity.getString(R.string.remove_ads), text(latestAlert(), R.id.alertTitle));

        // Rate and privacy start a page each; nextStarted reads them in the order they were
        // started.
        menu.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(STORE + "com.synovel.hatobigha", nextStarted(activity));
        menu.getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        assertEquals("http://publisher.example/privacy_policy?app=Hectare to Bigha", nextStarted(activity));
    }

    @Test
    public void watchingTheVideoRemovesAdsForEightDaysThenTheDialogThanks() {
        IndexActivity activity = start(true);
        activity.showRemoveAdsDialog();
        AlertDialog offer = latestAlert();
        // With no ad-free days stored, the negative button is labelled cancel and the positive one
        // offers the video.
        assertEquals(activity.getString(R.string.remove_ads_cancel), offer.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        // In the ads stub the video is ready and rewards at once, so this single click reaches the
        // reward.
        offer.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(activity.getString(R.string.remove_ads_success), ShadowToast.getTextOfLatestToast());
        // The limit lies about eight days ahead: the time left divided by one day rounds to 8.
        long daysAhead = prefs.getLong("remove_ads_limit_date", 0) - System.currentTimeMillis();
        assertEquals(8, Math.round(daysAhead / (double) TimeUnit.DAYS.toMillis(1)));
        // The reward also hides the banner area at once, without a restart.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());

        activity.showRemoveAdsDialog();
        AlertDialog thanks = latestAlert();
        // With days left, the dialog thanks the user with a count of 7 where the rounding above
        // gave 8, offers close as the negative button and hides the watch button.
        assertEquals(activity.getString(R.string.remove_ads_description_thank, 7L), text(thanks, android.R.id.message));
        assertEquals(activity.getString(R.string.remove_ads_close), thanks.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.GONE, thanks.getButton(Dialog.BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void watchingAfterAnOfflineStartShowsTheFailure() {
        IndexActivity activity = start(false);
        activity.showRemoveAdsDialog();
        latestAlert().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // With the network cleared at start, the same click ends in the failure toast instead of
        // the reward.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load video"));
    }

    @Test
    public void bannerLoadsOnceOnlineWithoutAdFreeDays() {
        IndexActivity activity = start(true);
        LinearLayout adLayout = activity.findViewById(R.id.ad_layout);
        // One online start with no ad-free days adds exactly one banner view.
        assertEquals(1, adLayout.getChildCount());
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
        // A second call must not add a second banner.
        activity.loadBannerAd();
        assertEquals(1, adLayout.getChildCount());
    }

    @Test
    public void noBannerWithAdFreeDaysOrOffline() {
        // An ad-free limit three days ahead stops the banner even when online.
        prefs.edit().putLong("remove_ads_limit_date", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)).apply();
        assertEquals(0, ((LinearLayout) start(true).findViewById(R.id.ad_layout)).getChildCount());
        // Cleared again, so only the offline state keeps the second start free of a banner.
        prefs.edit().clear().apply();
        assertEquals(0, ((LinearLayout) start(false).findViewById(R.id.ad_layout)).getChildCount());
    }

    @Test
    public void secondBackPressWithinTwoSecondsOpensTheSupportDialog() throws InterruptedException {
        IndexActivity activity = start(true);
        // The first press only warns with a toast and opens no dialog.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.quit_again), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The window is measured with System.currentTimeMillis, the wall clock even here.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());

        // This press falls inside the window, so the support dialog opens instead of quitting.
        activity.onBackPressed();
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.content).startsWith("If you like this app"));
    }

    @Test
    public void secondBackPressOfflineFinishes() {
        IndexActivity activity = start(false);
        activity.onBackPressed();
        // Offline, two quick presses finish the activity with no support dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void supportDialogRatesOrClosesAndHidesEmptyLinks() {
        IndexActivity activity = start(true);
        activity.showSupportDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No titles are stored, so the block of other-app buttons is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.other_action).getVisibility());
        // Rate opens this app's store page and dismisses the dialog.
        click(dialog, R.id.bt_rate);
        assertEquals(STORE + "com.synovel.hatobigha", nextStarted(activity));
        assertFalse(dialog.isShowing());

        activity.showSupportDialog();
        // Close on a fresh dialog finishes the activity.
        click(ShadowDialog.getLatestDialog(), R.id.bt_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void supportDialogLinkButtonsCarryTheStoredTitles() {
        IndexActivity activity = start(true);
        // Only slots 1 and 3 are filled, so button 2 must hide while the other two show their
        // titles.
        prefs.edit().putString("title1", "First").putString("link1", "com.example.first")
                .putString("title3", "Third").putString("link3", "com.example.third").apply();
        activity.showSupportDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.other_action).getVisibility());
        assertEquals("First", text(dialog, R.id.trad1));
        assertEquals(View.GONE, dialog.findViewById(R.id.trad2).getVisibility());
        assertEquals("Third", text(dialog, R.id.trad3));
        // A link button opens its stored package in the store and dismisses the dialog.
        click(dialog, R.id.trad3);
        assertEquals(STORE + "com.example.third", nextStarted(activity));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thirdOnlineStartShowsTheSupportPromptOnce() {
        // The first two online starts count launches but show no prompt.
        start(true);
        start(true);
        assertNull(ShadowDialog.getLatestDialog());

        IndexActivity third = start(true);
        AlertDialog prompt = latestAlert();
        assertEquals(third.getString(R.string.app_name), text(prompt, R.id.alertTitle));
        assertTrue(text(prompt, android.R.id.message).startsWith("Do you like this app?"));
        assertEquals(third.getString(R.string.close), prompt.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        // The positive button opens this app's store page.
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(STORE + "com.synovel.hatobigha", nextStarted(third));

        // Clears the recorded dialogs so that a fourth start showing nothing can be told apart
        // from the third start's prompt.
        ShadowDialog.reset();
        start(true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void storePageFallsBackToTheWebWhenNoAppHandlesTheMarketLink() {
        IndexActivity activity = start(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // Only an http browser is registered; checkActivities makes startActivity throw when no
        // activity matches, so the store intent fails and the activity falls back to the web
        // address.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(activity.getApplication()).checkActivities(true);

        activity.openPlayStore("com.example.other");
        assertEquals("http://play.google.com/store/apps/details?id=com.example.other", nextStarted(activity));
        activity.openRatingPage();
        assertEquals("http://play.google.com/store/apps/details?id=com.synovel.hatobigha", nextStarted(activity));
    }
}
