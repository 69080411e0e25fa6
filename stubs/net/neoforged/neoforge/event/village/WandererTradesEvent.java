// Host stand-in.
package net.neoforged.neoforge.event.village;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.neoforged.bus.api.Event;

public class WandererTradesEvent extends Event {
    private final List<ItemListing> genericTrades;
    private final List<ItemListing> rareTrades;

    public WandererTradesEvent(List<ItemListing> genericTrades, List<ItemListing> rareTrades) { this.genericTrades = genericTrades; this.rareTrades = rareTrades; }

    public List<ItemListing> getGenericTrades() { return genericTrades; }
    public List<ItemListing> getRareTrades() { return rareTrades; }
}
