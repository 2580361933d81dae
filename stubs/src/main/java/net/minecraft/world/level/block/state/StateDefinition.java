// Stand-in of Minecraft's StateDefinition (host): every combination of a block's properties.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
   private final List<S> states;
   private final Map<String, Property<?>> properties;

   private StateDefinition(List<S> states, Map<String, Property<?>> properties) {
      this.states = states;
      this.properties = properties;
   }

   public S any() { return states.get(0); }

   public List<S> getPossibleStates() { return states; }

   public Property<?> getProperty(String name) { return properties.get(name); }

   public static class Builder<O, S> {
      private final O owner;
      private final Map<String, Property<?>> properties = new LinkedHashMap<>();

      public Builder(O owner) { this.owner = owner; }

      public Builder<O, S> add(Property<?>... added) {
         // A repeated name replaces the earlier property in this stub, unlike Minecraft, which
         // throws on duplicate names, invalid names or properties with fewer than two values.
         for (Property<?> property : added) properties.put(property.getName(), property);
         return this;
      }

      public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
         List<Map<Property<?>, Comparable<?>>> combinations = List.of(Map.of());
         for (Property<?> property : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combination : combinations) {
               for (Comparable<?> value : property.getPossibleValues()) {
                  Map<Property<?>, Comparable<?>> values = new HashMap<>(combination);
                  values.put(property, value);
                  next.add(values);
               }
            }
            combinations = next;
         }
         return new StateDefinition<>(combinations.stream().map(values -> factory.apply(owner, values)).toList(), properties);
      }
   }
}
