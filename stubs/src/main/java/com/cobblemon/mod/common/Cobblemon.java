// Stand-in for Cobblemon's main object: the players' Pokédex data, kept in memory.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.pokedex.PokedexManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();
    private final PlayerDataStoreManager playerDataManager = new PlayerDataStoreManager();

    public PlayerDataStoreManager getPlayerDataManager() {
        return playerDataManager;
    }

    public static class PlayerDataStoreManager {
        private final Map<UUID, PokedexManager> pokedexes = new HashMap<>();

        public PokedexManager getPokedexData(UUID playerId) {
            // Kept only in memory here; Cobblemon itself loads and saves player data.
            return pokedexes.computeIfAbsent(playerId, id -> new PokedexManager());
        }
    }
}
