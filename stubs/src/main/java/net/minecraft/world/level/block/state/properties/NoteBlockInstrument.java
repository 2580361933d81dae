// Stand-in of Minecraft's NoteBlockInstrument (host).
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
   IRON_XYLOPHONE
}
