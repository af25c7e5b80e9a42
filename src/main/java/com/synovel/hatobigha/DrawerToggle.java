/*
 * Wraps the support library drawer toggle that links the toolbar's navigation icon to the drawer
 * layout. IndexActivity passes itself twice, once as the stored activity reference and once as the
 * Activity the superclass needs. onDrawerOpened only defers to the superclass behaviour.
 */
package com.synovel.hatobigha;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final IndexActivity activity;

    DrawerToggle (IndexActivity activity, Activity activityRef, DrawerLayout drawerLayoutRef, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activityRef, drawerLayoutRef, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }
}
