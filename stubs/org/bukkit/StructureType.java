// Stand-in for the Bukkit API.
package org.bukkit;

public enum StructureType {
    STRONGHOLD, SHIPWRECK
}
