/*
 * Drives the mod through a started client: startHost boots it once while capturing standard output
 * and keeps the config file that start wrote. Each test then sets fields on the shared client and
 * player and calls client.tick(). It checks the results in CrystalConfig, in RenvaRex.enabled and,
 * through reflection, in CrystalHandler's private crystalCooldowns map. The client, the enabled
 * flag, the cooldown map, the config file and the loaded properties are static and shared by every
 * test, so reset restores them after each one. The nested classes also rely on their own
 * BeforeEach to place a player and a target.
 */
package com.renvarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvarex.config.CrystalConfig;
import com.renvarex.handler.CrystalHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4969;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** Part 001 started in the host stand-in, with its mixin applied by the agent (surefire's argLine). */
class CrystalOptimizerTest {
    /**
     * A relative path, so the file is read and written in the working directory of the test run.
     */
    private static final Path CONFIG = Path.of("config/crystal-optimizer.properties");
    private static final class_2338 POS = new class_2338(1, 64, 1);
    private static final ByteArrayOutputStream startOutput = new ByteArrayOutputStream();
    private static class_310 client;
    private static Properties startConfig;
    private final class_746 player = new class_746();

    @BeforeAll
    static void startHost() throws Exception {
        // Deleting first means start finds no file, so startConfig holds exactly what a first
        // start writes; firstStartWritesTheDefaultSettings depends on this.
        Files.deleteIfExists(CONFIG);
        PrintStream out = System.out;
        System.setOut(new PrintStream(startOutput, true));
        try {
            client = Main.start();
        } finally {
            // Restored in finally, so a start that throws does not leave System.out pointing at
            // the buffer for the rest of the run.
            System.setOut(out);
        }
        // Read right after start, before any reset rewrites the file through loadConfig.
        startConfig = configFile();
    }

    @AfterEach
    void reset() throws Exception {
        RenvaRex.enabled = true;
        client.field_1724 = null;
        CrystalHandler.clear();
        loadConfig("");
    }

    /** Loads the file as a new start would, with none of the keys kept from earlier loads. */
    private static void loadConfig(String content) throws Exception {
        Files.writeString(CONFIG, content);
        ((Properties) privateField(CrystalConfig.class, "properties")).clear();
        CrystalConfig.load();
    }

    private static Properties configFile() throws Exception {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(CONFIG)) {
            properties.load(reader);
        }
        return properties;
    }

    private static Object privateField(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // The null receiver works only because both fields read here are static.
        return field.get(null);
    }

    @SuppressWarnings("unchecked")
    private static Map<class_2338, Long> cooldowns() throws Exception {
        // The live map is returned, so tests can put entries into it directly and see what ticks
        // change.
        return (Map<class_2338, Long>) privateField(CrystalHandler.class, "crystalCooldowns");
    }

    @Test
    void mainEntrypointPrintsThatTheModLoaded() {
        assertTrue(startOutput.toString().contains("Sample Anchor Glowstone loaded!"));
    }

    @Test
    void clientEntrypointRegistersTheToggleKeyAndPrintsThatItStarted() {
        assertTrue(startOutput.toString().contains("[Crystal Optimizer] Mod initialized successfully!"));
        // Comparing with a one-element list also shows that start registered no other binding.
        assertEquals(List.of(RenvaRex.toggleKey), KeyBindingHelper.REGISTERED);
        assertEquals(344, RenvaRex.toggleKey.code);
        assertEquals(class_2960.method_60654("crystal-optimizer:category"), RenvaRex.toggleKey.category.id());
    }

    @Test
    void firstStartWritesTheDefaultSettings() {
        // Map.copyOf turns the Properties into a plain map, so the comparison covers exactly these
        // five keys and their string values.
        assertEquals(Map.of("instantPlace", "true", "optimizeExplosions", "true", "placeDelay", "50",
                "explosionDelay", "0", "autoBreak", "false"), Map.copyOf(startConfig));
    }

    @Test
    void settingsAreReadMissingKeysDefaultAndUnknownKeysSurviveASetter() throws Exception {
        // Set before the reload, so the test shows that a key missing from the new file reads as
        // its default (true), not as the false stored earlier.
        CrystalConfig.setOptimizeExplosions(false);
        loadConfig("instantPlace=false\nplaceDelay=75\nother=kept\n");
        assertFalse(CrystalConfig.shouldInstantPlace());
        assertTrue(CrystalConfig.shouldOptimizeExplosions());
        assertEquals(75, CrystalConfig.getPlaceDelay());

        // The setter rewrites the file; the test expects the unknown key other, the loaded
        // placeDelay and the default explosionDelay, which never appeared in the loaded text, all
        // to be written out.
        CrystalConfig.setAutoBreak(true);
        Properties file = configFile();
        assertEquals(List.of("kept", "true", "75", "0"), List.of(file.getProperty("other"),
                file.getProperty("autoBreak"), file.getProperty("placeDelay"), file.getProperty("explosionDelay")));
    }

    @Nested
    class ToggleKey {
        @Test
        void eachPressFlipsTheModAndTellsThePlayer() {
            client.field_1724 = player;
            class_304.press(344);
            // The press takes effect only on a tick, so each press is followed by one before
            // enabled is checked; each toggle sends one overlay message to the player.
            client.tick();
            assertFalse(RenvaRex.enabled);
            class_304.press(344);
            client.tick();
            assertTrue(RenvaRex.enabled);
            assertEquals(List.of(new class_2561("Crystal Optimizer: §cDisabled"), new class_2561("Crystal Optimizer: §aEnabled")),
                    player.overlayMessages);
        }

        @Test
        void twoPressesInOneTickCancelOutAndNoPlayerIsNeeded() {
            // Two presses before one tick flip the flag twice (true, false, true), so the tick
            // leaves it unchanged; field_1724 is null here, and the toggle still happens.
            class_304.press(344);
            class_304.press(344);
            client.tick();
            assertTrue(RenvaRex.enabled);
            class_304.press(344);
            client.tick();
            assertFalse(RenvaRex.enabled);
        }
    }

    @Nested
    class Placement {
        @BeforeEach
        void aimAtObsidian() {
            client.field_1724 = player;
            // Places a field_10540 state at POS and aims the crosshair at it, so each test only
            // has to choose the item in hand.
            client.field_1687.method_8501(POS, new class_2680(class_2246.field_10540, 0));
            client.field_1765 = new class_3965(POS);
        }

        @Test
        void crystalOnAListedBlockIsRecordedOncePerPlaceDelay() throws Exception {
            // A delay of 60000 ms keeps the first entry from being pruned during the test, so an
            // equal timestamp after the second tick shows it was not recorded again.
            loadConfig("placeDelay=60000");
            player.mainHand = new class_1799(class_1802.field_8301);
            client.tick();
            Long first = cooldowns().get(POS);
            // The sleep makes a second recording give a different millisecond value, which the
            // assertion would catch.
            Thread.sleep(5);
            client.tick();
            assertEquals(first, cooldowns().get(POS));
        }

        @Test
        void aCrystalInTheOffhandCounts() throws Exception {
            player.offHand = new class_1799(class_1802.field_8301);
            client.tick();
            assertTrue(cooldowns().containsKey(POS));
        }

        @Test
        void nothingIsRecordedWithoutACrystalOnAListedBlockHitWhileEnabledWithInstantPlace() throws Exception {
            // A tick with both hands empty; nothing may be recorded.
            client.tick();
            player.mainHand = new class_1799(class_1802.field_8301);
            // Miss, entity and a block hit at the origin, where the world has no state set, each
            // fail a different condition of the placement check.
            for (class_239 hit : List.of(new class_239(class_239.class_240.MISS), new class_239(class_239.class_240.ENTITY),
                    new class_3965(new class_2338(0, 0, 0)))) {
                client.field_1765 = hit;
                client.tick();
            }
            client.field_1765 = new class_3965(POS);
            RenvaRex.enabled = false;
            client.tick();
            RenvaRex.enabled = true;
            // Instant placement off, with the mod on and everything else right, must still record
            // nothing.
            loadConfig("instantPlace=false");
            client.tick();
            assertTrue(cooldowns().isEmpty());
        }

        @Test
        void entriesOlderThanPlaceDelayArePruned() throws Exception {
            class_2338 fresh = new class_2338(2, 64, 2);
            // An entry 1000 ms old is past the default placeDelay of 50, so the tick prunes it;
            // the fresh one is about 0 ms old and stays.
            cooldowns().put(POS, System.currentTimeMillis() - 1000);
            cooldowns().put(fresh, System.currentTimeMillis());
            client.tick();
            assertEquals(List.of(fresh), List.copyOf(cooldowns().keySet()));
        }

        @Test
        void anExplosionClearsItsCooldownUnlessDisabledAndClearEmptiesAll() throws Exception {
            // Timestamp 0 would be pruned by any tick, but no tick runs here, so only
            // onCrystalExplosion and clear change the map.
            cooldowns().put(POS, 0L);
            cooldowns().put(new class_2338(2, 64, 2), 0L);
            RenvaRex.enabled = false;
            CrystalHandler.onCrystalExplosion(POS);
            assertTrue(cooldowns().containsKey(POS));
            RenvaRex.enabled = true;
            CrystalHandler.onCrystalExplosion(POS);
            // Only POS is removed; the entry at (2, 64, 2) remains, giving size 1.
            assertEquals(1, cooldowns().size());
            CrystalHandler.clear();
            assertTrue(cooldowns().isEmpty());
        }
    }

    @Nested
    class RespawnAnchor {
        private final class_4969 anchor = class_2246.RESPAWN_ANCHOR;

        private class_1269 use(int charges) {
            // Stores a state with the given charges at POS, then calls onUse directly, so the
            // result is whatever the anchor's onUse returns.
            client.field_1687.method_8501(POS, new class_2680(anchor, charges));
            return anchor.onUse(client.field_1687.method_8320(POS), client.field_1687, POS, player, new class_3965(POS));
        }

        @Test
        void glowstoneOnAChargedAnchorIsRefused() {
            player.mainHand = new class_1799(class_1802.field_8801);
            assertEquals(class_1269.field_5814, use(1));
            // The charge count stays at 1, so the refused use never added a charge.
            assertEquals(1, client.field_1687.method_8320(POS).charges());
        }

        @Test
        void anEmptyAnchorOrGlowstoneInTheOffhandIsLeftToTheBlock() {
            player.mainHand = new class_1799(class_1802.field_8801);
            // With 0 charges the block's own code runs, which the test expects to raise the
            // charges to 1 and return field_5812.
            assertEquals(class_1269.field_5812, use(0));
            assertEquals(1, client.field_1687.method_8320(POS).charges());

            player.mainHand = class_1799.EMPTY;
            player.offHand = new class_1799(class_1802.field_8801);
            // anchor.uses counts calls that reach the block body; one more after the offhand use
            // shows it was passed through, with result field_5811.
            int uses = anchor.uses;
            assertEquals(class_1269.field_5811, use(1));
            assertEquals(uses + 1, anchor.uses);
        }
    }
}
