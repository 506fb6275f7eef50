// Stand-in server program: boots the Host, then runs each stdin line as the player's command, ticks 20 times after
// each, and prints every message the player is sent (one per line).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerPlayer;

public final class Server {
	public static void main(String[] args) throws IOException {
		Host host = Host.start();
		host.messages().forEach(System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank())
				continue;
			ServerPlayer p = host.player();
			int from = p.messages.size();
			host.execute(line.strip());
			host.tick(20);
			host.since(p, from).forEach(System.out::println);
			System.out.flush();
		}
	}
}
