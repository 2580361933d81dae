// Stand-in of Minecraft's BlockState (host): one combination of a block's property values.
package net.minecraft.world.level.block.state;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import com.google.gson.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public class BlockState {
   private final Block owner;
   private final Map<Property<?>, Comparable<?>> values;

   public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
      this.owner = owner;
      this.values = values;
   }

   public Block getBlock() { return owner; }

   public Collection<Property<?>> getProperties() { return values.keySet(); }

   @SuppressWarnings("unchecked")
   public <T extends Comparable<T>> T getValue(Property<T> property) {
      if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist");
      return (T) values.get(property);
   }

   public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
      Map<Property<?>, Comparable<?>> wanted = new HashMap<>(values);
      wanted.put(property, value);
      for (BlockState state : owner.getStateDefinition().getPossibleStates()) { if (state.values.equals(wanted)) return state; }
      throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value);
   }

   public FluidState getFluidState() { return owner.getFluidState(this); }

   public BlockState rotate(Rotation rotation) { return owner.rotate(this, rotation); }

   public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(this); }

   /** Reads the tag from data/<namespace>/tags/block/<path>.json on the class path. */
   public boolean is(TagKey<Block> tag) {
      // Each call reads only the first matching file on the class path, and entries naming other
      // tags with # never match; Minecraft instead checks the tags bound when data loads.
      String file = "data/" + tag.location().getNamespace() + "/tags/block/" + tag.location().getPath() + ".json";
      String id = String.valueOf(BuiltInRegistries.BLOCK.getKey(owner));
      try (InputStream in = BlockState.class.getClassLoader().getResourceAsStream(file)) {
         if (in == null) return false;
         for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
            if (value.getAsString().equals(id)) return true;
         }
         return false;
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
