/*
 * Reads the activity's current from unit, moves each unit to the opposite panel, then converts the
 * input again with the new direction, so one click reverses the conversion.
 */
package com.synovel.hatobigha;

import android.view.View;

/**
 * Swap image between the panels: exchanges the from and to units, then recomputes the result.
 */
class FlagImageClickListener implements View.OnClickListener {
    final IndexActivity activity;

    FlagImageClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Copied before the loop because the panel updates change fromUnitName, and every unit
        // must be compared with the one that was in the from panel when the click came.
        String from = activity.fromUnitName;
        // Two units: the one now in the from panel goes to the to panel, the other one comes up.
        for (LandUnit unit : activity.units) {
            if (unit.getName().equals(from)) {
                activity.updateToPanel(unit);
            } else {
                activity.updateFromPanel(unit);
            }
        }
        // Reads the names after the loop, so the new direction is used: an input of 12.3544 that
        // showed Hectare to Bigha now gives 2, as ConverterTest checks.
        activity.handleInputChange(activity.fromUnitName, activity.toUnitName);
    }
}
