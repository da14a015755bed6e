package org.bukkit;

/** Stand-in for Bukkit's EntityEffect: the effect that oCore plays. */
public enum EntityEffect { FIREWORK_EXPLODE }
