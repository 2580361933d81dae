/*
 * Paints full-screen teleport animation frames over the in-game GUI just before the vanilla GUI is
 * drawn each frame. Two lists of nine predicates, one list per animation, are tested in order
 * against the client player. Each predicate that holds has its matching texture stretched over the
 * whole GUI area. Several frames can therefore stack in one render, with later ones drawn on top.
 */
package net.melrenix.phasegate.client.gui;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.melrenix.phasegate.procedures.*;

/**
 * Draws the teleport animation over the whole screen: frame N of the phase gate (PO) or of the
 * interdimensional gate (GPO) while the client player's flag N is set.
 */
@EventBusSubscriber
public class PhaseGateOverlay {
   /**
    * Index i holds the test for frame i + 1, so the list order must match the texture numbers po_1
    * to po_9.
    */
   private static final List<Predicate<Entity>> PO_FRAMES = List.of(PODisplay1Procedure::execute, PODisplay2Procedure::execute,
           PODisplay3Procedure::execute, PODisplay4Procedure::execute, PODisplay5Procedure::execute, PODisplay6Procedure::execute,
           PODisplay7Procedure::execute, PODisplay8Procedure::execute, PODisplay9Procedure::execute);
   private static final List<Predicate<Entity>> GPO_FRAMES = List.of(GPODisplay1Procedure::execute, GPODisplay2Procedure::execute,
           GPODisplay3Procedure::execute, GPODisplay4Procedure::execute, GPODisplay5Procedure::execute, GPODisplay6Procedure::execute,
           GPODisplay7Procedure::execute, GPODisplay8Procedure::execute, GPODisplay9Procedure::execute);

   @SubscribeEvent
   public static void eventHandler(RenderGuiEvent.Pre event) {
      int w = event.getGuiGraphics().guiWidth();
      int h = event.getGuiGraphics().guiHeight();
      Player entity = Minecraft.getInstance().player;
      // Frames run 1 to 9 and the list index is frame - 1, so frame 3 reads index 2 and draws
      // po_3.png. Within one frame number the PO texture goes down before the GPO one.
      for (int frame = 1; frame <= 9; frame++) {
         if (PO_FRAMES.get(frame - 1).test(entity)) {
            // The region size and the texture size are both w by h, so the whole image is scaled
            // once to cover the screen from its top-left corner.
            event.getGuiGraphics().blit(ResourceLocation.fromNamespaceAndPath("phasegate", "textures/screens/po_" + frame + ".png"), 0, 0, 0, 0, w, h, w, h);
         }
         if (GPO_FRAMES.get(frame - 1).test(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.fromNamespaceAndPath("phasegate", "textures/screens/gpo_" + frame + ".png"), 0, 0, 0, 0, w, h, w, h);
         }
      }
   }
}
