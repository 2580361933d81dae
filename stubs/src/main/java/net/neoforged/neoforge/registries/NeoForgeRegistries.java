// Stand-in of NeoForge's NeoForgeRegistries (host).
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.attachment.*;

public class NeoForgeRegistries {
   /**
    * Holds only the attachment types key of NeoForge's many.
    */
   public static class Keys {
      public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES =
              ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "attachment_types"));
   }
}
