// Stand-in for Minecraft: it has a main hand only, and keeps the chat and action bar lines it was sent.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    public final List<Component> messages = new ArrayList<>();
    private ItemStack mainHand;
    private final GameProfile profile;

    protected Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
    }

    public GameProfile m_36316_() { return profile; }
    public ItemStack m_21120_(InteractionHand hand) { return mainHand; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { mainHand = stack; }
    public void m_213846_(Component message) { messages.add(message); }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}
