// Stand-in of NeoForge's AttachmentType (host): data that an entity carries, made from a default on first read.
package net.neoforged.neoforge.attachment;

import java.util.function.*;

import net.neoforged.neoforge.common.util.*;

public final class AttachmentType<T> {
   public final Supplier<T> defaultValue;

   private AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

   /** Saved with its holder through the INBTSerializable; the stand-in has no player files to save to. */
   public static <S extends INBTSerializable<?>> Builder<S> serializable(Supplier<S> defaultValue) {
      return new Builder<>(defaultValue);
   }

   public static class Builder<T> {
      private final Supplier<T> defaultValue;

      private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

      public AttachmentType<T> build() { return new AttachmentType<>(defaultValue); }
   }
}
