// Stand-in of NeoForge's RegisterEvent (host): fired once; deferred registers fill the registries on it.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.*;

public class RegisterEvent extends Event {
}
