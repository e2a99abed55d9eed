/*
 * Stores one PlayerData per player as pretty-printed JSON in config/pokedexrewards/players, in a
 * file named after the UUID. Nothing is cached: every getPlayerData reads the file again and every
 * savePlayerData overwrites it. Callers must therefore save after changing a returned object. init
 * has to create the folder before any save can succeed.
 */
package org.lorvevo.pokedexrewards.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;

public class PlayerDataManager {
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();
    private static final Path PLAYER_FOLDER = FabricLoader.getInstance().getConfigDir()
            .resolve("pokedexrewards")
            .resolve("players");


    public static void init() {
        try {
            Files.createDirectories(PLAYER_FOLDER);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static PlayerData getPlayerData(class_3222 player) {
        return getPlayerData(player.method_5667(), player.method_5477().getString());
    }

    public static PlayerData getPlayerData(UUID uuid) {
        // A player first seen through this overload gets a record whose username is null.
        return getPlayerData(uuid, null);
    }

    private static PlayerData getPlayerData(UUID uuid, String username) {
        File file = PLAYER_FOLDER.resolve(uuid + ".json").toFile();
        // A missing file is written out at once with empty data, so a first read also creates the
        // file.
        if (!file.exists()) {
            PlayerData data = new PlayerData(uuid, username);
            savePlayerData(data);
            return data;
        }
        // An existing record is returned as stored, and its username is not refreshed from the
        // player. A read error prints a trace and returns null.
        try (FileReader reader = new FileReader(file)) {
            return GSON.fromJson(reader, PlayerData.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void savePlayerData(PlayerData data) {
        File file = PLAYER_FOLDER.resolve(data.uuid + ".json").toFile();
        // FileWriter truncates the file, so each save replaces the whole record. IO errors are
        // only printed.
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(data, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
