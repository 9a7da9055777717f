// Stand-in for Minecraft's EntityDataAccessor: a synced-data key.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
