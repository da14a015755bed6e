package org.bukkit;

/** Stand-in for Bukkit's ChatColor: the colours that oCore uses, and the '&' code translation. */
public enum ChatColor {
    /**
     * Holds nine of Bukkit's colours and formats; the real enum defines more.
     */
    GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), DARK_RED('4'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String translateAlternateColorCodes(char alt, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == alt && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1) {
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
