// Stand-in of NeoForge's BuildCreativeModeTabContentsEvent (host): a tab's entries, in the order accepted.
package net.neoforged.neoforge.event;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event {
   public final List<Item> entries = new ArrayList<>();
   private final ResourceKey<CreativeModeTab> tabKey;

   public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }

   public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

   public void accept(ItemLike item) { entries.add(item.asItem()); }
}
