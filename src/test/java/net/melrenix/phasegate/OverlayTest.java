/*
 * Tests the overlay animation that a gate trip starts, for the phase gate (prefix po) and the
 * interdimensional gate (prefix gpo). Nine boolean player variables, named prefix_display_1 to
 * prefix_display_9, act as frames. The server sets one at a time, the client's copy lags one tick
 * behind, and posting RenderGuiEvent.Pre draws the texture of the frame set on the client.
 */
package net.melrenix.phasegate;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.melrenix.phasegate.init.PhasegateModItems;
import net.melrenix.phasegate.network.PhasegateModVariables;

class OverlayTest extends HostTestBase {
   /** The one frame flag that is set, 0 when none; two at once fail. */
   static int frame(Player player, String run) throws ReflectiveOperationException {
      int frame = 0;
      for (int n = 1; n <= 9; n++) {
         // The field is looked up by name through reflection, so a renamed variable fails with
         // NoSuchFieldException.
         if (PhasegateModVariables.PlayerVariables.class.getField(run + "_display_" + n).getBoolean(player.getData(PhasegateModVariables.PLAYER_VARIABLES))) {
            assertEquals(0, frame);
            frame = n;
         }
      }
      return frame;
   }

   @Test
   void theClientDrawsTheFrameOfItsSyncedFlagFiveTicksEachThenNothing() throws ReflectiveOperationException {
      // A player in a separate client Level becomes Minecraft's player, and the render handler
      // draws from it.
      Player client = new Player(new Level(Level.OVERWORLD, true));
      Minecraft.getInstance().player = client;
      for (String run : List.of("po", "gpo")) {
         var frame = run.equals("po") ? PhasegateModItems.PHASE_GATE_FRAME : PhasegateModItems.INTERDIMENSIONAL_PHASE_GATE_FRAME;
         ServerPlayer player = enterGate(nether, 10.5, 64, 20.5, new ItemStack(frame.get()));
         int shown = 0;
         // Worked numbers: tick 2 gives frame 1, tick 6 still gives 1, tick 7 gives 2, tick 46
         // gives 44 / 5 + 1 = 9, and tick 47 gives 0, so there are nine frames of five ticks each.
         for (int tick = 1; tick <= 55; tick++) {
            tick(1);
            // The move runs at tick 3; the animation starts one tick before it.
            int expected = tick >= 2 && tick < 47 ? (tick - 2) / 5 + 1 : 0;
            assertEquals(expected, frame(player, run), run + " on the server at tick " + tick);
            // The client holds what the server sent at this tick's start.
            assertEquals(shown, frame(client, run), run + " on the client at tick " + tick);
            GuiGraphics graphics = new GuiGraphics(320, 240);
            NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
            // Nothing is drawn while the client flag is clear; otherwise one texture is drawn,
            // such as phasegate:textures/screens/po_3.png for frame 3.
            assertEquals(shown == 0 ? List.of() : List.of(ResourceLocation.fromNamespaceAndPath("phasegate", "textures/screens/" + run + "_" + shown + ".png")), graphics.drawn);
            // The client's value at the next tick is the server's value at this tick.
            shown = expected;
         }
      }
      // Cleared so later tests start without a client player.
      Minecraft.getInstance().player = null;
   }
}
