/*
 * Per-player record that Gson writes to its JSON file, with the field names as keys.
 * claimed_rewards holds the percent thresholds of rewards already taken.
 */
package org.lorvevo.pokedexrewards.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PlayerData {
    public UUID uuid;
    public String username;
    public int caught_count;
    public List<Integer> claimed_rewards;

    public PlayerData(UUID uuid, String username) {
        this.uuid = uuid;
        this.username = username;
        this.caught_count = 0;
        this.claimed_rewards = new ArrayList<>();
    }
}
