// Stand-in for Minecraft's crosshair hit result (class_239).
package net.minecraft;

public class class_239 {
    private final class_240 type;

    public class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return type;
    }

    /** field_1332 is a block hit. */
    public enum class_240 {
        MISS, field_1332, ENTITY
    }
}
