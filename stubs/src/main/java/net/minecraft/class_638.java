// Stand-in for Minecraft's client world (class_638): records the sounds, particles and block particle effects it gets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries here are built directly, not taken from the game's sound registry.
 */
public class class_638 extends class_1937 {
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_2394> particles = new ArrayList<>();
    public final List<class_243> blockParticleEffects = new ArrayList<>();

    /**
     * Sounds and particles are only recorded here, where the game plays and spawns them; position,
     * volume and pitch are ignored.
     */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(sound);
    }

    public void method_67392(class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(effect);
    }

    public void method_8466(class_2394 effect, boolean alwaysShow, boolean force, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(effect);
    }

    public void method_73228(class_243 pos, float radius, int blockCount, class_6012<class_11749> pool) {
        blockParticleEffects.add(pos);
    }
}
