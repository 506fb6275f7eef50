// Stand-in for Minecraft's NbtIo: binary NBT (the named-tag format) to and from data streams.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class NbtIo {
	private NbtIo() {
	}

	/** write: a root compound with an empty name */
	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		writePayload(tag, out);
	}

	/** read: a root compound written by write */
	public static CompoundTag read(DataInput in) throws IOException {
		byte type = in.readByte();
		if (type == 0)
			return new CompoundTag();
		if (type != 10)
			throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (CompoundTag) readPayload(type, in, 0);
	}

	private static void writePayload(Tag t, DataOutput out) throws IOException {
		switch (t.m_7060_()) {
		case 1 -> out.writeByte(((NumericTag) t).m_7063_());
		case 2 -> out.writeShort(((NumericTag) t).m_7053_());
		case 3 -> out.writeInt(((NumericTag) t).m_7047_());
		case 4 -> out.writeLong(((NumericTag) t).m_7046_());
		case 5 -> out.writeFloat(((NumericTag) t).m_7057_());
		case 6 -> out.writeDouble(((NumericTag) t).m_7061_());
		case 8 -> out.writeUTF(t.m_7916_());
		case 9 -> {
			ListTag l = (ListTag) t;
			out.writeByte(l.m_7264_());
			out.writeInt(l.size());
			for (Tag e : l)
				writePayload(e, out);
		}
		case 10 -> {
			CompoundTag c = (CompoundTag) t;
			for (String k : c.m_128431_()) {
				Tag v = c.m_128423_(k);
				out.writeByte(v.m_7060_());
				out.writeUTF(k);
				writePayload(v, out);
			}
			out.writeByte(0);
		}
		case 11 -> {
			int[] a = ((IntArrayTag) t).m_128648_();
			out.writeInt(a.length);
			for (int i : a)
				out.writeInt(i);
		}
		default -> throw new IOException("Unsupported tag type " + t.m_7060_());
		}
	}

	private static Tag readPayload(byte type, DataInput in, int depth) throws IOException {
		if (depth > 512)
			throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		switch (type) {
		case 1:
			return ByteTag.m_128266_(in.readByte());
		case 2:
			return ShortTag.m_129258_(in.readShort());
		case 3:
			return IntTag.m_128679_(in.readInt());
		case 4:
			return LongTag.m_128882_(in.readLong());
		case 5:
			return FloatTag.m_128566_(in.readFloat());
		case 6:
			return DoubleTag.m_128500_(in.readDouble());
		case 8:
			return StringTag.m_129297_(in.readUTF());
		case 9: {
			byte et = in.readByte();
			int n = in.readInt();
			ListTag l = new ListTag();
			for (int i = 0; i < n; i++)
				l.add(readPayload(et, in, depth + 1));
			return l;
		}
		case 10: {
			CompoundTag c = new CompoundTag();
			byte t;
			while ((t = in.readByte()) != 0) {
				String k = in.readUTF();
				c.m_128365_(k, readPayload(t, in, depth + 1));
			}
			return c;
		}
		case 11: {
			int n = in.readInt();
			int[] a = new int[n];
			for (int i = 0; i < n; i++)
				a[i] = in.readInt();
			return new IntArrayTag(a);
		}
		default:
			throw new IOException("Unsupported tag type " + type);
		}
	}
}
