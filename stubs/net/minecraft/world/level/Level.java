// Host stand-in.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantments;

public class Level {
    private final Map<BlockPos, Object> blocks = new HashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess(Map.of(Registries.ENCHANTMENT, Enchantments.bootstrap()));

    /**
     * One map holds blocks and block entities alike, unlike Minecraft's separate storage for each.
     */
    public void setBlock(BlockPos pos, Object blockOrBlockEntity) { blocks.put(pos, blockOrBlockEntity); }
    public boolean isEmptyBlock(BlockPos pos) { return !blocks.containsKey(pos); }
    public Object getBlockEntity(BlockPos pos) { return blocks.get(pos); }
    public RegistryAccess registryAccess() { return registryAccess; }
}
