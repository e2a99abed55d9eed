/*
 * Hooks Cobblemon's POKEMON_GAINED event to keep each player's stored caught_count in step with
 * their pokedex and to announce any reward thresholds the new count crosses. The stored count
 * serves as the previous value. The old percentage is derived from it, then it is overwritten and
 * saved, and the fresh percentage comes from PokedexData.
 */
package org.lorvevo.pokedexrewards.pokedex;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.lorvevo.pokedexrewards.data.PlayerData;
import org.lorvevo.pokedexrewards.data.PlayerDataManager;
import org.lorvevo.pokedexrewards.rewards.Reward;
import org.lorvevo.pokedexrewards.rewards.RewardManager;

public class PokedexEvents {

    public static void register() {
        CobblemonEvents.POKEMON_GAINED.subscribe(Priority.HIGHEST, event -> {
            PlayerData playerData = PlayerDataManager.getPlayerData(event.getPlayerId());
            int caughtCount = PokedexData.getCaughtCount(event.getPlayerId());
            
            // An unchanged owned count, such as a second copy of a species already owned, means no
            // threshold can have moved, so nothing is saved or announced.
            if (playerData.caught_count == caughtCount) {
                return;
            }
            
            int totalDex = PokedexData.getDexSize();
            // Uses the same two-decimal rounding as getCaughtPercent, so both sides of the
            // threshold comparison are on the same scale.
            double oldPercent = totalDex > 0 
                ? Math.round(((double) playerData.caught_count / totalDex) * 10000.0) / 100.0
                : 0.0;
            
            // The count is saved before messaging, so it updates even when no owner player is
            // found below.
            playerData.caught_count = caughtCount;
            PlayerDataManager.savePlayerData(playerData);
            
            double newPercent = PokedexData.getCaughtPercent(event.getPlayerId());
            
            class_3222 player = event.getPokemon().getOwnerPlayer();
            if (player != null) {
                for (Reward reward : RewardManager.getRewards()) {
                    // Fires for each threshold in (oldPercent, newPercent], so going from 4.9 to
                    // 10.0 sends one message for 5 and one for 10. Only a notice is sent here, and
                    // claiming goes through RewardManager.claimReward.
                    if (oldPercent < reward.percent && newPercent >= reward.percent) {
                        String message = RewardManager.getConfig().messages.reward_unlocked;
                        if (message != null && !message.isEmpty()) {
                            // %percent% becomes the reward's threshold, and every & becomes §,
                            // Minecraft's formatting-code prefix.
                            message = message.replace("%percent%", 
                                String.valueOf(reward.percent));
                            player.method_7353(class_2561.method_43470(
                                message.replace("&", "§")), false
                            );
                        }
                    }
                }
            }
        });
    }
}
