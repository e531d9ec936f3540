// Stand-in for Minecraft's cooldown packet (class_2656): the cooldown group's id.
package net.minecraft;

public record class_2656(class_2960 comp_3082) {
}
