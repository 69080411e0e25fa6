// Host stand-in.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantmentMenu extends AbstractContainerMenu {
    public final int[] costs = new int[3];
    public final int[] enchantClue = {-1, -1, -1};
    public final int[] levelClue = {-1, -1, -1};
    private final Container enchantSlots = new Container() {
        private final ItemStack[] items = {ItemStack.EMPTY, ItemStack.EMPTY};

        @Override public ItemStack getItem(int slot) { return items[slot]; }

        @Override public void setItem(int slot, ItemStack stack) {
            items[slot] = stack;
            slotsChanged(this);
        }
    };
    private final ContainerLevelAccess access;
    private final int enchantmentSeed;

    public EnchantmentMenu(ContainerLevelAccess access, int enchantmentSeed) { this.access = access; this.enchantmentSeed = enchantmentSeed; }

    /**
     * Empty here, while Minecraft's slotsChanged recomputes costs and clues from nearby
     * bookshelves.
     */
    public void slotsChanged(Container container) {
    }

    public int getEnchantmentSeed() { return enchantmentSeed; }
    public ItemStack getItem(int slot) { return enchantSlots.getItem(slot); }
    public void setItem(int slot, ItemStack stack) { enchantSlots.setItem(slot, stack); }
    /**
     * Always empty, unlike Minecraft's seeded random choice of enchantments.
     */
    private List<EnchantmentInstance> getEnchantmentList(RegistryAccess registryAccess, ItemStack stack, int slot, int cost) { return List.of(); }

    public boolean clickMenuButton(Player player, int id) {
        ItemStack item = getItem(0), result = item.is(Items.BOOK) ? new ItemStack(Items.ENCHANTED_BOOK) : item;
        List<EnchantmentInstance> enchantments = costs[id] > 0 ? access.evaluate((level, pos) -> getEnchantmentList(level.registryAccess(), item, id, costs[id]), List.of()) : List.of();
        if (enchantments.isEmpty()) {
            return false;
        }
        enchantments.forEach(instance -> result.enchant(instance.enchantment(), instance.level()));
        setItem(0, result);
        return true;
    }
}
