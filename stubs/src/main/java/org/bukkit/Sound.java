package org.bukkit;

/** Stand-in for Bukkit's Sound: the sounds that oCore plays. */
public enum Sound { AMBIENCE_THUNDER, LEVEL_UP }
