// Stand-in of NeoForge's NeoForge class (host): the game's event bus, a real bus from net.neoforged:bus.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;

public class NeoForge {
   static {
      // The bus logs through Log4j; the host's logger here is Log4j's own simple one.
      System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
   }

   public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
