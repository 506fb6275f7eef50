// Stand-in host program: loads the mods found on the class path as Forge would (once per JVM), then starts a fresh
// in-memory server with one operator player "Dev" and a client whose local player is that player.
package standin;

import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
	/** One loaded mod: its id, the mods it depends on, the classes carrying @Mod annotations, its bus and context. */
	private record LoadedMod(String modId, List<String> deps, List<String> classNames, IEventBus bus, FMLJavaModLoadingContext context) {
		LoadedMod(String modId, List<String> deps, List<String> classNames, EventBus bus) {
			this(modId, deps, classNames, bus, new FMLJavaModLoadingContext(modId, bus));
		}
	}

	private static final List<LoadedMod> MODS = new ArrayList<>();
	private static boolean modsLoaded;

	private final MinecraftServer server;
	private final UUID playerId;

	private Host(MinecraftServer server, UUID playerId) {
		this.server = server;
		this.playerId = playerId;
	}

	/** Loads the mods (first call only), then starts a fresh world with the player "Dev" and its client. */
	public static synchronized Host start() {
		loadModsOnce();
		Network.reset();
		MinecraftServer server = new MinecraftServer();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
		ServerPlayer player = server.addPlayer("Dev");
		Minecraft.startClient(player);
		Network.flushClient();
		return new Host(server, player.m_20148_());
	}

	public MinecraftServer server() {
		return server;
	}

	public ServerLevel level() {
		return server.m_129783_();
	}

	/** The current server player "Dev" (a new object after a respawn or reload). */
	public ServerPlayer player() {
		for (ServerPlayer p : server.getPlayers())
			if (!(p instanceof FakePlayer) && p.m_20148_().equals(playerId))
				return p;
		throw new IllegalStateException("Player Dev is not on the server");
	}

	/** n server ticks, each followed by one client tick (ClientTickEvent START, client tick, END). */
	public Host tick(int n) {
		for (int i = 0; i < n; i++) {
			server.tickServer();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			Minecraft.m_91087_().tickClient();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		}
		return this;
	}

	/** Runs command as the player; returns the messages it got, one per line. */
	public String run(String command) {
		ServerPlayer p = player();
		int from = p.messages.size();
		execute(command);
		return String.join("\n", since(p, from));
	}

	/** The texts of p's messages after the first `from`, then all of the player's new object's after a respawn. */
	List<String> since(ServerPlayer p, int from) {
		List<String> out = new ArrayList<>();
		for (Component c : p.messages.subList(from, p.messages.size()))
			out.add(c.getString());
		if (player() != p)
			out.addAll(messages());
		return out;
	}

	/** Runs command as the player (its own command source); returns Commands' result (0 on failure). */
	public int execute(String command) {
		return server.m_129892_().m_230957_(player().m_20203_(), command);
	}

	/** The texts of every message the player has been sent. */
	public List<String> messages() {
		return player().messages.stream().map(Component::getString).toList();
	}

	// ---------------------------------------------------------------- mod loading

	private static void loadModsOnce() {
		if (modsLoaded)
			return;
		modsLoaded = true;
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		if (cl == null)
			cl = Host.class.getClassLoader();
		try {
			discover(cl);
			for (LoadedMod mod : MODS)
				ModList.get().add(mod.modId);
			for (LoadedMod mod : MODS)
				construct(mod, cl);
		} catch (Exception e) {
			throw new IllegalStateException("Failed to load the mods", e);
		}
		postToMods(new RegisterCapabilitiesEvent());
		MinecraftServer.bootstrapVanilla();
		for (IForgeRegistry<?> registry : ForgeRegistries.inRegistrationOrder())
			postToMods(new RegisterEvent(registry));
		postToMods(new EntityAttributeCreationEvent());
		postLifecycle(FMLCommonSetupEvent::new);
		postLifecycle(FMLClientSetupEvent::new);
		Minecraft.bootstrapClient(new EventBus("all-mod-buses") {
			@Override
			public boolean post(Event event) {
				postToMods(event);
				return event.isCancelable() && event.isCanceled();
			}
		});
		postLifecycle(FMLLoadCompleteEvent::new);
	}

	/** Runs work with mod's context current. */
	private static void in(LoadedMod mod, Runnable work) {
		FMLJavaModLoadingContext prev = FMLJavaModLoadingContext.setCurrent(mod.context);
		try {
			work.run();
		} finally {
			FMLJavaModLoadingContext.setCurrent(prev);
		}
	}

	/** Posts event on every mod's bus (in load order). */
	private static void postToMods(Event event) {
		for (LoadedMod mod : MODS)
			in(mod, () -> mod.bus.post(event));
	}

	/** One lifecycle event per mod bus, then the work every mod enqueued, in order. */
	private static void postLifecycle(Supplier<? extends ParallelDispatchEvent> factory) {
		List<ParallelDispatchEvent> events = new ArrayList<>();
		for (LoadedMod mod : MODS) {
			ParallelDispatchEvent ev = factory.get();
			events.add(ev);
			in(mod, () -> mod.bus.post(ev));
		}
		events.forEach(ParallelDispatchEvent::runEnqueuedWork);
	}

	/** Instantiates the mod's @Mod class (with its context if it takes one), then registers its client subscribers. */
	private static void construct(LoadedMod mod, ClassLoader cl) throws ReflectiveOperationException {
		FMLJavaModLoadingContext prev = FMLJavaModLoadingContext.setCurrent(mod.context);
		try {
			for (String name : mod.classNames) {
				Mod ann = Class.forName(name, false, cl).getAnnotation(Mod.class);
				if (ann == null || !ann.value().equals(mod.modId))
					continue;
				Class<?> init = Class.forName(name, true, cl);
				try {
					init.getDeclaredConstructor(FMLJavaModLoadingContext.class).newInstance(mod.context);
				} catch (NoSuchMethodException e) {
					init.getDeclaredConstructor().newInstance();
				}
			}
			for (String name : mod.classNames) {
				Mod.EventBusSubscriber sub = Class.forName(name, false, cl).getAnnotation(Mod.EventBusSubscriber.class);
				if (sub == null || !(sub.modid().isEmpty() ? mod.modId : sub.modid()).equals(mod.modId)
						|| !Arrays.asList(sub.value()).contains(Dist.CLIENT))
					continue;
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod.bus : MinecraftForge.EVENT_BUS).register(Class.forName(name, true, cl));
			}
		} finally {
			FMLJavaModLoadingContext.setCurrent(prev);
		}
	}

	/**
	 * Finds every class-path root (directory or jar) with META-INF/mods.toml, the mods it declares and its classes that
	 * mention @Mod; orders them dependencies first (the host mod before its add-ons).
	 */
	private static void discover(ClassLoader cl) throws Exception {
		List<LoadedMod> found = new ArrayList<>();
		Set<Path> seen = new HashSet<>();
		for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
			boolean jar = url.getProtocol().equals("jar");
			Path root = jar ? Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI())
					: Path.of(url.toURI()).getParent().getParent();
			if (!seen.add(root))
				continue;
			try (FileSystem fs = jar ? FileSystems.newFileSystem(root) : null) {
				Path dir = jar ? fs.getPath("/") : root;
				List<String> classes = new ArrayList<>();
				try (Stream<Path> files = Files.walk(dir)) {
					for (Path f : (Iterable<Path>) files.sorted()::iterator)
						if (f.toString().endsWith(".class") && new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1)
								.contains("Lnet/minecraftforge/fml/common/Mod"))
							classes.add(dir.relativize(f).toString().replaceAll("\\.class$", "").replace('/', '.').replace('\\', '.'));
				}
				parseToml(Files.readString(dir.resolve("META-INF/mods.toml")), classes, found);
			}
		}
		while (!found.isEmpty()) {
			LoadedMod next = found.stream().filter(m -> found.stream().noneMatch(o -> o != m && m.deps.contains(o.modId)))
					.findFirst().orElse(found.get(0));
			found.remove(next);
			MODS.add(next);
		}
	}

	/** Adds a LoadedMod per [[mods]] entry of toml, with the mod ids of its [[dependencies.<id>]] entries. */
	private static void parseToml(String toml, List<String> classes, List<LoadedMod> out) {
		List<String[]> entries = new ArrayList<>();
		String section = "";
		for (String line : toml.split("\\R")) {
			String t = line.strip();
			if (t.startsWith("["))
				section = t.replaceAll("[\\[\\]\"\\s]", "");
			else if (t.matches("modId\\s*=\\s*\"[^\"]+\".*"))
				entries.add(new String[] { section, t.substring(t.indexOf('"') + 1, t.indexOf('"', t.indexOf('"') + 1)) });
		}
		for (String[] m : entries)
			if (m[0].equals("mods")) {
				List<String> deps = new ArrayList<>();
				for (String[] d : entries)
					if (d[0].equals("dependencies." + m[1]))
						deps.add(d[1]);
				out.add(new LoadedMod(m[1], deps, classes, new EventBus("mod:" + m[1])));
			}
	}
}
