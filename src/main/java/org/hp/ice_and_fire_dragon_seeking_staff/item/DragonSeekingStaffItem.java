/*
 * The dragon seeking staff. On the server, sneak-use moves the stack to the next of the six lair
 * kinds (FIRE, ICE, LIGHTNING, each SURFACE then UNDERGROUND), kept in its tag, and a plain use
 * searches for a lair of the kind chosen. A new stack starts at the first kind.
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

		CompoundTag tag = stack.m_41783_();
		int mode = tag == null ? 0 : tag.m_128451_(MODE_TAG);
		if (player.m_6144_()) {
			mode = (mode + 1) % (DragonLairType.values().length * DragonLairType.Variant.values().length);
			stack.m_41784_().m_128405_(MODE_TAG, mode);
		}
		DragonLairType type = DragonLairType.values()[mode / DragonLairType.Variant.values().length];
		DragonLairType.Variant variant = DragonLairType.Variant.values()[mode % DragonLairType.Variant.values().length];

		if (player.m_6144_()) {
			player.m_5661_(Component.m_237110_("message.ice_and_fire_dragon_seeking_staff.mode",
					Component.m_237115_(type.translationKey()),
					Component.m_237115_(variant.translationKey())), true);
		} else if (player instanceof ServerPlayer serverPlayer) {
			DragonLairIndexService.search(serverPlayer, stack, type, variant);
		}
		return InteractionResultHolder.m_19092_(stack, level.m_5776_());
	}
}
