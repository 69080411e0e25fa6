// Stand-in for the host (Minecraft): six book slots and the block's slot state.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ChiseledBookShelfBlockEntity implements Container {
    private final ItemStack[] items = new ItemStack[6];
    private final boolean[] occupied = new boolean[6];

    public ChiseledBookShelfBlockEntity() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
        updateState(slot);
    }

    public boolean isOccupied(int slot) {
        return occupied[slot];
    }

    private void updateState(int slot) {
        occupied[slot] = !items[slot].isEmpty();
    }
}
