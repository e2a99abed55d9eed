/*
 * Drives the mod's player-facing features end to end by feeding console lines to the shared
 * server, matching what is printed, then checking the config, player data or files behind it. The
 * test dex has 20 species, so each species is 5%, and the tiers these tests reach sit at 5%, 10%
 * and 15%.
 */
package org.lorvevo.pokedexrewards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.lorvevo.pokedexrewards.data.PlayerData;
import org.lorvevo.pokedexrewards.data.PlayerDataManager;
import org.lorvevo.pokedexrewards.rewards.RewardConfig;
import org.lorvevo.pokedexrewards.rewards.RewardManager;

class JobsTest extends ServerTest {

    @Test
    void startUpWritesTheDefaultsAndKeepsAnEditedConfig() throws IOException, ReflectiveOperationException {
        // Start-up also creates the players folder.
        assertTrue(Files.isDirectory(CONFIG.resolve("players")));
        assertEquals(20, new Gson().fromJson(defaults, RewardConfig.class).rewards.size());
        // A second start keeps the edited file instead of writing the defaults over it.
        Files.writeString(REWARDS, defaults.replace("&fTrainer", "&fEdited"));
        new MinecraftServer().start();
        assertEquals("&fEdited", RewardManager.getRewards().get(0).name);
    }

    @Test
    void commandOpensTheMenuWithProgressAndTierStates() {
        // 2 of 20 species is 10.0%, so Rookie shows as claimable while Beginner stays locked.
        String menu = run("join Ash", "catch Ash cobblemon:bulbasaur", "catch Ash cobblemon:ivysaur", "Ash /pokedexrewards");
        assertTrue(menu.contains("[menu to Ash] §8Pokedex Rewards, 3 rows"));
        assertTrue(menu.contains("  9: cobblemon:pokedex_red | §bProgress Info | Progress: 2 / 20 (10.0%)"));
        assertTrue(menu.contains("  3: cobblemon:citrine_ball | §e🎁 §fRookie"));
        assertTrue(menu.contains("  4: cobblemon:poke_ball | §7🔒 §fBeginner"));
    }

    @Test
    void clickingAnAvailableTierRunsItsCommandsAndClaimsItOnce() {
        run("join Misty", "catch Misty cobblemon:squirtle", "Misty /pokedexrewards");
        // One species is 5%, enough for Trainer in slot 2; the click runs its command as the
        // server, marks the slot claimed and stores 5, and a second click prints nothing.
        String claim = run("click Misty 2");
        assertTrue(claim.contains("Server issued server command: /give Misty cobblemon:poke_ball 16"));
        assertTrue(claim.contains("  2: cobblemon:verdant_ball | §a✓ §fTrainer"));
        assertEquals(List.of(5), PlayerDataManager.getPlayerData(player("Misty")).claimed_rewards);
        assertEquals("", run("click Misty 2"));
    }

    @Test
    void reloadRereadsTheConfigForOpsOnly() throws IOException {
        Files.writeString(REWARDS, defaults.replace("&8Pokedex Rewards", "&8Edited"));
        // Without op the reload literal fails its permission check, so the dispatcher reports an
        // unknown command and the old title stays.
        assertTrue(run("join Gary", "Gary /pokedexrewards reload").contains("[error to Gary] Unknown or incomplete command"));
        assertEquals("&8Pokedex Rewards", RewardManager.getConfig().messages.menu_title);
        assertTrue(run("op Gary", "Gary /pokedexrewards reload").contains("[feedback to Gary] Pokedex Rewards configuration reloaded."));
        assertEquals("&8Edited", RewardManager.getConfig().messages.menu_title);
    }

    @Test
    void resetDeletesAnOnlinePlayersFile() {
        run("join Brock", "catch Brock cobblemon:pidgey");
        Path file = CONFIG.resolve("players").resolve(player("Brock").method_5667() + ".json");
        assertTrue(Files.exists(file));
        // Run from the console, the source is named Server.
        assertTrue(run("/pokedexrewards reset Brock").contains("[feedback to Server] Player data reset."));
        assertFalse(Files.exists(file));
        assertTrue(run("/pokedexrewards reset Nobody").contains("[error to Server] No player was found"));
    }

    @Test
    void gainingANewSpeciesStoresTheCountAndAnnouncesEachTierCrossedOnce() {
        run("join Dawn", "catch Dawn cobblemon:caterpie");
        UUID dawn = player("Dawn").method_5667();
        own(dawn, "cobblemon:metapod");
        String notice = "[chat to Dawn] §7A new Pokédex reward is available! Claim it with §e/pokedexrewards" + System.lineSeparator();
        // Caterpie left Dawn at 1 of 20, and Metapod was owned without a gained event; Butterfree
        // makes 3 of 20 = 15%, crossing the 10% and 15% tiers, hence two notices, and a repeat
        // catch adds no species and prints nothing.
        assertEquals(notice.repeat(2), run("catch Dawn cobblemon:butterfree"));
        assertEquals(3, PlayerDataManager.getPlayerData(dawn).caught_count);
        assertEquals("", run("catch Dawn cobblemon:butterfree"));
    }

    @Test
    void availableRewardsAreTheReachedUnclaimedTiersInConfigOrder() {
        UUID uuid = UUID.randomUUID();
        own(uuid, "cobblemon:weedle", "cobblemon:kakuna", "cobblemon:beedrill");
        // Three owned species make 15%, reaching the 5%, 10% and 15% tiers; the claimed 10% drops
        // out and config order is kept.
        PlayerData data = new PlayerData(uuid, "Tester");
        data.claimed_rewards.add(10);
        assertEquals(List.of(5, 15), RewardManager.getAvailableRewards(data).stream().map(reward -> reward.percent).toList());
    }
}
