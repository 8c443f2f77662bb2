// Stand-in of the maker's utility library.
package net.selvalor.crankedutils.utils;

public final class NumberUtils {
    /** Grouped thousands and at most two decimals: 1000 gives 1,000, 749.5 gives 749.5. */
    public static String formatMoney(double amount) {
        return new java.text.DecimalFormat("#,##0.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(amount);
    }
}
