// Host stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

public class AnvilMenu extends AbstractContainerMenu {
    private final ItemStack[] inputs = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final Player player;
    private boolean mayHaveResult;

    public AnvilMenu(Player player) { this.player = player; }

    /**
     * Computes no result, unlike Minecraft's anvil; it only records whether AnvilUpdateEvent was
     * cancelled.
     */
    public void setItem(int slot, ItemStack stack) {
        inputs[slot] = stack;
        mayHaveResult = !inputs[0].isEmpty() && !inputs[1].isEmpty()
                && !NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(inputs[0], inputs[1], "", 0, player)).isCanceled();
    }

    public boolean mayHaveResult() { return mayHaveResult; }
}
