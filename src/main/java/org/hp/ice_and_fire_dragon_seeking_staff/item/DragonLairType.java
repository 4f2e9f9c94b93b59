/*
 * Maps Ice and Fire's fire, ice and lightning dragon kinds onto one enum, whether the source is a
 * DragonType value or a cave or roost generator instance, and builds the ids and translation keys
 * derived from that kind. The from* lookups return empty for anything outside the three kinds, so
 * callers must handle an unmatched dragon or generator. Variant picks between the surface roost
 * and underground cave forms, and its suffix feeds both placedFeatureId and its own translation
 * key.
 */
package org.hp.ice_and_fire_dragon_seeking_staff.item;

import com.github.alexthe666.iceandfire.entity.DragonType;
import com.github.alexthe666.iceandfire.world.gen.WorldGenDragonCave;
import com.github.alexthe666.iceandfire.world.gen.WorldGenDragonRoosts;
import com.github.alexthe666.iceandfire.world.gen.WorldGenFireDragonCave;
import com.github.alexthe666.iceandfire.world.gen.WorldGenFireDragonRoosts;
import com.github.alexthe666.iceandfire.world.gen.WorldGenIceDragonCave;
import com.github.alexthe666.iceandfire.world.gen.WorldGenIceDragonRoosts;
import com.github.alexthe666.iceandfire.world.gen.WorldGenLightningDragonCave;
import com.github.alexthe666.iceandfire.world.gen.WorldGenLightningDragonRoosts;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public enum DragonLairType {
	FIRE("fire", "\u706b\u9f99", "Fire Dragon"),
	ICE("ice", "\u51b0\u9f99", "Ice Dragon"),
	LIGHTNING("lightning", "\u7535\u9f99", "Lightning Dragon");

	private final String id;
	private final String chineseName;
	private final String englishName;

	DragonLairType(String id, String chineseName, String englishName) {
		this.id = id;
		this.chineseName = chineseName;
		this.englishName = englishName;
	}

	/**
	 * Builds an iceandfire-namespaced id from the lowercase id and the variant suffix; for
	 * example, ICE with UNDERGROUND gives iceandfire:ice_dragon_cave.
	 */
	public ResourceLocation placedFeatureId(Variant variant) {
		return new ResourceLocation("iceandfire", this.id + "_dragon_" + variant.featureSuffix);
	}

	public String translationKey() {
		return "dragon_type.ice_and_fire_dragon_seeking_staff." + this.id;
	}

	public String chineseName() {
		return this.chineseName;
	}

	public String englishName() {
		return this.englishName;
	}

	public static Optional<DragonLairType> fromIceAndFireType(DragonType type) {
		if (type == DragonType.FIRE) return Optional.of(FIRE);
		if (type == DragonType.ICE) return Optional.of(ICE);
		if (type == DragonType.LIGHTNING) return Optional.of(LIGHTNING);
		return Optional.empty();
	}

	/**
	 * Matches by instanceof, so a subclass of a fire, ice or lightning cave generator resolves to
	 * that kind, and any other cave generator gives empty.
	 */
	public static Optional<DragonLairType> fromCaveFeature(WorldGenDragonCave feature) {
		if (feature instanceof WorldGenFireDragonCave) return Optional.of(FIRE);
		if (feature instanceof WorldGenIceDragonCave) return Optional.of(ICE);
		if (feature instanceof WorldGenLightningDragonCave) return Optional.of(LIGHTNING);
		return Optional.empty();
	}

	public static Optional<DragonLairType> fromRoostFeature(WorldGenDragonRoosts feature) {
		if (feature instanceof WorldGenFireDragonRoosts) return Optional.of(FIRE);
		if (feature instanceof WorldGenIceDragonRoosts) return Optional.of(ICE);
		if (feature instanceof WorldGenLightningDragonRoosts) return Optional.of(LIGHTNING);
		return Optional.empty();
	}

	public enum Variant {
		SURFACE("roost"),
		UNDERGROUND("cave");

		/**
		 * The feature id and the translation key share this suffix, so changing it changes both.
		 */
		private final String featureSuffix;

		Variant(String featureSuffix) {
			this.featureSuffix = featureSuffix;
		}

		public String translationKey() {
			return "lair_variant.ice_and_fire_dragon_seeking_staff." + this.featureSuffix;
		}
	}
}
