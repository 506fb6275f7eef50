// Stand-in server program: boots the Host, then runs each stdin line as the player's command, ticks 20 times after
// each, and prints every message the player is sent (one per line).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class Server {
	private Server() {
	}

	public static void main(String[] args) throws IOException {
		Host host = Host.start();
		ServerPlayer watched = host.player();
		int printed = 0;
		printed = print(watched, printed);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			String command = line.strip();
			if (command.isEmpty())
				continue;
			host.execute(command);
			host.tick(20);
			ServerPlayer now = host.player();
			if (now != watched) {
				print(watched, printed);
				watched = now;
				printed = 0;
			}
			printed = print(watched, printed);
			System.out.flush();
		}
	}

	private static int print(ServerPlayer p, int from) {
		int n = p.messages.size();
		for (int i = from; i < n; i++) {
			Component c = p.messages.get(i);
			System.out.println(c.getString());
		}
		return n;
	}
}
