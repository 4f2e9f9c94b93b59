/*
 * Hooks every return from the roost feature's place method and, when it reports success, passes
 * the generator and the values from m_159774_ and m_159777_ to DragonLairIndexService.recordRoost.
 */
package org.hp.ice_and_fire_dragon_seeking_staff.mixin;

import com.github.alexthe666.iceandfire.world.gen.WorldGenDragonRoosts;

import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import org.hp.ice_and_fire_dragon_seeking_staff.data.DragonLairIndexService;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WorldGenDragonRoosts.class)
public abstract class WorldGenDragonRoostsMixin {
	@Inject(method = "place", at = @At("RETURN"))
	private void iceAndFireSeekingStaff$recordRoost(
			FeaturePlaceContext<NoneFeatureConfiguration> context,
			CallbackInfoReturnable<Boolean> callback
	) {
		// When place returns false, nothing is recorded, so only roosts that were placed get
		// indexed.
		if (callback.getReturnValue()) {
			DragonLairIndexService.recordRoost((WorldGenDragonRoosts) (Object) this, context.m_159774_(), context.m_159777_());
		}
	}
}
