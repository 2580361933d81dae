/*
 * Checks the /unstablecrystalexplode command end to end: who may run it, which level's
 * WorldVariables it changes, the feedback messages, and that the switch persists across a save and
 * a new server. type() runs a command line as a player, or as the server source when given null.
 * explode() reads the switch straight from a level's saved data.
 */
package net.melrenix.phasegate;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.melrenix.phasegate.network.PhasegateModVariables.WorldVariables;

class CommandTest extends HostTestBase {
   static boolean explode(ServerLevel level) {
      return WorldVariables.get(level).unstable_crystal_explode;
   }

   void type(ServerPlayer player, String line) {
      // performPrefixedCommand accepts the line with its leading slash.
      server.getCommands().performPrefixedCommand(player == null ? server.createCommandSourceStack() : player.createCommandSourceStack(), line);
   }

   @Test
   void aPlayerSetsTheSettingOfTheLevelTheyAreIn() {
      ServerPlayer player = playerAt(nether, 0, 64, 0);
      // The player stands in the Nether, so only the Nether's saved data changes while the
      // Overworld's stays false.
      type(player, "/unstablecrystalexplode true");
      assertTrue(explode(nether));
      assertFalse(explode(overworld));
      type(player, "/unstablecrystalexplode false");
      assertFalse(explode(nether));
      assertEquals(List.of("Unstable End Crystal Explode set to §oTrue", "Unstable End Crystal Explode set to §oFalse"), player.messages);
   }

   @Test
   void withoutAnEntityOrWithAWordThatIsNotABooleanNothingChanges() {
      // The server source has no entity: the line parses and is not refused, but the switch stays
      // false.
      type(null, "/unstablecrystalexplode true");
      assertFalse(explode(overworld));
      assertEquals(List.of(), server.getCommands().refused);
      ServerPlayer player = playerAt(overworld, 0, 64, 0);
      // "yes" is not a boolean, so the parser refuses the whole line before the procedure runs and
      // no message is sent.
      type(player, "/unstablecrystalexplode yes");
      assertFalse(explode(overworld));
      assertEquals(List.of("unstablecrystalexplode yes"), server.getCommands().refused);
      assertEquals(List.of(), player.messages);
   }

   @Test
   void theSettingSurvivesASaveAndARestart() {
      type(playerAt(overworld, 0, 64, 0), "/unstablecrystalexplode true");
      server.saveEverything();
      MinecraftServer restarted = new MinecraftServer(worldData);
      assertTrue(explode(restarted.overworld()));
      // The Nether was never set, and it reloads as false from its own storage.
      assertFalse(explode(restarted.getLevel(Level.NETHER)));
   }
}
