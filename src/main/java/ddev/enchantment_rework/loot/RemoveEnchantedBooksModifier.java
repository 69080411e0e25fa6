/*
 * A global loot modifier that strips every enchanted book stack from generated loot, except for
 * tables in the minecraft namespace whose path begins with chests/ancient_city. Its codec carries
 * only the base loot conditions, which LootModifier checks before doApply runs.
 */
package ddev.enchantment_rework.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public final class RemoveEnchantedBooksModifier extends LootModifier {
    /**
     * No fields beyond the shared conditions are read or written.
     */
    public static final MapCodec<RemoveEnchantedBooksModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> codecStart(instance)
            .apply(instance, RemoveEnchantedBooksModifier::new));

    public RemoveEnchantedBooksModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        ResourceLocation tableId = context.getQueriedLootTableId();
        // A null table id falls through to the filtering branch.
        if (tableId != null
                && tableId.getNamespace().equals("minecraft")
                && tableId.getPath().startsWith("chests/ancient_city")) {
            return generatedLoot;
        }

        // The list is filtered in place and the same instance is returned.
        generatedLoot.removeIf(stack -> stack.is(Items.ENCHANTED_BOOK));
        return generatedLoot;
    }
}
