// Stand-in for one of Minecraft's particle classes (class_8899).
package net.minecraft;

public class class_8899 extends class_703 {
}
