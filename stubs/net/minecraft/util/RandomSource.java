// Host stand-in.
package net.minecraft.util;

/**
 * Extends java.util.Random here, while Minecraft's RandomSource is an interface.
 */
public class RandomSource extends java.util.Random {
    public RandomSource(long seed) { super(seed); }
}
