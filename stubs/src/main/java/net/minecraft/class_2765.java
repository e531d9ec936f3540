// Stand-in for Minecraft's sound-from-entity packet (class_2765).
package net.minecraft;

public record class_2765(class_6880<class_3414> sound) {
    public class_6880<class_3414> method_11882() {
        return sound;
    }
}
