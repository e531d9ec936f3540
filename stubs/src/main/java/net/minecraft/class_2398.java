// Stand-in for Minecraft's particle effect list (class_2398): the six effects the mods list.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11236 = new class_2394();
    public static final class_2394 field_11221 = new class_2394();
    public static final class_2394 field_11237 = new class_2394();
    public static final class_2394 field_11203 = new class_2394();
    public static final class_2394 field_11251 = new class_2394();
    public static final class_2394 field_46911 = new class_2394();
}
