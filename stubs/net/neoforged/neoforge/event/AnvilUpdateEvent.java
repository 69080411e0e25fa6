// Host stand-in.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;

public class AnvilUpdateEvent extends Event implements ICancellableEvent {
    private final ItemStack right;

    /**
     * This stub keeps only the right stack; the left stack, name, cost and player that NeoForge's
     * event exposes are dropped.
     */
    public AnvilUpdateEvent(ItemStack left, ItemStack right, String name, long cost, Player player) { this.right = right; }
    public ItemStack getRight() { return right; }
}
