// Stand-in for Minecraft's EntityDataSerializer (how a synced value goes over the network; there is no network here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
