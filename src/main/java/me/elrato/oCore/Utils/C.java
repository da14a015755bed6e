/*
 * Holds nine static aliases of ChatColor constants, each the very same enum value, so
 * concatenating one into a string inserts that value's section-sign code.
 */
package me.elrato.oCore.Utils;

import org.bukkit.ChatColor;

public class C {

    public static final ChatColor DGRAY = ChatColor.DARK_GRAY;
    public static final ChatColor BOLD = ChatColor.BOLD;
    public static final ChatColor GOLD = ChatColor.GOLD;
    public static final ChatColor GRAY = ChatColor.GRAY;
    public static final ChatColor RED = ChatColor.RED;
    public static final ChatColor GREEN = ChatColor.GREEN;
    public static final ChatColor DRED = ChatColor.DARK_RED;
    public static final ChatColor YELLOW = ChatColor.YELLOW;
    public static final ChatColor WHITE = ChatColor.WHITE;

}
