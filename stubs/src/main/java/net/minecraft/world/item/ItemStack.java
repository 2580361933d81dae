// Stand-in of Minecraft's ItemStack (host): count, damage and data components.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public final class ItemStack {
   public static final ItemStack EMPTY = new ItemStack(null, 0);
   private final Map<DataComponentType<?>, Object> components = new HashMap<>();
   private final Item item;
   private int count;
   private int damage;

   public ItemStack(ItemLike item) { this(item, 1); }

   public ItemStack(ItemLike item, int count) {
      this.item = item == null ? null : item.asItem();
      this.count = count;
   }

   public Item getItem() { return item; }

   public int getCount() { return count; }

   public boolean isEmpty() { return item == null || count <= 0; }

   /**
    * This throws on EMPTY, whose item is null, while Minecraft's EMPTY gives 1.
    */
   public int getMaxStackSize() { return item.maxStackSize; }

   public Rarity getRarity() { return item.rarity; }

   public int getMaxDamage() { return item.maxDamage; }

   public int getDamageValue() { return damage; }

   public void setDamageValue(int damage) { this.damage = damage; }

   /** Spends durability; at the maximum the stack breaks: one item goes and onBreak is told. */
   public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak) {
      // Unlike Minecraft, there is no Unbreaking or creative-mode check here, so every call spends
      // the full amount.
      if (item.maxDamage == 0) return;
      damage += amount;
      if (damage >= item.maxDamage) {
         onBreak.accept(item);
         count--;
         damage = 0;
      }
   }

   @SuppressWarnings("unchecked")
   public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
      return components.containsKey(type) ? (T) components.get(type) : fallback;
   }

   public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
}
