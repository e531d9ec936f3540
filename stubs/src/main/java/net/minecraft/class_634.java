// Stand-in for Minecraft's client network handler (class_634): hands packets to the client world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    private final class_638 world;
    /** Group ids of the cooldowns applied. */
    public final List<class_2960> cooldowns = new ArrayList<>();

    public class_634(class_638 world) {
        this.world = world;
    }

    /**
     * Unlike the game's handler, this applies no player knockback.
     */
    public void method_11124(class_2664 packet) {
        class_243 center = packet.center();
        world.method_8486(center.x(), center.y(), center.z(), packet.sound().comp_349(), class_3419.BLOCKS, 4.0F, 1.0F, false);
        world.method_8406(packet.particle(), center.x(), center.y(), center.z(), 1.0, 0.0, 0.0);
        world.method_73228(center, packet.radius(), packet.blockCount(), packet.blockParticles());
    }

    /**
     * Adds one particle at the origin, not the packet's count at its position.
     */
    public void method_11077(class_2675 packet) {
        world.method_8406(packet.method_11551(), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
    }

    public void method_11146(class_2767 packet) {
        world.method_8486(0.0, 0.0, 0.0, packet.method_11894().comp_349(), class_3419.BLOCKS, 1.0F, 1.0F, false);
    }

    public void method_11125(class_2765 packet) {
        world.method_8486(0.0, 0.0, 0.0, packet.method_11882().comp_349(), class_3419.BLOCKS, 1.0F, 1.0F, false);
    }

    public void method_11087(class_2656 packet) {
        cooldowns.add(packet.comp_3082());
    }
}
