// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends Entity {
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { super(level); }
    /**
     * Posts only PlayerTickEvent.Post, without Minecraft's own player tick logic.
     */
    public void tick() { NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this)); }
}
