// Stand-in for the host (Minecraft): the items that the mod and the scene use.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item("air");
    public static final Item BOOK = new Item("book");
    public static final Item ENCHANTED_BOOK = new Item("enchanted_book");
    public static final Item EMERALD = new Item("emerald");
    public static final Item DIAMOND_SWORD = new Item("diamond_sword");
    public static final Item DIAMOND_PICKAXE = new Item("diamond_pickaxe");
}
