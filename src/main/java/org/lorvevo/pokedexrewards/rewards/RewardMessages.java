/*
 * Message templates from rewards.json. A null or empty reward_unlocked suppresses the unlock
 * notice.
 */
package org.lorvevo.pokedexrewards.rewards;

public class RewardMessages {
    public String menu_title;
    public String reward_claimed;
    public String reward_available;
    public String reward_required;
    public String reward_progress;
    public String reward_unlocked;
}
