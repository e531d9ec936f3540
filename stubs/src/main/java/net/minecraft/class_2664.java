// Stand-in for Minecraft's explosion packet (class_2664).
package net.minecraft;

public record class_2664(class_243 center, float radius, int blockCount, class_2394 particle,
        class_6880<class_3414> sound, class_6012<class_11749> blockParticles) {
}
