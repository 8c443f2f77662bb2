// Stand-in of the maker's library.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;

public final class XPUtils {
    private static int pointsToNextLevel(int level) {
        return level <= 15 ? 2 * level + 7 : level <= 30 ? 5 * level - 38 : 9 * level - 158;
    }

    public static int getTotalExperience(Player player) {
        int total = Math.round(player.getExp() * pointsToNextLevel(player.getLevel()));
        for (int level = 0; level < player.getLevel(); level++) total += pointsToNextLevel(level);
        return total;
    }

    public static void removeExperience(Player player, int amount) {
        int left = Math.max(0, getTotalExperience(player) - amount), level = 0;
        while (left >= pointsToNextLevel(level)) left -= pointsToNextLevel(level++);
        player.setLevel(level);
        player.setExp((float) left / pointsToNextLevel(level));
    }
}
