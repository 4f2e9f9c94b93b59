/*
 * Hooks the end of Ice and Fire's cave generation so that every generateCave call that returns
 * normally reports the generator, the level and the cave centre to DragonLairIndexService.
 */
package org.hp.ice_and_fire_dragon_seeking_staff.mixin;

import com.github.alexthe666.iceandfire.world.gen.WorldGenDragonCave;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

import org.hp.ice_and_fire_dragon_seeking_staff.data.DragonLairIndexService;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = WorldGenDragonCave.class, remap = false)
public abstract class WorldGenDragonCaveMixin {
	@Inject(method = "generateCave", at = @At("RETURN"), remap = false)
	private void iceAndFireSeekingStaff$recordCave(
			LevelAccessor worldIn,
			int radius,
			int amount,
			BlockPos center,
			RandomSource rand,
			CallbackInfo callback
	) {
		// The double cast lets the mixin refer to itself as the target type; at run time this is
		// the WorldGenDragonCave instance that just generated.
		DragonLairIndexService.recordCave((WorldGenDragonCave) (Object) this, worldIn, center);
	}
}
