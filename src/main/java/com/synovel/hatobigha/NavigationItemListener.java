/*
 * Routes the drawer menu's items to the activity's dialog and page openers, then shuts the drawer.
 * The activity and drawer are given once at construction and used on every selection.
 */
package com.synovel.hatobigha;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

/**
 * Drawer menu: Remove ads, Rate this app and Privacy policy; the drawer closes after a choice.
 */
class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final IndexActivity activity;
    final DrawerLayout drawerLayout;

    NavigationItemListener(IndexActivity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id outside these three cases runs no action, but the drawer still closes below.
        switch (item.getItemId()) {
            case R.id.nav_remove_ads:
                activity.showRemoveAdsDialog();
                break;
            case R.id.nav_rate:
                activity.openRatingPage();
                break;
            case R.id.nav_privacy_policy:
                activity.openPrivacyPolicy();
                break;
        }
        // Closes after the action has been started, for every item, so the drawer never stays open
        // over the dialog or page that was just opened.
        drawerLayout.closeDrawer(GravityCompat.START);
        // True tells NavigationView that the selection was handled, so it shows the item as
        // selected.
        return true;
    }
}
