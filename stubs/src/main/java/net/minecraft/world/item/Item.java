// Stand-in of Minecraft's Item (host), with NeoForge's crafting remainder.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
   public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
   final int maxStackSize;
   final int maxDamage;
   final Rarity rarity;

   public Item(Properties properties) {
      maxStackSize = properties.maxStackSize;
      maxDamage = properties.maxDamage;
      rarity = properties.rarity;
   }

   public Item asItem() { return this; }

   /**
    * Always passes here, whereas Minecraft starts eating a food item.
    */
   public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
      return InteractionResultHolder.pass(player.getItemInHand(hand));
   }

   public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

   /**
    * These give fixed false and EMPTY here, whereas NeoForge reports the remainder named in the
    * item's properties.
    */
   public boolean hasCraftingRemainingItem(ItemStack stack) { return false; }

   public ItemStack getCraftingRemainingItem(ItemStack stack) { return ItemStack.EMPTY; }

   public static class Properties {
      int maxStackSize = 64;
      int maxDamage;
      Rarity rarity = Rarity.COMMON;

      public Properties stacksTo(int maxStackSize) {
         this.maxStackSize = maxStackSize;
         return this;
      }

      public Properties durability(int maxDamage) {
         this.maxDamage = maxDamage;
         return stacksTo(1);
      }

      public Properties rarity(Rarity rarity) {
         this.rarity = rarity;
         return this;
      }
   }
}
