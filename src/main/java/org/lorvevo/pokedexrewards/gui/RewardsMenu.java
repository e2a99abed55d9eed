/*
 * Builds a menu showing one player's reward track and intercepts clicks on it. open reads the
 * config and the player's stored data, fills a fresh inventory with a progress item and an item
 * per reward, and shows it with a handler type picked from the configured size. The items are
 * built once and never update themselves. Clicking a claimable reward claims it and then calls
 * open again to redraw. Other menu slots refuse clicks, and clicks past the menu go to the default
 * handling.
 */
package org.lorvevo.pokedexrewards.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_5250;
import net.minecraft.class_747;
import net.minecraft.class_7923;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.lorvevo.pokedexrewards.data.PlayerData;
import org.lorvevo.pokedexrewards.data.PlayerDataManager;
import org.lorvevo.pokedexrewards.pokedex.PokedexData;
import org.lorvevo.pokedexrewards.rewards.Reward;
import org.lorvevo.pokedexrewards.rewards.RewardManager;
import org.lorvevo.pokedexrewards.rewards.RewardProgressButton;

public class RewardsMenu extends class_1707 {
    /**
     * Slot indices in 0..menuSize-1 are the menu's own slots, which method_7593 never passes on to
     * super.
     */
    private final int menuSize;

    private RewardsMenu(int syncId, class_1661 playerInventory, class_1277 inventory, int menuSize, int progressSlot) {
        // The row count is menuSize / 9, so 27 gives 3 rows. A size not matched in
        // getScreenHandlerType throws IllegalArgumentException here.
        super(getScreenHandlerType(menuSize), syncId, playerInventory, inventory, menuSize / 9);
        this.menuSize = menuSize;
    }

    public static void open(class_3222 player) {
        var config = RewardManager.getConfig();
        final int menuSize = config.menu.size;
        final int progressSlot = config.progress_button.slot;
        class_1277 inventory = new class_1277(menuSize);
        // Reading the data also creates and saves a fresh file for a player who has none yet.
        var playerData = PlayerDataManager.getPlayerData(player);
        // A progress slot outside 0..menuSize-1 just leaves no progress item, so a negative slot
        // turns it off.
        if (progressSlot >= 0 && progressSlot < menuSize) {
            inventory.method_5447(progressSlot, createProgressItem(playerData));
        }

        // Rewards are placed after the progress item, so a reward on the same slot replaces it
        // visually. Clicks on that slot still stop at the progress check. Out-of-range reward
        // slots are skipped.
        for (Reward reward : RewardManager.getRewards()) {
            if (reward.slot < 0 || reward.slot >= menuSize) continue;
            inventory.method_5447(reward.slot, createRewardItem(reward, playerData));
        }

        player.method_17355(new class_747(
                (syncId, playerInventory, playerEntity) -> new RewardsMenu(syncId, playerInventory, inventory, menuSize, progressSlot),
                color(config.messages.menu_title)
        ));
    }

    private static class_1799 createProgressItem(PlayerData playerData) {
        RewardProgressButton button = RewardManager.getConfig().progress_button;

        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(button.icon));
        class_1799 stack = new class_1799(item);

        // The percent goes through String.valueOf(double), so 50 shows as "50.0" and 12.5 as
        // "12.5".
        double percent = PokedexData.getCaughtPercent(playerData.uuid);
        int caught = PokedexData.getCaughtCount(playerData.uuid);
        int total = PokedexData.getDexSize();

        stack.method_57379(class_9334.field_49631, color(button.name));

