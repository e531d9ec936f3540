// Stand-in for Minecraft's particle effect (class_2394).
package net.minecraft;

public class class_2394 {
}
