/*
 * Shares one server among all test classes: the first class to start wipes the mod's config folder
 * and starts it, keeping the rewards.json it writes as the defaults. After every test those
 * defaults are written back and reloaded so edits never reach the next test, and run feeds console
 * lines to the server and returns what they print.
 */
package org.lorvevo.pokedexrewards;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.pokedex.PokedexManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.lorvevo.pokedexrewards.rewards.RewardManager;

abstract class ServerTest {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("pokedexrewards");
    static final Path REWARDS = CONFIG.resolve("rewards.json");
    static final MinecraftServer SERVER = new MinecraftServer();
    static String defaults;

    @BeforeAll
    static void startServer() throws IOException, ReflectiveOperationException {
        if (defaults == null) {
            if (Files.exists(CONFIG)) {
                try (Stream<Path> files = Files.walk(CONFIG)) {
                    // Reverse order deletes files before the folders holding them, since a folder
                    // must be empty to delete.
                    files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
                }
            }
            SERVER.start();
            defaults = Files.readString(REWARDS);
        }
    }

    @AfterEach
    void restoreDefaults() throws IOException {
        Files.writeString(REWARDS, defaults);
        RewardManager.reload();
    }

    static String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // UTF-8 keeps § and emoji intact, and the finally block restores the console even if a
        // line throws; nothing printed gives an empty string.
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        try {
            Arrays.stream(lines).forEach(SERVER::run);
        } finally {
            System.setOut(console);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    static class_3222 player(String name) {
        return SERVER.getPlayer(name);
    }

    static PokedexManager pokedex(UUID uuid) {
        return Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(uuid);
    }

    static void own(UUID uuid, String... species) {
        for (String id : species) {
            // Only sets Pokédex knowledge, with no gained event, so nothing is announced.
            pokedex(uuid).setKnowledge(class_2960.method_60654(id), PokedexEntryProgress.OWNED);
        }
    }
}
