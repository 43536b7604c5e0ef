// Bukkit API stand-in.
package org.bukkit;

public enum Sound {ENTITY_GHAST_SCREAM}