        List<class_2561> lore = new ArrayList<>();
        for (String line : button.lore) {
            line = line.replace("%caught%", String.valueOf(caught))
                    .replace("%total%", String.valueOf(total))
                    .replace("%percent%", String.valueOf(percent));
            lore.add(color(line));
        }
        stack.method_57379(class_9334.field_49632, new class_9290(lore));
        return stack;
    }

    private static class_1799 createRewardItem(Reward reward, PlayerData playerData) {
        // A reward counts as claimed when its percent is in claimed_rewards, so two rewards with
        // the same percent share one claim state. Otherwise it is available when canClaim passes,
        // and locked in every other case. All three states reuse the reward's lore and differ only
        // in icon, name prefix and trailing message lines.
        if (playerData.claimed_rewards.contains(reward.percent)) {
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(reward.claimed_icon));
            class_1799 stack = new class_1799(item);
            stack.method_57379(class_9334.field_49631, color("&a✓ " + reward.name));
            List<class_2561> lore = new ArrayList<>();
            for (String line : reward.lore) {
                lore.add(color(line));
            }
            lore.add(color(RewardManager.getConfig().messages.reward_claimed));
            stack.method_57379(class_9334.field_49632, new class_9290(lore));
            return stack;
        } else if (RewardManager.canClaim(playerData, reward)) {
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(reward.available_icon));
            class_1799 stack = new class_1799(item);
            stack.method_57379(class_9334.field_49631, color("&e🎁 " + reward.name));
            List<class_2561> lore = new ArrayList<>();
            for (String line : reward.lore) {
                lore.add(color(line));
            }
            lore.add(color(RewardManager.getConfig().messages.reward_available));
            stack.method_57379(class_9334.field_49632, new class_9290(lore));
            return stack;
        } else {
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(reward.locked_icon));
            class_1799 stack = new class_1799(item);
            stack.method_57379(class_9334.field_49631, color("&7🔒 " + reward.name));
            List<class_2561> lore = new ArrayList<>();
            for (String line : reward.lore) {
                lore.add(color(line));
            }
            // %required% takes the reward's percent and %percent% the player's current caught
            // percent, each as a plain String.valueOf.
            String required = RewardManager.getConfig().messages.reward_required.replace("%required%", String.valueOf(reward.percent));
            String progress = RewardManager.getConfig().messages.reward_progress.replace("%percent%", String.valueOf(PokedexData.getCaughtPercent(playerData.uuid)));
            lore.add(color(required));
            lore.add(color(progress));
            stack.method_57379(class_9334.field_49632, new class_9290(lore));
            return stack;
        }
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Actions of type field_7794 and field_7793 are dropped for every slot, including slots
        // outside the menu.
        if (actionType == class_1713.field_7794 || actionType == class_1713.field_7793) {
            return;
        }

        // This check runs before the reward lookup, so the progress slot does nothing even if a
        // reward is configured there.
        if (slotIndex == RewardManager.getConfig().progress_button.slot) {
            return;
        }

        Reward clickedReward = null;
        for (Reward reward : RewardManager.getRewards()) {
            if (reward.slot == slotIndex) {
                clickedReward = reward;
                break;
            }
        }

        if (clickedReward != null) {
            // A player that is not a class_3222 falls through to the return below, so the click on
            // a reward slot does nothing.
            if (player instanceof class_3222 serverPlayer) {
                // The data is re-read from disk on each click instead of reusing what open saw.
                var playerData = PlayerDataManager.getPlayerData(serverPlayer);
                if (!RewardManager.canClaim(playerData, clickedReward)) {
                    return;
                }
                RewardManager.claimReward(serverPlayer, clickedReward.percent);
                // The menu is rebuilt and reopened so the claimed item switches to its claimed
                // look.
                open(serverPlayer);
            }
            return;
        }

        // Items inside the menu itself cannot be moved
        if (slotIndex >= 0 && slotIndex < this.menuSize) {
            return;
        }

        // Remaining clicks, such as those on the player's own slots or with negative indices, get
        // the default behaviour.
        super.method_7593(slotIndex, button, actionType, player);
    }

    private static class_3917<?> getScreenHandlerType(int size) {
        // Only exact multiples of 9 from 9 to 54 map to a type; 20 or 63 throws.
        return switch (size) {
            case 9 -> class_3917.field_18664;
            case 18 -> class_3917.field_18665;
            case 27 -> class_3917.field_17326;
            case 36 -> class_3917.field_18666;
            case 45 -> class_3917.field_18667;
            case 54 -> class_3917.field_17327;
            default -> throw new IllegalArgumentException("The menu size must be between 9 and 54 and a multiple of 9");
        };
    }

    private static class_2561 color(String text) {
        // Null text returns early instead of failing in split below.
        if (text == null) return class_2561.method_43473();
        class_5250 result = class_2561.method_43470("");
        // Split before every &-code so each part carries its own formatting
        String[] parts = text.split("(?=[&][0-9a-fk-or])");
        // For "&a&lHi" the parts are "&a" and "&lHi". Each becomes its own sibling of the empty
        // root, so "Hi" gets only the l formatting and the colour from "&a" applies to empty text.
        for (String part : parts) {
            // If method_544 returns null, the part falls to the plain branch below and keeps its &
            // and code as literal text. Text before the first code, such as "Hi " in "Hi &aX",
            // also lands there.
            if (part.length() >= 2 && part.charAt(0) == '&') {
                char code = part.charAt(1);
                class_124 formatting = class_124.method_544(code);
                if (formatting != null) {
                    class_5250 partText = class_2561.method_43470(part.substring(2))
                            .method_27692(formatting);
                    // Parts coded 'o' keep their style as is. Every other coded part, like each
                    // plain part below, gets method_10978(false).
                    if (code != 'o') {
                        partText = partText.method_27694(s -> s.method_10978(false));
                    }
                    result.method_10852(partText);
                    continue;
                }
            }
            result.method_10852(
                    class_2561.method_43470(part).method_27694(s -> s.method_10978(false))
            );
        }
        return result;
    }
}
