// Stand-in for Cobblemon's Pokédex definitions: the national dex from the stand-in's data file.
package com.cobblemon.mod.common.api.pokedex;

import com.cobblemon.mod.common.api.pokedex.def.PokedexDef;
import com.cobblemon.mod.common.api.pokedex.entry.PokedexEntry;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public class Dexes {
    public static final Dexes INSTANCE = new Dexes();
    private final Map<class_2960, PokedexDef> dexEntryMap = new HashMap<>();

    private Dexes() {
        try (Reader reader = new InputStreamReader(Dexes.class.getResourceAsStream("/data/cobblemon/national_dex.json"), StandardCharsets.UTF_8)) {
            List<PokedexEntry> entries = new ArrayList<>();
            JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("national")
                    .forEach(id -> entries.add(new PokedexEntry(class_2960.method_60654(id.getAsString()))));
            // Only the national dex exists here, read once from a bundled file; Cobblemon's Dexes
            // holds every dex its loaded data defines.
            dexEntryMap.put(class_2960.method_60654("cobblemon:national"), new PokedexDef(entries));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Map<class_2960, PokedexDef> getDexEntryMap() {
        return dexEntryMap;
    }
}
