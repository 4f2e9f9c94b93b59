/*
 * The dragon seeking staff. On the server, sneak-use picks the next lair kind, kept in the stack's
 * tag, and a plain use searches for it.
 */
package org.hp.ice_and_fire_dragon_seeking_staff.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.hp.ice_and_fire_dragon_seeking_staff.data.DragonLairIndexService;

public class DragonSeekingStaffItem extends Item {
	private static final String MODE_TAG = "LairMode";

	public DragonSeekingStaffItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (level.m_5776_()) {
			return InteractionResultHolder.m_19090_(stack);
		}
		// Kind n is type n / 2 with variant n % 2; sneaking moves to the next of the six first.
		CompoundTag tag = stack.m_41783_();
		int mode = ((tag == null ? 0 : tag.m_128451_(MODE_TAG)) + (player.m_6144_() ? 1 : 0)) % 6;
		DragonLairType type = DragonLairType.values()[mode / 2];
		DragonLairType.Variant variant = DragonLairType.Variant.values()[mode % 2];
		if (!player.m_6144_()) {
			DragonLairIndexService.search((ServerPlayer) player, stack, type, variant);
		} else {
			stack.m_41784_().m_128405_(MODE_TAG, mode);
			player.m_5661_(Component.m_237110_("message.ice_and_fire_dragon_seeking_staff.mode",
					Component.m_237115_(type.translationKey()),
					Component.m_237115_(variant.translationKey())), true);
		}
		return InteractionResultHolder.m_19092_(stack, false);
	}
}
