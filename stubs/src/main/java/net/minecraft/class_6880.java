// Stand-in for Minecraft's registry entry (class_6880): an id and the value registered under it.
package net.minecraft;

public record class_6880<T>(class_2960 id, T comp_349) {
    public boolean method_40226(class_2960 id) {
        return this.id.equals(id);
    }
}
