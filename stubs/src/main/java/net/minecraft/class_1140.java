// Stand-in for Minecraft's sound system (class_1140): the result of playing a sound.
package net.minecraft;

public class class_1140 {
    public enum class_11518 {
        STARTED
    }
}
