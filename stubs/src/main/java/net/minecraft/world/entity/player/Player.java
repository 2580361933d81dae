// Stand-in of Minecraft's Player (host): messages shown to the player are kept in messages.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
   public final List<String> messages = new ArrayList<>();
   private final Abilities abilities = new Abilities();
   private ItemStack mainHand = ItemStack.EMPTY;

   public Player(Level level) { super(level); }

   public void displayClientMessage(Component message, boolean actionBar) { messages.add(message.getString()); }

   public Abilities getAbilities() { return abilities; }

   /**
    * The hand is ignored and one stack serves, while Minecraft keeps the main hand and off hand
    * apart.
    */
   public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }

   public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }
}
