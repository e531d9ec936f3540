// Stand-in for Minecraft's particle (class_703).
package net.minecraft;

public class class_703 {
}
