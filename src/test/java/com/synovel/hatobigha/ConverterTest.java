/*
 * Runs the converter screen in Robolectric and drives it the way a user would, with keypad clicks,
 * text set on the input and clicks on the swap image. Each test starts a fresh IndexActivity, then
 * checks the input text, its error, the result field, the two panels' names and icons and the unit
 * adapter's rows. Expected results follow one factor of 6.1772 bigha per hectare.
 */
package com.synovel.hatobigha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    private IndexActivity activity;
    private View screen;

    @Before
    public void start() {
        // setup runs create, start and resume, so listeners and the text watcher are attached
        // before any click.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The content root, so the helpers below can look up ids inside the activity's own layout.
        screen = activity.findViewById(android.R.id.content);
    }

    /**
     * Clicks each id in order; each click runs that key's listener at once, with no looper step
     * needed.
     */
    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int icon(View root, int id) {
        // Robolectric's shadow records which resource built the drawable, so icons are compared by
        // resource id instead of by bitmap.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void keypadAppendsAtTheEndAndCorrectRemovesTheLastCharacter() {
        press(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9, R.id.button0, R.id.buttonpoint);
        assertEquals("1234567890.", activity.input.getText().toString());
        // Moves the cursor to the start to show that keys ignore it: 5 still lands at the end, and
        // the two corrections remove 5, then the point.
        activity.input.setSelection(0);
        press(R.id.button5, R.id.buttoncorrect, R.id.buttoncorrect);
        assertEquals("1234567890", activity.input.getText().toString());

        // Correct on an empty input must leave it empty rather than fail.
        activity.input.setText("");
        press(R.id.buttoncorrect);
        assertEquals("", activity.input.getText().toString());
    }

    @Test
    public void inputConvertsHectareToBigha() {
        // 2 hectare times 6.1772 gives 12.3544 bigha.
        press(R.id.button2);
        assertEquals("12.3544", activity.result.getText().toString());
        // The input becomes 2500, and 2500 times 6.1772 is 15443.0, shown without a fraction.
        press(R.id.button5, R.id.button0, R.id.button0);
        assertEquals("15443", activity.result.getText().toString());
        // A comma works as a decimal point: 1.5 times 6.1772 gives 9.2658.
        activity.input.setText("1,5");
        assertEquals("9.2658", activity.result.getText().toString());
    }

    @Test
    public void badOrEmptyInputClearsTheResult() {
        // Two points cannot be parsed, so the badformat error is set and the result is cleared.
        activity.input.setText("1.2.");
        assertEquals(activity.getString(R.string.badformat), activity.input.getError().toString());
        assertEquals("", activity.result.getText().toString());

        activity.input.setText("2");
        // Emptying the input after a valid value clears both the error and the result, with no
        // error shown for empty input.
        activity.input.setText("");
        assertNull(activity.input.getError());
        assertEquals("", activity.result.getText().toString());
    }

    @Test
    public void swapImageExchangesTheUnitsAndRecomputes() {
        // 12.3544 bigha divided by 6.1772 gives 2 hectare after the swap.
        activity.input.setText("12.3544");
        press(R.id.image_view);
        assertEquals("Bigha", text(screen, R.id.amount_txt1));
        assertEquals(R.drawable.bigha, icon(screen, R.id.country_flag1));
        assertEquals("Hectare", text(screen, R.id.amount_txt2));
        assertEquals(R.drawable.ha, icon(screen, R.id.country_flag2));
        assertEquals("2", activity.result.getText().toString());

        // Swapping back restores Hectare to Bigha: 12.3544 times 6.1772 gives 76.3156.
        press(R.id.image_view);
        assertEquals("Hectare", text(screen, R.id.amount_txt1));
        assertEquals("Bigha", text(screen, R.id.amount_txt2));
        assertEquals("76.3156", activity.result.getText().toString());
    }

    @Test
    public void unitRowsBindNameSymbolAndIcon() {
        // A parent so the adapter can inflate row layouts with proper layout params.
        FrameLayout parent = new FrameLayout(activity);
        View hectare = activity.unitAdapter.getView(0, null, parent);
        // Position 0 is Hectare and 1 is Bigha; the drop-down row binds the same fields as the
        // closed view.
        View bigha = activity.unitAdapter.getDropDownView(1, null, parent);
        assertEquals("Hectare", text(hectare, R.id.amount_txt));
        assertEquals("", text(hectare, R.id.currency_type));
        assertEquals(R.drawable.ha, icon(hectare, R.id.country_flag));
        assertEquals("Bigha", text(bigha, R.id.amount_txt));
        assertEquals(R.drawable.bigha, icon(bigha, R.id.country_flag));
    }
}
