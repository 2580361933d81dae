package net.melrenix.phasegate;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.melrenix.phasegate.init.PhasegateModBlockEntities;
import net.melrenix.phasegate.init.PhasegateModBlocks;
import net.melrenix.phasegate.init.PhasegateModItems;
import net.melrenix.phasegate.init.PhasegateModSounds;
import net.melrenix.phasegate.init.PhasegateModTabs;
import net.melrenix.phasegate.network.PhasegateModVariables;

@Mod("phasegate")
public class PhasegateMod {
   public static final String MODID = "phasegate";
   /** Each entry holds the work and the server ticks still to wait. */
   private static final Collection<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

   public PhasegateMod(IEventBus modEventBus) {
      NeoForge.EVENT_BUS.register(this);
      // Blocks before items and block entities, whose entries read the registered blocks.
      PhasegateModSounds.REGISTRY.register(modEventBus);
      PhasegateModBlocks.REGISTRY.register(modEventBus);
      PhasegateModBlockEntities.REGISTRY.register(modEventBus);
      PhasegateModItems.REGISTRY.register(modEventBus);
      PhasegateModTabs.REGISTRY.register(modEventBus);
      PhasegateModVariables.ATTACHMENT_TYPES.register(modEventBus);
   }

   /** Runs the action on the tick-th ServerTickEvent.Post after this call. */
   public static void queueServerWork(int tick, Runnable action) {
      workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
   }

   @SubscribeEvent
   public void tick(ServerTickEvent.Post event) {
      List<Map.Entry<Runnable, Integer>> actions = new ArrayList<>();
      workQueue.forEach((work) -> {
         work.setValue(work.getValue() - 1);
         if (work.getValue() == 0) {
            actions.add(work);
         }
      });
      // Work queued while these run waits from the next tick on.
      workQueue.removeAll(actions);
      actions.forEach((work) -> work.getKey().run());
   }
}
