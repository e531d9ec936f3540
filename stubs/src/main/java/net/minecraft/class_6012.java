// Stand-in for Minecraft's weighted pool (class_6012).
package net.minecraft;

public class class_6012<E> {
}
