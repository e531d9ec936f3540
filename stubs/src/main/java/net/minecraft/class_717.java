// Stand-in for one of Minecraft's particle classes (class_717).
package net.minecraft;

public class class_717 extends class_703 {
}
