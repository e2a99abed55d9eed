/*
 * Plain data holder for one reward tier, filled in by Gson from rewards.json or built by
 * RewardManager's defaults.
 */
package org.lorvevo.pokedexrewards.rewards;

import java.util.List;

public class Reward {
    public int slot;
    /**
     * Threshold in whole percent, which also serves as the reward's key for
     * RewardManager.getReward and in a player's claimed_rewards.
     */
    public int percent;
    public String name;
    public String locked_icon;
    public String available_icon;
    public String claimed_icon;
    public List<String> lore;
    /**
     * In each entry, %player% is replaced by the player's name before it runs on claim.
     */
    public List<String> commands;
    
    public Reward(int slot, int percent, String name, String locked_icon, String available_icon, String claimed_icon, List<String> lore, List<String> commands) {
        this.slot = slot;
        this.percent = percent;
        this.name = name;
        this.locked_icon = locked_icon;
        this.available_icon = available_icon;
        this.claimed_icon = claimed_icon;
        this.lore = lore;
        this.commands = commands;
    }
}
