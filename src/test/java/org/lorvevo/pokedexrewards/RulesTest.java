/*
 * Pins down the edge rules behind the percent and the menu: which Pokédex entries count and how
 * the result rounds, how colour codes become styled text, which config values the menu refuses or
 * skips, and which clicks may move items.
 */
package org.lorvevo.pokedexrewards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.lorvevo.pokedexrewards.gui.RewardsMenu;
import org.lorvevo.pokedexrewards.pokedex.PokedexData;
import org.lorvevo.pokedexrewards.rewards.RewardManager;

class RulesTest extends ServerTest {

    @Test
    void percentCountsOwnedImplementedNationalSpeciesRoundedToTwoDecimals() throws ReflectiveOperationException {
        UUID uuid = UUID.randomUUID();
        own(uuid, "cobblemon:rattata", "cobblemon:spearow", "cobblemon:missingno");
        pokedex(uuid).setKnowledge(class_2960.method_60654("cobblemon:raticate"), PokedexEntryProgress.SEEN);
        assertEquals(20, PokedexData.getDexSize());
        // 5.0 is 1 of 20: only one owned id is an implemented national species here, and a merely
        // seen species never counts.
        assertEquals(5.0, PokedexData.getCaughtPercent(uuid));
        Field dexSize = PokedexData.class.getDeclaredField("dexSize");
        dexSize.setAccessible(true);
        // With the dex at 3, the two counted species give 66.666...%, rounded to 66.67; finally
        // restores the field even when the assertion fails.
        dexSize.set(null, 3);
        own(uuid, "cobblemon:raticate");
        try {
            assertEquals(66.67, PokedexData.getCaughtPercent(uuid));
        } finally {
            dexSize.set(null, 0);
        }
    }

    @Test
    void colourCodesTurnItalicOffExceptAfterAmpersandO() throws ReflectiveOperationException {
        Method color = RewardsMenu.class.getDeclaredMethod("color", String.class);
        color.setAccessible(true);
        // &z is no formatting code and stays as text; &a and &o become § codes, and only the part
        // after &o is italic.
        class_2561 text = (class_2561) color.invoke(null, "&zodd &aGreen &oSlanted");
        assertEquals("&zodd §aGreen §oSlanted", text.toString());
        assertEquals(List.of(false, false, true), text.method_10855().stream().map(part -> part.method_10866().italic()).toList());
        assertEquals("", ((class_2561) color.invoke(null, (Object) null)).getString());
    }

    @Test
    void aMenuSizeThatIsNotAMultipleOfNineFrom9To54IsRefused() {
        // 20 is within 9 to 54 but not a multiple of 9.
        RewardManager.getConfig().menu.size = 20;
        assertTrue(run("join Iris", "Iris /pokedexrewards").contains("The menu size must be between 9 and 54 and a multiple of 9"));
    }

    @Test
    void tiersAndProgressOutsideTheMenuAreLeftOut() {
        // Slot 27 lies past the 27 slots of a 3-row menu and -1 before them, so both are skipped.
        RewardManager.getConfig().progress_button.slot = 27;
        RewardManager.getRewards().get(0).slot = -1;
        String menu = run("join Cilan", "Cilan /pokedexrewards");
        assertFalse(menu.contains("Progress"));
        assertFalse(menu.contains("Trainer"));
        assertTrue(menu.contains("  3: cobblemon:poke_ball | §7🔒 §fRookie"));
    }

    @Test
    void onlyPlainClicksOnThePlayersOwnSlotsMoveItems() {
        run("join Serena", "Serena /pokedexrewards");
        class_3222 serena = player("Serena");
        class_1799 stone = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654("cobblemon:fire_stone")));
        serena.field_7514.method_5447(0, stone);
        // Menu slots are numbered first, so 27 is inventory slot 0; a shift-click leaves the stone
        // there.
        run("click Serena 27 shift");
        assertSame(stone, serena.field_7514.method_5438(0));
        // After a plain click picks the stone up, clicks on the menu's own slots leave it on the
        // cursor.
        run("click Serena 27", "click Serena 0", "click Serena 2", "click Serena 9");
        assertSame(stone, serena.field_7512.method_34255());
        serena.field_7514.method_5447(1, serena.field_7512.method_7629().method_5438(3).method_7972());
        // Swapping the stone for a copy of the slot 3 icon, then double-clicking, must not pull
        // the icon out of the menu.
        run("click Serena 28", "click Serena 28 double");
        assertFalse(serena.field_7512.method_7629().method_5438(3).method_7960());
    }
}
