// Stand-in for Minecraft's integer block property (class_2758).
package net.minecraft;

public class class_2758 {
}
