// Stand-in for one of Minecraft's particle classes (class_673).
package net.minecraft;

public class class_673 extends class_703 {
}
