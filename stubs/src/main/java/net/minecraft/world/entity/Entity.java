// Stand-in of Minecraft's Entity (host): a position and rotation in a level, and attachments.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

public class Entity {
   private static int lastId;
   private final int id = ++lastId;
   private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
   protected Level level;
   private double x, y, z;
   private float yRot, xRot;

   public Entity(Level level) { this.level = level; }

   public Level level() { return level; }

   public int getId() { return id; }

   public double getX() { return x; }

   public double getY() { return y; }

   public double getZ() { return z; }

   public Vec3 position() { return new Vec3(x, y, z); }

   public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

   public void setPos(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public void teleportTo(double x, double y, double z) { setPos(x, y, z); }

   public float getYRot() { return yRot; }

   public void setYRot(float yRot) { this.yRot = yRot; }

   public float getXRot() { return xRot; }

   public void setXRot(float xRot) { this.xRot = xRot; }

   @SuppressWarnings("unchecked")
   public <T> T getData(Supplier<AttachmentType<T>> type) {
      return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get());
   }

   public <T> void setData(Supplier<AttachmentType<T>> type, T data) { attachments.put(type.get(), data); }

   /**
    * Every entity here, players included, gets permission level 0 and the name "entity" plus its
    * id, while Minecraft uses the entity's own name and, for a player, their operator level.
    */
   public CommandSourceStack createCommandSourceStack() {
      ServerLevel serverLevel = (ServerLevel) level;
      return new CommandSourceStack(CommandSource.NULL, position(), new Vec2(xRot, yRot), serverLevel, 0, "entity" + id,
              Component.literal("entity" + id), serverLevel.getServer(), this);
   }
}
