// Stand-in of Minecraft's BlockBehaviour (host): block properties; only the light level is used here.
package net.minecraft.world.level.block.state;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
   protected final Properties properties;

   protected BlockBehaviour(Properties properties) { this.properties = properties; }

   public interface StatePredicate {
      boolean test(BlockState state, BlockGetter level, BlockPos pos);
   }

   public static class Properties {
      ToIntFunction<BlockState> lightEmission = state -> 0;

      public static Properties of() { return new Properties(); }

      public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
         this.lightEmission = lightEmission;
         return this;
      }

      /**
       * From here on, each setter ignores its argument and only returns this, unlike Minecraft,
       * which stores every one of them.
       */
      public Properties mapColor(MapColor color) { return this; }

      public Properties sound(SoundType sound) { return this; }

      public Properties strength(float destroyTime, float explosionResistance) { return this; }

      public Properties noOcclusion() { return this; }

      public Properties pushReaction(PushReaction reaction) { return this; }

      public Properties hasPostProcess(StatePredicate predicate) { return this; }

      public Properties emissiveRendering(StatePredicate predicate) { return this; }

      public Properties isRedstoneConductor(StatePredicate predicate) { return this; }

      public Properties instrument(NoteBlockInstrument instrument) { return this; }
   }
}
