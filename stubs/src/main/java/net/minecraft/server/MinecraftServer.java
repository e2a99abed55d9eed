// Stand-in for Minecraft's dedicated server: loads the mod from fabric.mod.json as the Fabric loader does, then runs the lines that players and the console type.
package net.minecraft.server;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.PokemonGainedEvent;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1713;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final class_2170 commandManager = new class_2170();
    private final Map<String, class_3222> players = new HashMap<>();
    private final Set<String> ops = new HashSet<>();

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        MinecraftServer server = new MinecraftServer();
        server.start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            server.run(line);
        }
    }

    public void start() throws IOException, ReflectiveOperationException {
        try (Reader reader = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Only plain class-name strings under main are loaded; the Fabric loader also accepts
            // objects naming a value and language adapter.
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        // Passes null for the registry access and environment that Fabric's callback gives real
        // listeners, so listeners must not use them.
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), null, null);
    }

    public void run(String line) {
        String[] words = line.trim().split(" +");
        String rest = line.trim().substring(words[0].length()).trim();
        try {
            if (words[0].startsWith("/")) {
                commandManager.method_44252(method_3739(), line.trim());
            } else if (words[0].equals("join") && words.length == 2) {
                // A second join with the same name replaces the stored player, where Minecraft
                // disconnects the older session.
                players.put(words[1], new class_3222(this, words[1]));
                System.out.println(words[1] + " joined the game");
            } else if (words[0].equals("op") && words.length == 2) {
                ops.add(words[1]);
                System.out.println("Made " + words[1] + " a server operator");
            } else if (words[0].equals("click") && (words.length == 3 || words.length == 4 && (words[3].equals("shift") || words[3].equals("double")))) {
                class_3222 player = online(words[1]);
                player.field_7512.method_7593(Integer.parseInt(words[2]), 0, words.length == 3 ? class_1713.field_7790 : words[3].equals("shift") ? class_1713.field_7794 : class_1713.field_7793, player);
            } else if (words[0].equals("catch") && words.length == 3) {
                class_3222 player = online(words[1]);
                Cobblemon.INSTANCE.getPlayerDataManager().getPokedexData(player.method_5667())
                        .setKnowledge(class_2960.method_60654(words[2]), PokedexEntryProgress.OWNED);
                CobblemonEvents.POKEMON_GAINED.emit(new PokemonGainedEvent(player.method_5667(), new Pokemon(player)));
            } else if (rest.startsWith("/")) {
                commandManager.method_44252(new class_2168(this, online(words[0]), words[0], ops.contains(words[0]) ? 4 : 0), rest);
            } else if (!line.isBlank()) {
                System.out.println("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            System.out.println("Could not run \"" + line + "\": " + e);
        }
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168(this, null, "Server", 4);
    }

    /**
     * Gives null for a name not online; Minecraft finds players by name through its player
     * manager, not the server.
     */
    public class_3222 getPlayer(String name) {
        return players.get(name);
    }

    private class_3222 online(String name) {
        class_3222 player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }
}
