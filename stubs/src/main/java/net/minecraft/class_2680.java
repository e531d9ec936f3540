// Stand-in for Minecraft's block state (class_2680): its block and the respawn anchor's charges.
package net.minecraft;

public record class_2680(class_2248 block, int charges) {
    public class_2248 method_26204() {
        return block;
    }

    public int method_11654(class_2758 property) {
        return charges;
    }
}
