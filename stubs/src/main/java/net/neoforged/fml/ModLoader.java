// Stand-in of NeoForge's mod loader (host): loads one mod as NeoForge does, with one bus serving as both
// the mod bus and NeoForge.EVENT_BUS.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public class ModLoader {
   /** Constructs the @Mod class with the bus, registers every @EventBusSubscriber class of its package, fires registration. */
   public static void load(Class<?> modClass) throws Exception {
      IEventBus bus = NeoForge.EVENT_BUS;
      modClass.getConstructor(IEventBus.class).newInstance(bus);
      Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
      List<Path> classFiles;
      try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
         classFiles = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
      }
      for (Path file : classFiles) {
         String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
         Class<?> type = Class.forName(name, false, modClass.getClassLoader());
         if (type.isAnnotationPresent(EventBusSubscriber.class)) bus.register(type);
      }
      bus.post(new RegisterEvent());
      bus.post(new RegisterPayloadHandlersEvent());
   }
}
