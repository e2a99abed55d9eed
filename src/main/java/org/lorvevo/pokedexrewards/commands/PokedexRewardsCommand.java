/*
 * Registers the /pokedexrewards command tree with Brigadier through Fabric's registration
 * callback. The bare command opens the rewards menu for the player who runs it, while reload and
 * reset are gated by method_9259(4). reset removes a player's stored JSON file, so the next read
 * of that player's data recreates a blank record.
 */
package org.lorvevo.pokedexrewards.commands;

import java.nio.file.Path;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.lorvevo.pokedexrewards.gui.RewardsMenu;
import org.lorvevo.pokedexrewards.rewards.RewardManager;

public class PokedexRewardsCommand {

    public static void register() {
        // The lambda runs only when Fabric fires the command registration event, not inside
        // register itself.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("pokedexrewards")
                    .executes(context -> {
                        class_3222 player = context.getSource().method_9207();
                        RewardsMenu.open(player);
                        // Returning 1 reports one success to Brigadier.
                        return 1;
                    })
                    .then(class_2170.method_9247("reload")
                            .requires(source -> source.method_9259(4))
                            .executes(context -> {
                                RewardManager.reload();
                                context.getSource().method_9226(
                                        () -> class_2561.method_43470("Pokedex Rewards configuration reloaded."), true
                                );
                                return 1;
                            })
                    )
                    .then(class_2170.method_9247("reset")
                            .requires(source -> source.method_9259(4))
                            .then(class_2170.method_9244("player", class_2186.method_9305())
                                    .executes(context -> {
                                        class_3222 target = class_2186.method_9315(context, "player");
                                        // This path repeats PlayerDataManager's folder layout and
                                        // must stay in step with it, or reset would look for the
                                        // wrong file.
                                        Path playerFile = FabricLoader.getInstance().getConfigDir()
                                                .resolve("pokedexrewards")
                                                .resolve("players")
                                                .resolve(target.method_5667() + ".json");
                                        // The boolean result is ignored, so a missing file still
                                        // reports success. The next getPlayerData call for this
                                        // UUID creates fresh data with caught_count 0 and no
                                        // claims.
                                        playerFile.toFile().delete();
                                        context.getSource().method_9226(
                                                () -> class_2561.method_43470("Player data reset."), true
                                        );
                                        return 1;
                                    }))
                    )
            );
        });
    }
}
