/*
 * Progress entry settings read from the "progress_button" object of rewards.json.
 */
package org.lorvevo.pokedexrewards.rewards;

import java.util.List;

public class RewardProgressButton {
    public int slot;
    public String icon;
    public String name;
    public List<String> lore;
}
