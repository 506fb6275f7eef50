// Stand-in for Mojang's UUIDTypeAdapter: UUID to and from text, with or without dashes.
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {
	/** The UUID as 32 hex digits without dashes. */
	public static String fromUUID(UUID value) {
		return value.toString().replace("-", "");
	}

	/** Reads a UUID written with dashes or as 32 hex digits; anything else throws IllegalArgumentException. */
	public static UUID fromString(String input) {
		if (input == null)
			throw new IllegalArgumentException("Invalid UUID string: null");
		String text = input;
		if (text.length() == 32 && text.indexOf('-') < 0)
			text = text.substring(0, 8) + "-" + text.substring(8, 12) + "-" + text.substring(12, 16) + "-" + text.substring(16, 20) + "-" + text.substring(20);
		return UUID.fromString(text);
	}
}
