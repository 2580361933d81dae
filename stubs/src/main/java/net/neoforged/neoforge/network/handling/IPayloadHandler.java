// Stand-in of NeoForge's IPayloadHandler (host).
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
   void handle(T payload, IPayloadContext context);
}
