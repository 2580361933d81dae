// Stand-in of Minecraft's InteractionResult (host).
package net.minecraft.world;

public enum InteractionResult {
   SUCCESS, PASS, FAIL
}
