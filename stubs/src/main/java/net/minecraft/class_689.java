// Stand-in for one of Minecraft's particle classes (class_689).
package net.minecraft;

public class class_689 extends class_703 {
}
