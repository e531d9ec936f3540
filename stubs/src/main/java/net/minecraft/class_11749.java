// Stand-in for Minecraft's explosion block particle entry (class_11749).
package net.minecraft;

public class class_11749 {
}
