// Stand-in for one of Minecraft's particle classes (class_691).
package net.minecraft;

public class class_691 extends class_703 {
}
