/*
 * Supplies spinner rows for a list of LandUnit objects and builds the closed view and the
 * drop-down rows the same way through bindView. Each call inflates a fresh row from spinner_item
 * and fills its name, symbol and icon from the unit at the requested position.
 */
package com.synovel.hatobigha;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CurrencyAdapter extends ArrayAdapter<String> {
    private Activity activity;
    /**
     * Same list passed to the superclass; positions index into it, and each element is cast to
     * LandUnit in bindView.
     */
    private ArrayList units;
    LayoutInflater inflater;
    /**
     * Overwritten on every bind, so it holds the unit of whichever row was drawn most recently.
     */
    public LandUnit selectedUnit = null;
    public Resources resources;

    public CurrencyAdapter(Activity activity, int resource, ArrayList landUnitArray, Resources res) {
        super(activity, resource,landUnitArray);
        this.activity = activity;
        units = landUnitArray;
        resources = res;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }


    public View bindView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so no row is recycled.
        View row=inflater.inflate(R.layout.spinner_item, parent, false);


        // The position must be valid for units; each element must be a LandUnit or the cast
        // throws.
        selectedUnit = (LandUnit) units.get(position);


        // Get the views.
        TextView amountText = (TextView)row.findViewById(R.id.amount_txt);
        TextView currencyText = (TextView)row.findViewById(R.id.currency_type);
        ImageView flagImage =  (ImageView)row.findViewById(R.id.country_flag);
        amountText.setText(selectedUnit.getName());
        currencyText.setText(selectedUnit.getSymbol());
        flagImage.setImageResource(selectedUnit.getIconResId());

        return row;
    }
}
