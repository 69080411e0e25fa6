// Host stand-in.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    /**
     * Accepts any characters, while Minecraft's parse throws on invalid ones.
     */
    public static ResourceLocation parse(String id) {
        String[] parts = id.contains(":") ? id.split(":", 2) : new String[] {"minecraft", id};
        return new ResourceLocation(parts[0], parts[1]);
    }

    @Override public String toString() { return getNamespace + ":" + getPath; }
}
