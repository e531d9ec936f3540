// Stand-in for Minecraft's block list (class_2246): the blocks the mods name, air and the respawn anchor.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10540 = new class_2248();
    public static final class_2248 field_9987 = new class_2248();
    public static final class_2248 field_22423 = new class_2248();
    public static final class_2248 AIR = new class_2248();
    public static final class_4969 RESPAWN_ANCHOR = new class_4969();
}
