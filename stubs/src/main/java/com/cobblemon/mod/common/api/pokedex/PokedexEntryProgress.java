// Stand-in for Cobblemon's knowledge of a species in a player's Pokédex.
package com.cobblemon.mod.common.api.pokedex;

public enum PokedexEntryProgress {
    NONE,
    SEEN,
    OWNED
}
