// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends Block {
    public static final BooleanProperty f_51227_ = new BooleanProperty();

    public CampfireBlock() {
        super(true, null);
        // Only this property is set, while Minecraft's campfire default state carries several.
        m_49959_(m_49966_().m_61124_(f_51227_, true));
    }
}
