// Stand-in for one of Minecraft's particle classes (class_696).
package net.minecraft;

public class class_696 extends class_703 {
}
