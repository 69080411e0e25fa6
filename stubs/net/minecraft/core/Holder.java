// Host stand-in.
package net.minecraft.core;

public record Holder<T>(net.minecraft.resources.ResourceKey<T> key, T value) {
    @Override public String toString() { return key.toString(); }
}
