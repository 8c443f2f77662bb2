// Stand-in of the maker's library.
package net.selvalor.crankedutils.utils;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class StringUtils {
    public static String getProperCase(String text) {
        return Arrays.stream(text.split("_")).map(word -> word.charAt(0) + word.substring(1).toLowerCase()).collect(Collectors.joining(" "));
    }
}
