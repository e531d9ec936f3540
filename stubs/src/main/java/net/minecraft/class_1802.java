// Stand-in for Minecraft's item list (class_1802): the end crystal and glowstone.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8301 = new class_1792();
    public static final class_1792 field_8801 = new class_1792();
}
