/*
 * Keeps two kinds of mod state and carries one of them to the client. WorldVariables is saved data
 * for each level and holds the unstable crystal explode switch. PlayerVariables is a serializable
 * attachment on each player, holding a dimension string and eighteen display flags. markSyncDirty
 * on a player's variables sets a flag. On that player's next server tick the whole set is written
 * as NBT and sent in one PlayerVariablesSyncMessage, and on arrival it replaces the client
 * player's attachment.
 */
package net.melrenix.phasegate.network;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class PhasegateModVariables {
   /**
    * PhasegateMod's constructor attaches this register to the mod event bus; it holds the single
    * attachment type below.
    */
   public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES;
   public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES;

   @SubscribeEvent
   public static void registerNetworking(RegisterPayloadHandlersEvent event) {
      // Registered under version "1" as a play-phase payload sent from server to client only. The
      // codec writes and reads it, and handleData runs on the receiving client.
      event.registrar("1").playToClient(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
   }

   /**
    * Variables marked dirty reach the player's client on the player's next tick.
    */
   @SubscribeEvent
   public static void onPlayerTick(PlayerTickEvent.Post event) {
      // Only server players pass the instanceof check, so the client-side tick of the same player
      // sends nothing. getData makes a default attachment for a player that has none.
      if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
         PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
         // Cleared after sending, so one mark sends one message. Several changes made before the
         // next tick all travel in that one message.
         player.getData(PLAYER_VARIABLES)._syncDirty = false;
      }
   }

   /**
    * The level's saved settings. Each level keeps its own copy; a level that is not a server level
    * reads a copy that is never saved.
    */
   public static class WorldVariables extends SavedData {
      public static final String DATA_NAME = "phasegate_worldvars";
      /**
       * Package-private and shared by every level that is not a ServerLevel, so client code reads
       * the same object whichever level it asks about.
       */
      static WorldVariables clientSide = new WorldVariables();
      public boolean unstable_crystal_explode = false;

      /**
       * A tag without the key reads false, the same as a fresh instance.
       */
      public static WorldVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
         WorldVariables data = new WorldVariables();
         data.unstable_crystal_explode = tag.getBoolean("unstable_crystal_explode");
         return data;
      }

      @Override
      public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
         // Writes into the tag it is given and returns it. The key must stay identical to the one
         // load reads.
         nbt.putBoolean("unstable_crystal_explode", unstable_crystal_explode);
         return nbt;
      }

      /**
       * Only marks the data for the next save; unlike PlayerVariables.markSyncDirty it sends
       * nothing to clients.
       */
      public void markSyncDirty() {
         this.setDirty();
      }

      public static WorldVariables get(LevelAccessor world) {
         if (world instanceof ServerLevel level) {
            // computeIfAbsent returns this level's cached copy, or loads it from the level's data
            // storage under DATA_NAME, or builds a fresh one. Each dimension has its own storage,
            // so the Nether and the Overworld hold separate switches.
            return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(WorldVariables::new, WorldVariables::load), DATA_NAME);
         }
         return clientSide;
      }
   }

   public static class PlayerVariables implements INBTSerializable<CompoundTag> {
      /**
       * Not serialized: it only tells onPlayerTick a send is due. It starts false, so a freshly
       * loaded player sends nothing until marked.
       */
      boolean _syncDirty = false;
      /**
       * Starts as an empty string and is serialized like the flags, so it survives saves and
       * reaches the client.
       */
      public String player_dim = "";
      /**
       * One flag per animation frame: nine for the PO set here and nine for the GPO set below.
       */
      public boolean po_display_1 = false;
      public boolean po_display_2 = false;
      public boolean po_display_3 = false;
      public boolean po_display_4 = false;
      public boolean po_display_5 = false;
      public boolean po_display_6 = false;
      public boolean po_display_7 = false;
      public boolean po_display_8 = false;
      public boolean po_display_9 = false;
      public boolean gpo_display_1 = false;
      public boolean gpo_display_2 = false;
      public boolean gpo_display_3 = false;
      public boolean gpo_display_4 = false;
      public boolean gpo_display_5 = false;
      public boolean gpo_display_6 = false;
      public boolean gpo_display_7 = false;
      public boolean gpo_display_8 = false;
      public boolean gpo_display_9 = false;

      @Override
      public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
         // Builds a fresh tag with one key per field. The same tag is both the saved form and the
         // network form, since the codec writes it too.
         CompoundTag nbt = new CompoundTag();
         nbt.putString("player_dim", player_dim);
         nbt.putBoolean("po_display_1", po_display_1);
         nbt.putBoolean("po_display_2", po_display_2);
         nbt.putBoolean("po_display_3", po_display_3);
         nbt.putBoolean("po_display_4", po_display_4);
         nbt.putBoolean("po_display_5", po_display_5);
         nbt.putBoolean("po_display_6", po_display_6);
         nbt.putBoolean("po_display_7", po_display_7);
         nbt.putBoolean("po_display_8", po_display_8);
         nbt.putBoolean("po_display_9", po_display_9);
         nbt.putBoolean("gpo_display_1", gpo_display_1);
         nbt.putBoolean("gpo_display_2", gpo_display_2);
         nbt.putBoolean("gpo_display_3", gpo_display_3);
         nbt.putBoolean("gpo_display_4", gpo_display_4);
         nbt.putBoolean("gpo_display_5", gpo_display_5);
         nbt.putBoolean("gpo_display_6", gpo_display_6);
         nbt.putBoolean("gpo_display_7", gpo_display_7);
         nbt.putBoolean("gpo_display_8", gpo_display_8);
         nbt.putBoolean("gpo_display_9", gpo_display_9);
         return nbt;
      }

      @Override
      public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
         // A key absent from the tag reads as "" or false, the same as the field's default.
         player_dim = nbt.getString("player_dim");
         po_display_1 = nbt.getBoolean("po_display_1");
         po_display_2 = nbt.getBoolean("po_display_2");
         po_display_3 = nbt.getBoolean("po_display_3");
         po_display_4 = nbt.getBoolean("po_display_4");
         po_display_5 = nbt.getBoolean("po_display_5");
         po_display_6 = nbt.getBoolean("po_display_6");
         po_display_7 = nbt.getBoolean("po_display_7");
         po_display_8 = nbt.getBoolean("po_display_8");
         po_display_9 = nbt.getBoolean("po_display_9");
         gpo_display_1 = nbt.getBoolean("gpo_display_1");
         gpo_display_2 = nbt.getBoolean("gpo_display_2");
         gpo_display_3 = nbt.getBoolean("gpo_display_3");
         gpo_display_4 = nbt.getBoolean("gpo_display_4");
         gpo_display_5 = nbt.getBoolean("gpo_display_5");
         gpo_display_6 = nbt.getBoolean("gpo_display_6");
         gpo_display_7 = nbt.getBoolean("gpo_display_7");
         gpo_display_8 = nbt.getBoolean("gpo_display_8");
         gpo_display_9 = nbt.getBoolean("gpo_display_9");
      }

      public void markSyncDirty() {
         // Sets only the flag; the send happens in onPlayerTick.
         _syncDirty = true;
      }
   }

   public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
      public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("phasegate", "player_variables_sync"));
      /**
       * Encodes the whole variable set as one NBT compound. Decoding fills a new PlayerVariables
       * from it, so the client always receives a complete copy, never a partial update.
       */
      public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
              (RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())),
              (RegistryFriendlyByteBuf buffer) -> {
                 PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
                 message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
                 return message;
              });

      @Override
      public Type<PlayerVariablesSyncMessage> type() {
         return TYPE;
      }

      /** On the client: the received variables become the client player's own. */
      public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
         // Replaces the whole attachment with the received object; the previous client-side object
         // is not updated.
         context.player().setData(PLAYER_VARIABLES, message.data());
      }
   }

   static {
      // The supplier makes a PlayerVariables with every field at its default for each player that
      // has none yet.
      ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "phasegate");
      // Serializable, so the variables are saved with the player.
      PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());
   }
}
