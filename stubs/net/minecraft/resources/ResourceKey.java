// Host stand-in.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    /**
     * Prints only the location, while Minecraft's ResourceKey also names its registry.
     */
    @Override public String toString() { return location.toString(); }
}
