package ddev.enchantment_rework;

import ddev.enchantment_rework.loot.ModLootModifiers;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(Enchantment_rework.MODID)
public final class Enchantment_rework {
    public static final String MODID = "enchantment_rework";

    /**
     * @param modEventBus the mod event bus supplied by NeoForge.
     */
    public Enchantment_rework(IEventBus modEventBus) {
        // Hooks the loot modifier register onto the mod bus so its codec is registered with the
        // game.
        ModLootModifiers.register(modEventBus);
    }
}
