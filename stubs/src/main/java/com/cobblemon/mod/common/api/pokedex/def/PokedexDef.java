// Stand-in for Cobblemon's Pokédex definition: its entries in order.
package com.cobblemon.mod.common.api.pokedex.def;

import com.cobblemon.mod.common.api.pokedex.entry.PokedexEntry;

import java.util.List;

public class PokedexDef {
    private final List<PokedexEntry> entries;

    public PokedexDef(List<PokedexEntry> entries) {
        this.entries = entries;
    }

    public List<PokedexEntry> getEntries() {
        return entries;
    }
}
