// Stand-in of Minecraft's CommandSourceStack (host): who runs a command, where.
package net.minecraft.commands;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class CommandSourceStack {
   private final ServerLevel level;
   private final Entity entity;

   public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permissionLevel,
           String textName, Component displayName, MinecraftServer server, Entity entity) {
      this.level = level;
      this.entity = entity;
   }

   /** Command output is shown nowhere in the stand-in, so there is nothing to suppress. */
   public CommandSourceStack withSuppressedOutput() { return this; }

   public ServerLevel getLevel() { return level; }

   public Entity getEntity() { return entity; }
}
