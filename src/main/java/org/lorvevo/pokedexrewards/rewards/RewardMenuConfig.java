/*
 * Menu settings read from the "menu" object of rewards.json, with a default size of 27.
 */
package org.lorvevo.pokedexrewards.rewards;

public class RewardMenuConfig {
    public int size;
}
