/*
 * Holds one unit's fixed name, symbol and icon id. The converter's panels and unit adapter read
 * them through the getters.
 */
package com.synovel.hatobigha;

/**
 * A land unit shown in the from and to panels: its name, symbol and icon.
 */
public class LandUnit {
    private final String name;
    private final String symbol;
    /**
     * A drawable resource id; ConverterTest expects R.drawable.ha for Hectare and R.drawable.bigha
     * for Bigha.
     */
    private final int iconResId;

    public LandUnit(String name, String symbol, int iconResId) {
        this.name = name;
        this.symbol = symbol;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getIconResId() {
        return iconResId;
    }
}
