// Stand-in for Cobblemon's Pokédex of one player: what it knows of each species.
package com.cobblemon.mod.common.api.pokedex;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class PokedexManager {
    private final Map<class_2960, PokedexEntryProgress> knowledge = new HashMap<>();

    public PokedexEntryProgress getKnowledgeForSpecies(class_2960 speciesId) {
        return knowledge.getOrDefault(speciesId, PokedexEntryProgress.NONE);
    }

    public void setKnowledge(class_2960 speciesId, PokedexEntryProgress progress) {
        knowledge.put(speciesId, progress);
    }
}
