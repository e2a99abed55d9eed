/*
 * Counts the implemented species in the "cobblemon:national" dex and how many of them a player
 * owns, then turns the pair into a percentage rounded to two decimals. The total is computed once
 * and kept in a static field. The owned count is recomputed from the player's Cobblemon pokedex
 * data on every call, so getCaughtPercent reflects current progress against a fixed denominator.
 */
package org.lorvevo.pokedexrewards.pokedex;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokedex.Dexes;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.pokedex.PokedexManager;
import com.cobblemon.mod.common.api.pokedex.entry.PokedexEntry;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.UUID;

import net.minecraft.class_2960;

public class PokedexData {

    /**
     * Cached total, where 0 means not yet computed, so a dex with no implemented species is
     * recounted on every call.
     */
    private static int dexSize = 0;

    private static int calculateDexSize() {
        return (int) Dexes.INSTANCE.getDexEntryMap().get(
            class_2960.method_60654("cobblemon:national")
        ).getEntries().stream()
        .map(PokedexEntry::getSpeciesId)
        .filter(speciesId -> {
            // Species ids with no registered species, or with one not marked implemented, are
            // skipped, so the total covers exactly what getCaughtCount can count.
            Species species = PokemonSpecies.getByIdentifier(speciesId);
            return species != null && species.getImplemented();
        })
        .count();
    }

    public static int getDexSize() {
        if (dexSize == 0) {
            dexSize = calculateDexSize();
        }
        return dexSize;
    }

    public static int getCaughtCount(UUID uuid) {
        PokedexManager dex = Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(uuid);
        return (int) Dexes.INSTANCE.getDexEntryMap().get(
            class_2960.method_60654("cobblemon:national")
        ).getEntries().stream()
        .map(PokedexEntry::getSpeciesId)
        .filter(speciesId -> {
            // Uses the same species filter as calculateDexSize and counts only entries at OWNED
            // progress, so caught never exceeds the total.
            Species species = PokemonSpecies.getByIdentifier(speciesId);
            return species != null && species.getImplemented();
        })
        .filter(speciesId -> dex.getKnowledgeForSpecies(speciesId) == PokedexEntryProgress.OWNED)
        .count();
    }

    public static double getCaughtPercent(UUID uuid) {
        int total = getDexSize();
        int caught = getCaughtCount(uuid);
        
        if (total == 0) {
            return 0.0;
        }
        
        // Scales to hundredths before rounding: 2 caught of 3 gives 0.6667 * 10000 = 6666.67,
        // which rounds to 6667, and dividing by 100 gives 66.67.
        return Math.round(((double) caught / total) * 10000.0) / 100.0;
    }
}
