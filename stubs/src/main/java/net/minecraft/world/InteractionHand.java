// Stand-in of Minecraft's InteractionHand (host).
package net.minecraft.world;

public enum InteractionHand {
   MAIN_HAND
}
