// Stand-in of Minecraft's CompoundTag (host): named values; a missing key reads as 0, "" or false.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
   private final Map<String, Object> values = new HashMap<>();

   public void putDouble(String key, double value) { values.put(key, value); }

   /**
    * This reads back only values stored by putDouble, while Minecraft's reads any numeric tag,
    * including booleans, which it stores as bytes.
    */
   public double getDouble(String key) { return values.get(key) instanceof Double value ? value : 0; }

   public void putString(String key, String value) { values.put(key, value); }

   public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }

   public void putBoolean(String key, boolean value) { values.put(key, value); }

   public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }

   public boolean contains(String key) { return values.containsKey(key); }

   public CompoundTag copy() {
      CompoundTag copy = new CompoundTag();
      copy.values.putAll(values);
      return copy;
   }
}
