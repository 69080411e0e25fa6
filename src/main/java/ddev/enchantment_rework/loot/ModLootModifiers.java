/*
 * Holds the deferred registry for global loot modifier codecs under this mod's id and registers
 * the remove_enchanted_books codec there. register must be given the mod event bus; the mod
 * constructor does this, and without it the codec would never enter the registry.
 */
package ddev.enchantment_rework.loot;

import com.mojang.serialization.MapCodec;

import ddev.enchantment_rework.Enchantment_rework;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModLootModifiers {
    private static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, Enchantment_rework.MODID);

    /**
     * Supplier for the codec, resolved once the registry has been populated.
     */
    public static final Supplier<MapCodec<RemoveEnchantedBooksModifier>> REMOVE_ENCHANTED_BOOKS =
            SERIALIZERS.register("remove_enchanted_books", () -> RemoveEnchantedBooksModifier.CODEC);

    private ModLootModifiers() {
    }

    public static void register(IEventBus modEventBus) {
        SERIALIZERS.register(modEventBus);
    }
}
