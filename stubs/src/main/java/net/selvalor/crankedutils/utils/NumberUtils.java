// Stand-in of the maker's library.
package net.selvalor.crankedutils.utils;

public final class NumberUtils {
    public static String formatMoney(double amount) {
        return new java.text.DecimalFormat("#,##0.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(amount);
    }
}
