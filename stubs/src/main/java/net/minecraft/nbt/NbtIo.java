// Stand-in for Minecraft's NbtIo: binary NBT (the named-tag format) to and from data streams.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class NbtIo {
	/** write: a root compound with an empty name */
	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		writePayload(tag, out);
	}

	/** read: a root compound written by write */
	public static CompoundTag read(DataInput in) throws IOException {
		if (in.readByte() != 10)
			throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (CompoundTag) readPayload(10, in);
	}

	private static void writePayload(Tag t, DataOutput out) throws IOException {
		Number n = t instanceof NumericTag num ? num.value : 0;
		switch (t.m_7060_()) {
			case 1 -> out.writeByte(n.byteValue());
			case 2 -> out.writeShort(n.shortValue());
			case 3 -> out.writeInt(n.intValue());
			case 4 -> out.writeLong(n.longValue());
			case 5 -> out.writeFloat(n.floatValue());
			case 6 -> out.writeDouble(n.doubleValue());
			case 8 -> out.writeUTF(t.m_7916_());
			case 9 -> {
				ListTag l = (ListTag) t;
				out.writeByte(l.m_7264_());
				out.writeInt(l.size());
				for (Tag e : l)
					writePayload(e, out);
			}
			default -> {
				for (var e : ((CompoundTag) t).tags.entrySet()) {
					out.writeByte(e.getValue().m_7060_());
					out.writeUTF(e.getKey());
					writePayload(e.getValue(), out);
				}
				out.writeByte(0);
			}
		}
	}

	private static Tag readPayload(int type, DataInput in) throws IOException {
		switch (type) {
			case 1: return new NumericTag(1, in.readByte());
			case 2: return new NumericTag(2, in.readShort());
			case 3: return new NumericTag(3, in.readInt());
			case 4: return new NumericTag(4, in.readLong());
			case 5: return FloatTag.m_128566_(in.readFloat());
			case 6: return DoubleTag.m_128500_(in.readDouble());
			case 8: return StringTag.m_129297_(in.readUTF());
			case 9: {
				byte et = in.readByte();
				ListTag l = new ListTag();
				for (int n = in.readInt(); n > 0; n--)
					l.add(readPayload(et, in));
				return l;
			}
			case 10: {
				CompoundTag c = new CompoundTag();
				for (byte t; (t = in.readByte()) != 0;)
					c.tags.put(in.readUTF(), readPayload(t, in));
				return c;
			}
			// The game also reads byte, int and long array tags (types 7, 11 and 12); this stub
			// throws for them.
			default: throw new IOException("Unsupported tag type " + type);
		}
	}
}
