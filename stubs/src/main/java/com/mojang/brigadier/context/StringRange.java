// Stand-in for Brigadier's StringRange: a start/end span of the command text.
package com.mojang.brigadier.context;

public class StringRange {
	private final int start;
	private final int end;

	public StringRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public static StringRange encompassing(StringRange a, StringRange b) {
		return new StringRange(Math.min(a.start, b.start), Math.max(a.end, b.end));
	}

	public boolean isEmpty() {
		return start == end;
	}
}
