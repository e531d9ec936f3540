// Stand-in for Minecraft's respawn anchor block (class_4969).
package net.minecraft;

public class class_4969 extends class_2248 {
    public static final class_2758 field_23153 = new class_2758();

    /** How often the block's own onUse has run. */
    public int uses;

    /** Glowstone in the main hand adds one charge, up to four; else the use passes. */
    public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        uses++;
        int charges = state.method_11654(field_23153);
        if (player.method_6047().method_7909() != class_1802.field_8801 || charges >= 4) {
            return class_1269.field_5811;
        }
        world.method_8501(pos, new class_2680(this, charges + 1));
        return class_1269.field_5812;
    }
}
