// Stand-in for the Bukkit 1.8.8 API: a player's Location, which only carries a sound here.
package org.bukkit;

public class Location {
}
