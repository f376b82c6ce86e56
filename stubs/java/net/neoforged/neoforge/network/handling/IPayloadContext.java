// Stand-in for NeoForge's IPayloadContext: what a payload handler may ask of the receiving side.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
    void enqueueWork(Runnable task);
}
