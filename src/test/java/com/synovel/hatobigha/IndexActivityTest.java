/*
 * Starts IndexActivity once in Robolectric and checks what the first screen shows: the toolbar
 * title, the Hectare-to-Bigha panels with their icons, the status bar colour and the screen-view
 * line logged under the Analytics tag.
 */
package com.synovel.hatobigha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    @Test
    public void startShowsTheConverterScreen() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        assertEquals("Hectare", ((TextView) activity.findViewById(R.id.amount_txt1)).getText().toString());
        assertEquals("Bigha", ((TextView) activity.findViewById(R.id.amount_txt2)).getText().toString());
        // The icons are compared by the resource id recorded in Robolectric's drawable shadow.
        assertEquals(R.drawable.ha, shadowOf(((ImageView) activity.findViewById(R.id.country_flag1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bigha, shadowOf(((ImageView) activity.findViewById(R.id.country_flag2)).getDrawable()).getCreatedFromResId());
        // The test SDK is API 21 or newer, so the status bar carries grey_1000.
        assertEquals(activity.getResources().getColor(R.color.grey_1000), activity.getWindow().getStatusBarColor());
        // The first Analytics log line must name the Index screen.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("Index"));
    }
}
