// Stand-in of DataFixerUpper's Type (host): only named by BlockEntityType.Builder.build.
package com.mojang.datafixers.types;

public interface Type<A> {
}
