// Stand-in for Minecraft's FriendlyByteBuf: wraps a netty ByteBuf, with the game's block position and NBT encodings.
package net.minecraft.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.annotation.Nullable;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	/** writeBlockPos: three ints. */
	public FriendlyByteBuf m_130064_(BlockPos pos) {
		// The game packs the position into one long; this stub writes three ints, 12 bytes.
		source.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
		return this;
	}

	/** readBlockPos. */
	public BlockPos m_130135_() {
		return new BlockPos(source.readInt(), source.readInt(), source.readInt());
	}

	/** writeNbt: a presence byte, then the compound in NBT binary form. */
	public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
		// The game writes no presence byte: null is a single end byte 0 and a tag starts with its
		// own type byte.
		source.writeByte(tag == null ? 0 : 1);
		if (tag != null)
			try {
				NbtIo.write(tag, new DataOutputStream(new ByteBufOutputStream(source)));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return this;
	}

	/** readNbt. */
	@Nullable
	public CompoundTag m_130260_() {
		if (source.readByte() == 0)
			return null;
		try {
			return NbtIo.read(new DataInputStream(new ByteBufInputStream(source)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf writeInt(int v) {
		source.writeInt(v);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeByte(int v) {
		source.writeByte(v);
		return this;
	}

	public short readUnsignedByte() {
		return source.readUnsignedByte();
	}

	public FriendlyByteBuf readBytes(byte[] dst) {
		source.readBytes(dst);
		return this;
	}

	public int readableBytes() {
		return source.readableBytes();
	}

	public FriendlyByteBuf readerIndex(int i) {
		source.readerIndex(i);
		return this;
	}

	/** A copy of the readable bytes. */
	public ByteBuf copy() {
		return source.copy();
	}
}
