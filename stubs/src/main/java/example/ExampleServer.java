// Example host run: a player uses the staff by a roost and a dead dragon.
package example;

import com.github.alexthe666.iceandfire.entity.*;
import com.github.alexthe666.iceandfire.world.gen.WorldGenFireDragonRoosts;
import com.mojang.authlib.GameProfile;

import java.nio.file.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.ForgeRegistries;
import xaero.common.XaeroMinimapSession;
import xaero.common.minimap.waypoints.*;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ModList.get().loadedMods().add("xaerominimap");
        Path save = Files.createTempDirectory("example-world");
        WaypointWorld waypoints = new WaypointWorld();
        XaeroMinimapSession.current = new XaeroMinimapSession(new WaypointsManager(waypoints, save.resolve("waypoints")));
        MinecraftServer server = new MinecraftServer(save);
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        overworld.m_7731_(new BlockPos(30, 64, 20), Blocks.f_50069_.m_49966_(), 3);
        new WorldGenFireDragonRoosts().place(new FeaturePlaceContext<>(overworld, new BlockPos(30, 65, 20)));
        server.tick();
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new EntityDragonBase(overworld, DragonType.FIRE, 3, false)));
        ServerPlayer player = new ServerPlayer(overworld, new GameProfile(null, "Example"));
        ItemStack staff = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("ice_and_fire_dragon_seeking_staff", "dragon_seeking_staff")));
        player.m_21008_(InteractionHand.MAIN_HAND, staff);
        staff.m_41682_(overworld, player, InteractionHand.MAIN_HAND);
        player.messages.forEach(message -> System.out.println("[chat] " + message.getString()));
        System.out.println("[waypoints] " + waypoints.getCurrentSet().getWaypoints());
        server.stop();
    }
}
