// Stand-in of Minecraft's InteractionResultHolder (host).
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result, T getObject) {
   public static <T> InteractionResultHolder<T> pass(T object) {
      return new InteractionResultHolder<>(InteractionResult.PASS, object);
   }
}
