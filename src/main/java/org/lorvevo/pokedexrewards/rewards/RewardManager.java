/*
 * Owns the reward configuration stored as pokedexrewards/rewards.json in the Fabric config
 * directory and keeps it in one static field that every getter reads. init creates the folder,
 * writes a default file when none exists, then loads it, while reload only re-reads the file.
 * Until a load succeeds the config is null, so the getters and the claim logic depend on init
 * having run first. Claim checks combine this config with the player's PokedexData percentage and
 * their saved claimed_rewards.
 */
package org.lorvevo.pokedexrewards.rewards;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;

import org.lorvevo.pokedexrewards.data.PlayerData;
import org.lorvevo.pokedexrewards.data.PlayerDataManager;
import org.lorvevo.pokedexrewards.pokedex.PokedexData;

public class RewardManager {

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir()
            .resolve("pokedexrewards")
            .resolve("rewards.json");

    /**
     * Replaced as a whole on each load, and callers receive this same instance, so any change they
     * make to it is shared.
     */
    private static RewardConfig config;

    /**
     * Does not recreate a deleted file, so a missing file makes loadConfig fail and leaves the
     * previous config in place.
     */
    public static void reload() {
        loadConfig();
    }

    public static void init() {
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            if (!Files.exists(CONFIG_FILE)) {
                createDefaultConfig();
            }
            // Reads back even right after writing the defaults, so after a fresh start config
            // holds the parsed file rather than the in-memory objects.
            loadConfig();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the defaults in memory, assigns them to config and writes them out: twenty tiers from
     * 5% to 100% in steps of 5, each with its own slot, icons, lore and one give command.
     */
    private static void createDefaultConfig() {
        config = new RewardConfig();

        config.menu = new RewardMenuConfig();
        config.menu.size = 27;

        config.progress_button = new RewardProgressButton();
        config.progress_button.slot = 9;
        config.progress_button.icon = "cobblemon:pokedex_red";
        config.progress_button.name = "&bProgress Info";
        config.progress_button.lore = List.of("Progress: %caught% / %total% (%percent%%)");

        config.messages = new RewardMessages();
        config.messages.menu_title = "&8Pokedex Rewards";
        config.messages.reward_claimed = "&a✓ Reward received";
        config.messages.reward_available = "&eClick to claim";
        config.messages.reward_required = "&7Required: &e%required%%";
        config.messages.reward_progress = "&7Your progress: &e%percent%%";
        config.messages.reward_unlocked = "&7A new Pokédex reward is available! Claim it with &e/pokedexrewards";

        config.rewards = List.of(
            new Reward(2, 5, "&fTrainer", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 16 Poké Ball"), List.of("give %player% cobblemon:poke_ball 16")),
            new Reward(3, 10, "&fRookie", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 16 Great Ball"), List.of("give %player% cobblemon:great_ball 16")),
            new Reward(4, 15, "&fBeginner", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 2 Thunder Stone"), List.of("give %player% cobblemon:thunder_stone 2")),
            new Reward(5, 20, "&fNovice", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 48 Exp. Candy S"), List.of("give %player% cobblemon:exp_candy_s 48")),
            new Reward(6, 25, "&fRanger", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 32 Ultra Ball"), List.of("give %player% cobblemon:ultra_ball 32")),
            new Reward(7, 30, "&fCollector", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 2 Fire Stone"), List.of("give %player% cobblemon:fire_stone 2")),
            new Reward(8, 35, "&fApprentice", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 48 Exp. Candy M"), List.of("give %player% cobblemon:exp_candy_m 48")),   
            new Reward(12, 40, "&fExpert", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 32 Nest Ball"), List.of("give %player% cobblemon:nest_ball 32")),
            new Reward(13, 45, "&fVeteran", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 32 Lure Ball"), List.of("give %player% cobblemon:lure_ball 32")),    
            new Reward(14, 50, "&fSage", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 16 Quick Ball"), List.of("give %player% cobblemon:quick_ball 16")),
            new Reward(15, 55, "&fProfessor", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 16 Rare Candy"), List.of("give %player% cobblemon:rare_candy 16")),   
            new Reward(16, 60, "&fCommander", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 32 Rare Candy"), List.of("give %player% cobblemon:rare_candy 32")),
            new Reward(17, 65, "&fElite", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 1 Luxury Ball"), List.of("give %player% cobblemon:luxury_ball 1")),    
            new Reward(20, 70, "&fExecutive", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 1 Cherish Ball"), List.of("give %player% cobblemon:cherish_ball 1")),
            new Reward(21, 75, "&fMaster", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 16 Exp. Candy XL"), List.of("give %player% cobblemon:exp_candy_l 16")),
            new Reward(22, 80, "&fBaron", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 1 Beast Ball"), List.of("give %player% cobblemon:beast_ball 1")),
            new Reward(23, 85, "&fDuke", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 1 Master Ball"), List.of("give %player% cobblemon:master_ball 1")),
            new Reward(24, 90, "&fChampion", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 1 Ancient Origin Ball"), List.of("give %player% cobblemon:ancient_origin_ball 1")),
            new Reward(25, 95, "&fWorld Champion", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 16 Exp. Candy XL"), List.of("give %player% cobblemon:exp_candy_xl 16")),
            new Reward(26, 100, "&fArceus", "cobblemon:poke_ball", "cobblemon:citrine_ball", "cobblemon:verdant_ball", List.of("&fReward: 6 Master Ball"), List.of("give %player% cobblemon:master_ball 6"))
        );

        saveConfig();
    }

    private static void loadConfig() {
        // Gson maps JSON keys onto the public fields by name. An IOException, including one for a
        // missing file, is printed, and config keeps its previous value.
        try (FileReader reader = new FileReader(CONFIG_FILE.toFile())) {
            config = GSON.fromJson(reader, RewardConfig.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void saveConfig() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE.toFile())) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null until a load has succeeded.
     */
    public static RewardConfig getConfig() {
        return config;
    }
    
    /**
     * Evaluates the player's percentage once and returns, in config order, each reward that is
     * reached but not yet claimed. An empty list means there is nothing to claim.
     */
    public static List<Reward> getAvailableRewards(PlayerData playerData) {
        List<Reward> availableRewards = new ArrayList<>();
        double percent = PokedexData.getCaughtPercent(playerData.uuid);
        for (Reward reward : config.rewards) {
            if (percent >= reward.percent && !playerData.claimed_rewards.contains(reward.percent)) {
                availableRewards.add(reward);
            }
        }
        
        return availableRewards;
    }

    /**
     * Linear search that returns the first reward with this exact threshold, or null. If two
     * rewards share a percent, only the first can be found here.
     */
    public static Reward getReward(int percent) {
        for (Reward reward : config.rewards) {
            if (reward.percent == percent) {
                return reward;
            }
        }
        return null;
    }

    public static List<Reward> getRewards() {
        return config.rewards;
    }

    /**
     * Compares the two-decimal percentage against the integer threshold. With 1000 species, 49
     * owned gives 4.9 and fails the 5 tier, while 50 gives 5.0 and passes.
     */
    public static boolean canClaim(PlayerData playerData, Reward reward) {
        double percent = PokedexData.getCaughtPercent(playerData.uuid);
        return percent >= reward.percent && !playerData.claimed_rewards.contains(reward.percent);
    }

    /**
     * Steps run in order: look up, verify, run the commands, then record and save the claim. It
     * returns false with no side effects for an unknown percent, a tier not yet reached or a tier
     * already claimed.
     */
    public static boolean claimReward(class_3222 player, int percent) {
        PlayerData playerData = PlayerDataManager.getPlayerData(player);
        Reward reward = getReward(percent);
        
        if (reward == null) return false;
        if (!canClaim(playerData, reward)) return false;
        
        for (String command : reward.commands) {
            // The name from method_5477 replaces %player%, and the command is then handed to
            // method_44252 with the source from method_3739.
            command = command.replace("%player%", player.method_5477().getString());
            player.method_5682().method_3734().method_44252(player.method_5682().method_3739(), command);
        }
        
        // Recording comes after the commands, so the claim is saved only once every command has
        // been submitted, and if one throws, nothing is recorded.
        playerData.claimed_rewards.add(reward.percent);
        PlayerDataManager.savePlayerData(playerData);
        return true;
    }
    
}
