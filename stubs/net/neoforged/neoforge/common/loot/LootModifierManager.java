// Host stand-in: the global loot modifiers in the mods' data, run on rolled loot.
package net.neoforged.neoforge.common.loot;

import com.google.gson.*;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.*;
import java.net.URL;
import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class LootModifierManager {
    private static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    /**
     * Lists and modifier files are read from the system classpath rather than from reloadable data
     * packs, and the list's "replace" flag, which NeoForge honours, is not read.
     */
    public static void load() throws IOException {
        for (URL list : Collections.list(ClassLoader.getSystemResources("data/neoforge/loot_modifiers/global_loot_modifiers.json"))) {
            for (JsonElement entry : read(list).getAsJsonArray("entries")) {
                ResourceLocation id = ResourceLocation.parse(entry.getAsString());
                JsonObject json = read(ClassLoader.getSystemResource("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json"));
                String type = json.get("type").getAsString();
                MODIFIERS.add(Optional.ofNullable(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.parse(type)))
                        .orElseThrow(() -> new IllegalStateException("Unknown loot modifier type " + type)).decode(json));
            }
        }
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream())) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation tableId, ObjectArrayList<ItemStack> loot) {
        LootContext context = new LootContext(tableId);
        for (IGlobalLootModifier modifier : MODIFIERS) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }
}
