// Stand-in of the maker's library.
package net.selvalor.crankedutils.utils;

public final class StringUtils {
    public static String getProperCase(String text) {
        StringBuilder out = new StringBuilder();
        for (String word : text.toLowerCase().split("_")) out.append(out.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return out.toString();
    }
}
