// Host stand-in.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class ChiseledBookShelfBlockEntity {
    private final ItemStack[] items = new ItemStack[6];
    /**
     * Kept in an array here, while Minecraft reads slot occupancy from the block state.
     */
    private final boolean[] occupied = new boolean[6];

    public ChiseledBookShelfBlockEntity() { Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public boolean isOccupied(int slot) { return occupied[slot]; }
    private void updateState(int slot) { occupied[slot] = !items[slot].isEmpty(); }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
        updateState(slot);
    }
}
