// Stand-in for Minecraft's Entity: position, motion, collisions against solid blocks, vehicle and passengers, synced data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
	private static int nextId;
	private final int id = nextId++;
	private final EntityType<?> type;
	private final Level level;
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();
	protected final RandomSource random = RandomSource.create();
	public int f_19797_;
	public float f_19859_;
	public float f_19860_;
	public boolean f_19862_;
	public boolean f_19863_;
	public boolean f_19864_;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround;
	private boolean noGravity;
	private boolean removed;
	private EntityDimensions dimensions;
	@Nullable private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type.dimensions();
		m_8097_();
	}

	protected abstract void m_8097_();
	protected abstract void m_7378_(CompoundTag tag);
	protected abstract void m_7380_(CompoundTag tag);

	public CompoundTag saveWithoutId(CompoundTag tag) { m_7380_(tag); return tag; }
	public void load(CompoundTag tag) { m_7378_(tag); }

	public void m_8119_() { m_6075_(); }

	public void m_6075_() {
		// Only keeps last tick's rotation; Minecraft's base tick also handles fire, fluids,
		// portals and more.
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public void m_6083_() {
		m_20256_(Vec3.ZERO);
		m_8119_();
		if (vehicle != null) vehicle.m_7332_(this);
	}

	public final void m_7332_(Entity passenger) {
		if (passengers.contains(passenger)) passenger.m_6034_(x, y + m_6048_() + passenger.m_6049_(), z);
	}

	public double m_6048_() { return dimensions.height() * 0.75; }
	public double m_6049_() { return 0.0; }

	public Level m_9236_() { return level; }
	public Level m_20193_() { return level; }
	@Nullable public MinecraftServer m_20194_() { return level.m_7654_(); }
	public DamageSources m_269291_() { return level.m_269111_(); }
	public EntityType<?> m_6095_() { return type; }
	public int m_19879_() { return id; }
	public SynchedEntityData m_20088_() { return f_19804_; }

	public final double m_20185_() { return x; }
	public final double m_20186_() { return y; }
	public final double m_20189_() { return z; }
	public double m_20227_(double fraction) { return y + dimensions.height() * fraction; }
	public double m_20188_() { return y + dimensions.height() * 0.85; }
	public final Vec3 m_20182_() { return new Vec3(x, y, z); }
	public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
	public BlockState m_146900_() { return level.getBlockState(m_20183_()); }
	/**
	 * Checks just the block at the entity's position; Minecraft tests the fluid height over the
	 * bounding box.
	 */
	public boolean m_20077_() { return m_146900_().is(Blocks.LAVA); }
	public final float m_20205_() { return dimensions.width(); }
	public final float m_20206_() { return dimensions.height(); }
	public void m_6210_() { dimensions = type.dimensions(); }
	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public Vec3 m_20184_() { return deltaMovement; }
	public void m_20256_(Vec3 motion) { deltaMovement = motion; }
	public boolean m_20096_() { return onGround; }
	public boolean isNoGravity() { return noGravity; }
	public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

	public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); }
	public void m_20248_(double x, double y, double z) { m_6034_(x, y, z); }

	public final void m_20343_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean m_6084_() { return !removed; }
	public boolean isRemoved() { return removed; }

	public final void m_146870_() {
		removed = true;
		List.copyOf(passengers).forEach(Entity::stopRiding);
		stopRiding();
	}

	public boolean m_5833_() { return false; }
	public boolean m_5829_() { return false; }
	public boolean m_6469_(DamageSource source, float amount) { return false; }
	public void m_6123_(Player player) {}

	public boolean m_6000_(double cameraX, double cameraY, double cameraZ) {
		double dx = x - cameraX, dy = y - cameraY, dz = z - cameraZ;
		// Minecraft scales the average of the box's three sides by a view factor, not the larger
		// of width and height.
		double range = Math.max(dimensions.width(), dimensions.height()) * 64;
		return dx * dx + dy * dy + dz * dz < range * range;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		// Always NEUTRAL and never skipped here; Minecraft uses the entity's own sound source and
		// is quiet for silent entities.
		level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
	}

	@Nullable public ItemEntity m_19983_(ItemStack stack) { return m_5552_(stack, 0.0F); }

	@Nullable
	public ItemEntity m_5552_(ItemStack stack, float yOffset) {
		if (stack.m_41619_()) return null;
		// Minecraft also returns null on the client side and gives the drop a default pickup
		// delay; neither happens here.
		ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
		level.m_7967_(item);
		return item;
	}

	public boolean m_7998_(Entity vehicle, boolean force) {
		if (vehicle == this.vehicle || !force && !vehicle.m_7310_(this)) return false;
		stopRiding();
		this.vehicle = vehicle;
		vehicle.m_20348_(this);
		return true;
	}

	public void stopRiding() {
		if (vehicle != null) vehicle.passengers.remove(this);
		vehicle = null;
	}

	@Nullable public Entity getVehicle() { return vehicle; }
	protected void m_20348_(Entity passenger) { passengers.add(passenger); }
	protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }
	public final List<Entity> m_20197_() { return List.copyOf(passengers); }

	// Moves axis by axis (y, x, z), each stopped at the face of the first solid block in the way.
	public void m_6478_(MoverType mover, Vec3 delta) {
		double dy = clip(1, delta.f_82480_);
		m_6034_(x, y + dy, z);
		double dx = clip(0, delta.f_82479_);
		m_6034_(x + dx, y, z);
		double dz = clip(2, delta.f_82481_);
		m_6034_(x, y, z + dz);
		f_19863_ = dy != delta.f_82480_;
		f_19862_ = dx != delta.f_82479_ || dz != delta.f_82481_;
		onGround = f_19863_ && delta.f_82480_ < 0;
	}

	private double clip(int axis, double d) {
		float half = dimensions.width() / 2;
		double[] min = {x - half, y, z - half};
		double[] max = {x + half, y + dimensions.height(), z + half};
		double[] from = min.clone(), to = max.clone();
		if (d > 0) to[axis] += d; else from[axis] += d;
		for (int bx = (int) Math.floor(from[0]); bx < Math.ceil(to[0]); bx++) {
			for (int by = (int) Math.floor(from[1]); by < Math.ceil(to[1]); by++) {
				for (int bz = (int) Math.floor(from[2]); bz < Math.ceil(to[2]); bz++) {
					// Only whole solid blocks stop movement here; Minecraft collides with each
					// block's shape, other entities and the world border, and can step up.
					if (!level.getBlockState(new BlockPos(bx, by, bz)).isSolid()) continue;
					int face = axis == 0 ? bx : axis == 1 ? by : bz;
					d = d > 0 ? Math.min(d, Math.max(0, face - max[axis])) : Math.max(d, Math.min(0, face + 1 - min[axis]));
				}
			}
		}
		return d;
	}
}
