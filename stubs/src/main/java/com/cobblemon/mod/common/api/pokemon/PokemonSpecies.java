// Stand-in for Cobblemon's species registry: the species of the stand-in's data file.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class PokemonSpecies {
    private static final Map<class_2960, Species> SPECIES = new HashMap<>();

    static {
        // Read once at class load from a bundled file, keeping only an implemented flag, unlike
        // Cobblemon's full species data.
        try (Reader reader = new InputStreamReader(PokemonSpecies.class.getResourceAsStream("/data/cobblemon/national_dex.json"), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("species").entrySet()
                    .forEach(entry -> SPECIES.put(class_2960.method_60654(entry.getKey()), new Species(entry.getValue().getAsBoolean())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Species getByIdentifier(class_2960 id) {
        return SPECIES.get(id);
    }
}
