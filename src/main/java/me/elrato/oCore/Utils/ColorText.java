/*
 * Converts ampersand-prefixed color codes in text to Bukkit chat colors.
 */
package me.elrato.oCore.Utils;

import org.bukkit.ChatColor;

public class ColorText {

    public static String translate(String input) {
        return ChatColor.translateAlternateColorCodes('&', input);
    }

}
