/*
 * Root object of rewards.json, mapped by Gson through its public field names.
 */
package org.lorvevo.pokedexrewards.rewards;

import java.util.List;

public class RewardConfig {
    public RewardMenuConfig menu;
    public RewardProgressButton progress_button;
    public RewardMessages messages;
    public List<Reward> rewards;
}
