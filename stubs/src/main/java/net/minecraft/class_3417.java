// Stand-in for Minecraft's sound list (class_3417): entity.generic.explode, block.glass.break, entity.ender_dragon.flap.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_15152 = entry("entity.generic.explode");
    public static final class_3414 field_15081 = new class_3414(class_2960.method_60654("block.glass.break"));
    public static final class_3414 field_14550 = new class_3414(class_2960.method_60654("entity.ender_dragon.flap"));

    /**
     * Wraps the id directly; unlike Minecraft, nothing is registered in a sound registry.
     */
    private static class_6880<class_3414> entry(String id) {
        class_2960 identifier = class_2960.method_60654(id);
        return new class_6880<>(identifier, new class_3414(identifier));
    }
}
