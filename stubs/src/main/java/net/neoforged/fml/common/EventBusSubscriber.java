// Stand-in of NeoForge's @EventBusSubscriber (host loader): the loader registers the class on the event bus.
package net.neoforged.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
}
