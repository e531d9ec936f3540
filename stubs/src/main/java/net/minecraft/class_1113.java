// Stand-in for Minecraft's sound instance (class_1113).
package net.minecraft;

public record class_1113(class_2960 id) {
    public class_2960 method_4775() {
        return id;
    }
}
