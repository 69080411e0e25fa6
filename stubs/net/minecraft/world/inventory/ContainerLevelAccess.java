// Host stand-in.
package net.minecraft.world.inventory;

import java.util.function.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record ContainerLevelAccess(Level level, BlockPos pos) {
    /**
     * The fallback argument is ignored here, so the function always runs; the real NULL access
     * returns that fallback instead.
     */
    public <T> T evaluate(BiFunction<Level, BlockPos, T> function, T other) { return function.apply(level, pos); }
    public void execute(BiConsumer<Level, BlockPos> action) { action.accept(level, pos); }
}
