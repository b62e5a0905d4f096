/*
 * Holds one sound zone: a block position, station id, priority level, radius and volume, with
 * conversions to and from NBT and a network buffer. The NBT form stores every field. The buffer
 * form sends y as a single byte and leaves out the level, so a zone read from a buffer always has
 * level 0. getStation resolves the id against the station table, and distanceTo measures from the
 * block centre to the player.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

/**
 * Data class for the music placer
 *
 * Contains all necessary data
 */
public class AudioZone {
	
	/**
	 * Treated as unsigned when used as a table index, so a byte of -1 becomes 255.
	 */
	public final byte stationId;
	/**
	 * The zone music handler plays only the in-range zones with the highest level.
	 */
	public final byte level;
	
	public final float radius;
	public final float volume;
	
	/**
	 * The position stays mutable, unlike the station, level, radius and volume.
	 */
	public int posX;
	public int posY;
	public int posZ;
	
	public AudioZone(int x, int y, int z, byte stationId, byte level, float radius, float volume) {
		this.stationId = stationId;
		this.level = level;
		
		this.radius = radius;
		this.volume = volume;
		
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}
	
	/*
	 * NBT
	 */
	
	public static void writeNbt(AudioZone zone, NbtCompound data) {
		data.setInt("posX", zone.posX);
		data.setInt("posY", zone.posY);
		data.setInt("posZ", zone.posZ);
		
		data.setByte("id", zone.stationId);
		data.setByte("level", zone.level);
		
		data.setFloat("rad", zone.radius);
		data.setFloat("vol", zone.volume);
	}

	public static AudioZone readNbt(NbtCompound data) {
		return new AudioZone(
				data.getInt("posX"),
				data.getInt("posY"),
				data.getInt("posZ"),
				data.getByte("id"),
				data.getByte("level"),
				data.getFloat("rad"),
				data.getFloat("vol")
		);
	}
	
	/*
	 * Buffers
	 */
	
	public static void writeBuffer(ByteBuf buf, AudioZone zone) {
		buf.writeInt(zone.posX);
		// Only the low 8 bits of y are written and readBuffer masks with 0xff, so y comes back in
		// 0–255; for example, 300 arrives as 44.
		buf.writeByte(zone.posY);
		buf.writeInt(zone.posZ);
		buf.writeByte(zone.stationId);
		// The level is not sent
		buf.writeFloat(zone.radius);
		buf.writeFloat(zone.volume);
	}

	public static AudioZone readBuffer(ByteBuf buf) {
		return new AudioZone(
				buf.readInt(), // x
				buf.readByte() & 0xff, // y
				buf.readInt(), // z
				buf.readByte(), // ID
				(byte) 0, // Level
				buf.readFloat(), // radius
				buf.readFloat() // Volume
		);
	}
	
	/*
	 * Exported methods
	 */
	
	public RadioTrack getStation() {
		// The 0xff mask makes the id unsigned; a slot that registerStations never filled yields
		// null.
		return StationRegistry.STATIONS[this.stationId & 0xff];
	}
	
	public float distanceTo(EntityPlayer2 player) {
		// Adding 0.5 measures from the block centre; for example, block x 10 and player x 10.5
		// give a difference of 0.
		float posX = (float) (this.posX + 0.5f - player.posX);
		float posY = (float) (this.posY + 0.5f - player.posY);
		float posZ = (float) (this.posZ + 0.5f - player.posZ);
		
		return (float) Math.sqrt(posX * posX + posY * posY + posZ * posZ);
	}
	
	public void writeTo(PayloadBuffer buffer) {
		// Uses the same layout as writeBuffer, so readBuffer can read it back.
		AudioZone.writeBuffer(buffer.buf, this);
	}
	
}
