// Stand-in for Forge.
package net.minecraftforge.common;

import java.util.ArrayList;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus(new ArrayList<>());
}
