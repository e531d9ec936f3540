// Stand-in for Minecraft's particle packet (class_2675).
package net.minecraft;

public record class_2675(class_2394 effect) {
    public class_2394 method_11551() {
        return effect;
    }
}
