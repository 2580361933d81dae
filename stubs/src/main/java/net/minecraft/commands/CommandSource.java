// Stand-in of Minecraft's CommandSource (host).
package net.minecraft.commands;

public interface CommandSource {
   CommandSource NULL = new CommandSource() {
   };
}
