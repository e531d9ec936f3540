/*
 * Checks the filters that the second mod's mixins add to client packet handling, the world, the
 * particle manager and the sound manager. Each test feeds one listed id, effect or class and one
 * unlisted one into a method, then reads the lists the object keeps, where only the unlisted input
 * should appear. The world and handler are new for each test instance, and Main.start runs once so
 * the entrypoints are created.
 */
package com.renvarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.loader.stub.Loader;
import net.minecraft.class_1113;
import net.minecraft.class_1140;
import net.minecraft.class_1144;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2656;
import net.minecraft.class_2664;
import net.minecraft.class_2675;
import net.minecraft.class_2765;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_6012;
import net.minecraft.class_6880;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_8899;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** Part 002 started in the host stand-in, with its mixins applied by the agent (surefire's argLine). */
class RenvaRexClientTest {
    private static final class_2960 EXPLODE = class_2960.method_60654("entity.generic.explode");
    private static final class_2960 STONE = class_2960.method_60654("block.stone.break");
    /**
     * A new effect object is none of the listed effect fields, so it is the unlisted case
     * throughout.
     */
    private static final class_2394 OTHER_EFFECT = new class_2394();

    private final class_638 world = new class_638();
    /**
     * The handler is built on this world, so its packet methods write into the world's sounds and
     * particles lists.
     */
    private final class_634 handler = new class_634(world);

    @BeforeAll
    static void startHost() throws Exception {
        Main.start();
    }

    /**
     * Wraps a new sound event with the given id in a holder, so the packet filters can only match
     * it by id.
     */
    private static class_6880<class_3414> sound(class_2960 id) {
        return new class_6880<>(id, new class_3414(id));
    }

    private List<class_2960> soundIds() {
        return world.sounds.stream().map(class_3414::id).toList();
    }

    @Test
    void clientEntrypointIsCalledAtStart() {
        // Loader.ENTRYPOINTS records every entrypoint object created, so a RenvaRexClient in it
        // shows the client entrypoint was made at start.
        assertTrue(Loader.ENTRYPOINTS.stream().anyMatch(entrypoint -> entrypoint instanceof RenvaRexClient));
    }

    @Nested
    class Packets {
        @Test
        void explosionPlaysNoSoundAndAddsNoParticles() {
            // Even with an unlisted effect and sound in it, the explosion packet must produce no
            // sound, particle or block particle effect.
            handler.method_11124(new class_2664(new class_243(1, 2, 3), 4.0F, 10, OTHER_EFFECT, sound(STONE), new class_6012<>()));
            assertEquals(List.of(), world.sounds);
            assertEquals(List.of(), world.particles);
            assertEquals(List.of(), world.blockParticleEffects);
        }

        @Test
        void particlePacketsWithAListedEffectAreDropped() {
            handler.method_11077(new class_2675(class_2398.field_11236));
            handler.method_11077(new class_2675(OTHER_EFFECT));
            assertEquals(List.of(OTHER_EFFECT), world.particles);
        }

        @Test
        void soundPacketsWithAListedIdAreDropped() {
            handler.method_11146(new class_2767(sound(EXPLODE)));
            handler.method_11146(new class_2767(sound(STONE)));
            handler.method_11125(new class_2765(sound(class_2960.method_60654("entity.ender_dragon.flap"))));
            // Ids given with and without the minecraft namespace both match the list; the kept
            // glass id is expected to equal the form without a namespace.
            handler.method_11125(new class_2765(sound(class_2960.method_60654("minecraft:block.glass.place"))));
            assertEquals(List.of(STONE, class_2960.method_60654("block.glass.place")), soundIds());
        }

        @Test
        void endCrystalCooldownsAreDropped() {
            handler.method_11087(new class_2656(class_2960.method_60654("end_crystal")));
            handler.method_11087(new class_2656(class_2960.method_60654("minecraft:ender_pearl")));
            // end_crystal without a namespace is dropped, while ender_pearl is kept and compared
            // in its namespaced form.
            assertEquals(List.of(class_2960.method_60655("minecraft", "ender_pearl")), handler.cooldowns);
        }
    }

    @Nested
    class ClientWorld {
        @Test
        void listedSoundEventsAreDroppedByIdentity() {
            // sameId has a listed id but is a new object, and it is kept: this filter compares
            // sound event objects, not ids as the packet filters do.
            class_3414 sameId = new class_3414(EXPLODE);
            // comp_349 takes the event out of its holder, so this call passes the listed object
            // itself.
            world.method_67392(class_3417.field_15152.comp_349(), class_3419.BLOCKS, 1.0F, 1.0F);
            world.method_67392(class_3417.field_15081, class_3419.BLOCKS, 1.0F, 1.0F);
            world.method_67392(class_3417.field_14550, class_3419.BLOCKS, 1.0F, 1.0F);
            world.method_67392(sameId, class_3419.BLOCKS, 1.0F, 1.0F);
            assertEquals(1, world.sounds.size());
            assertSame(sameId, world.sounds.get(0));
        }

        @Test
        void listedParticlesAndAllBlockParticleEffectsAreDropped() {
            world.method_8406(class_2398.field_11221, 0, 0, 0, 0, 0, 0);
            world.method_8466(class_2398.field_46911, true, true, 0, 0, 0, 0, 0, 0);
            world.method_8406(OTHER_EFFECT, 0, 0, 0, 0, 0, 0);
            world.method_8466(OTHER_EFFECT, false, false, 0, 0, 0, 0, 0, 0);
            // This call would add to blockParticleEffects; the test expects every such effect to
            // be dropped, listed or not.
            world.method_73228(new class_243(0, 0, 0), 1.0F, 1, new class_6012<>());
            assertEquals(List.of(OTHER_EFFECT, OTHER_EFFECT), world.particles);
            assertEquals(List.of(), world.blockParticleEffects);
        }
    }

    @Test
    void particleManagerRefusesListedEffectsAndParticleClasses() {
        class_702 manager = new class_702();
        // A listed effect gives null instead of a particle.
        assertNull(manager.method_3056(class_2398.field_11237, 0, 0, 0, 0, 0, 0));
        // A class_8899 instance is refused by its class, so it is not in the final list.
        manager.method_3058(new class_8899());
        class_703 added = manager.method_3056(OTHER_EFFECT, 0, 0, 0, 0, 0, 0);
        class_703 plain = new class_703();
        manager.method_3058(plain);
        assertEquals(List.of(added, plain), manager.particles);
    }

    @Test
    void soundManagerDropsListedIdsOnBothPaths() {
        class_1144 manager = new class_1144();
        class_1113 other = new class_1113(STONE);
        manager.method_4872(new class_1113(EXPLODE), 0);
        manager.method_4872(other, 0);
        // method_4873 gives null for a listed id instead of a result.
        assertNull(manager.method_4873(new class_1113(class_2960.method_60654("block.glass.break"))));
        assertEquals(class_1140.class_11518.STARTED, manager.method_4873(other));
        // other appears twice, once from each play method.
        assertEquals(List.of(other, other), manager.playing);
    }
}
