/*
 * Mod entry point that wires up the command, the player-data folder, Pokédex event hooks and
 * rewards in that order. The command only runs later, so registering it before
 * PlayerDataManager.init creates the folder is harmless.
 */
package org.lorvevo.pokedexrewards;

import net.fabricmc.api.ModInitializer;

import org.lorvevo.pokedexrewards.commands.PokedexRewardsCommand;
import org.lorvevo.pokedexrewards.data.PlayerDataManager;
import org.lorvevo.pokedexrewards.pokedex.PokedexEvents;
import org.lorvevo.pokedexrewards.rewards.RewardManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PokedexRewards implements ModInitializer {
    public static final String MOD_ID = "pokedexrewards";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        PokedexRewardsCommand.register();
        PlayerDataManager.init();
        PokedexEvents.register();
        RewardManager.init();

        LOGGER.info("Pokedex Rewards has been initialized!");
    }
}
