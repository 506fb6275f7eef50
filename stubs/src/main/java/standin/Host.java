// Stand-in host program: loads the mods found on the class path as Forge would (once per JVM), then starts a fresh
// in-memory server with one operator player "Dev" and a client whose local player is that player.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
	public static final String PLAYER_NAME = "Dev";

	/** One loaded mod: its id, the class-path root holding it, its bus and context. */
	public static final class LoadedMod {
		public final String modId;
		public final String root;
		public final List<String> classNames;
		public final List<String> dependencies;
		public final IEventBus bus;
		public final FMLJavaModLoadingContext context;
		public Object instance;

		LoadedMod(String modId, String root, List<String> classNames, List<String> dependencies) {
			this.modId = modId;
			this.root = root;
			this.classNames = classNames;
			this.dependencies = dependencies;
			this.bus = new EventBus("mod:" + modId);
			this.context = new FMLJavaModLoadingContext(modId, bus);
		}
	}

	private static final List<LoadedMod> MODS = new ArrayList<>();
	private static boolean modsLoaded;
	private static Host current;

	private final MinecraftServer server;
	private final UUID playerId;

	private Host(MinecraftServer server, UUID playerId) {
		this.server = server;
		this.playerId = playerId;
	}

	// ---------------------------------------------------------------- public API

	/** Loads the mods (first call only), then starts a fresh world with the player "Dev" and its client. */
	public static synchronized Host start() {
		loadModsOnce();
		Network.reset();
		MinecraftServer server = new MinecraftServer();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
		ServerPlayer player = server.addPlayer(PLAYER_NAME);
		Minecraft.startClient(player);
		Network.flushClient();
		current = new Host(server, player.m_20148_());
		return current;
	}

	/** The running host (starting one if there is none). */
	public static synchronized Host get() {
		return current != null ? current : start();
	}

	public static List<LoadedMod> mods() {
		return List.copyOf(MODS);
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
		throw new IllegalStateException("Player " + PLAYER_NAME + " is not on the server");
	}

	public Minecraft client() {
		return Minecraft.m_91087_();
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

	/** Runs command as the player (an operator) and returns the messages the player got, one per line. */
	public String run(String command) {
		return String.join("\n", runLines(command));
	}

	/** Runs command as the player and returns the messages the player got. */
	public List<String> runLines(String command) {
		ServerPlayer p = player();
		int before = p.messages.size();
		execute(p, command);
		return messagesSince(p, before);
	}

	/** Runs command as the player; returns Commands' result (0 on failure). */
	public int execute(String command) {
		return execute(player(), command);
	}

	/** The texts of every message player has been sent. */
	public List<String> messages() {
		List<String> out = new ArrayList<>();
		for (Component c : player().messages)
			out.add(c.getString());
		return out;
	}

	/** The player's messages after the first `from` ones; follows the player to its new object after a respawn. */
	public List<String> messagesSince(ServerPlayer p, int from) {
		List<String> out = new ArrayList<>();
		for (int i = from; i < p.messages.size(); i++)
			out.add(p.messages.get(i).getString());
		ServerPlayer now = player();
		if (now != p)
			for (Component c : now.messages)
				out.add(c.getString());
		return out;
	}

	/** The player's own command source (vanilla createCommandSourceStack: its permission level, position, level). */
	private int execute(ServerPlayer p, String command) {
		return server.m_129892_().m_230957_(p.m_20203_(), command);
	}

	// ---------------------------------------------------------------- mod loading

	private static void loadModsOnce() {
		if (modsLoaded)
			return;
		modsLoaded = true;
		ClassLoader cl = loader();
		discover(cl);
		for (LoadedMod mod : MODS)
			ModList.get().add(mod.modId);
		for (LoadedMod mod : MODS)
			construct(mod, cl);
		postToMods(new RegisterCapabilitiesEvent());
		MinecraftServer.bootstrapVanilla();
		for (IForgeRegistry<?> registry : ForgeRegistries.inRegistrationOrder())
			postToMods(new RegisterEvent(registry));
		postToMods(new EntityAttributeCreationEvent());
		postLifecycle(FMLCommonSetupEvent::new);
		postLifecycle(FMLClientSetupEvent::new);
		Minecraft.bootstrapClient(new FanOutBus());
		postLifecycle(FMLLoadCompleteEvent::new);
	}

	private static ClassLoader loader() {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl != null ? cl : Host.class.getClassLoader();
	}

	/** Posts event on every mod's bus (in load order), each with its mod's context current. */
	public static void postToMods(Event event) {
		for (LoadedMod mod : MODS) {
			FMLJavaModLoadingContext prev = FMLJavaModLoadingContext.setCurrent(mod.context);
			try {
				mod.bus.post(event);
			} finally {
				FMLJavaModLoadingContext.setCurrent(prev);
			}
		}
	}

	/** One lifecycle event per mod bus, then the work every mod enqueued, in order. */
	private static void postLifecycle(java.util.function.Supplier<? extends ParallelDispatchEvent> factory) {
		List<ParallelDispatchEvent> events = new ArrayList<>();
		for (LoadedMod mod : MODS) {
			ParallelDispatchEvent ev = factory.get();
			events.add(ev);
			FMLJavaModLoadingContext prev = FMLJavaModLoadingContext.setCurrent(mod.context);
			try {
				mod.bus.post(ev);
			} finally {
				FMLJavaModLoadingContext.setCurrent(prev);
			}
		}
		for (ParallelDispatchEvent ev : events)
			ev.runEnqueuedWork();
	}

	/** The bus handed to the client boot: posting reaches every mod's bus. */
	private static final class FanOutBus extends EventBus {
		FanOutBus() {
			super("all-mod-buses");
		}

		@Override
		public boolean post(Event event) {
			postToMods(event);
			return event.isCancelable() && event.isCanceled();
		}
	}

	private static void construct(LoadedMod mod, ClassLoader cl) {
		FMLJavaModLoadingContext prev = FMLJavaModLoadingContext.setCurrent(mod.context);
		try {
			for (String name : mod.classNames) {
				Class<?> c = peek(name, cl);
				if (c == null)
					continue;
				Mod ann = c.getAnnotation(Mod.class);
				if (ann == null || !ann.value().equals(mod.modId))
					continue;
				Class<?> init = Class.forName(name, true, cl);
				mod.instance = newInstance(init, mod.context);
			}
			for (String name : mod.classNames) {
				Class<?> c = peek(name, cl);
				if (c == null)
					continue;
				Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (sub == null)
					continue;
				String owner = sub.modid().isEmpty() ? mod.modId : sub.modid();
				if (!owner.equals(mod.modId) || !Arrays.asList(sub.value()).contains(Dist.CLIENT))
					continue;
				Class<?> init = Class.forName(name, true, cl);
				IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod.bus : MinecraftForge.EVENT_BUS;
				bus.register(init);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to load mod " + mod.modId, e);
		} finally {
			FMLJavaModLoadingContext.setCurrent(prev);
		}
	}

	private static Object newInstance(Class<?> cls, FMLJavaModLoadingContext ctx) throws ReflectiveOperationException {
		for (Constructor<?> k : cls.getDeclaredConstructors()) {
			if (k.getParameterCount() == 1 && k.getParameterTypes()[0] == FMLJavaModLoadingContext.class) {
				k.setAccessible(true);
				return unwrap(() -> k.newInstance(ctx));
			}
		}
		Constructor<?> k = cls.getDeclaredConstructor();
		k.setAccessible(true);
		return unwrap(k::newInstance);
	}

	private interface Make {
		Object make() throws ReflectiveOperationException;
	}

	private static Object unwrap(Make m) throws ReflectiveOperationException {
		try {
			return m.make();
		} catch (java.lang.reflect.InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException re)
				throw re;
			if (e.getCause() instanceof Error er)
				throw er;
			throw e;
		}
	}

	/** Loads a class without initialising it; null when it cannot be loaded. */
	private static Class<?> peek(String name, ClassLoader cl) {
		try {
			return Class.forName(name, false, cl);
		} catch (ClassNotFoundException | LinkageError e) {
			return null;
		}
	}

	// ---------------------------------------------------------------- discovery

	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
	private static final Pattern SECTION = Pattern.compile("^\\s*\\[\\[?\\s*([A-Za-z0-9_.\\-\"]+)\\s*\\]\\]?", Pattern.MULTILINE);

	/** Finds every class-path root with META-INF/mods.toml, the mods it declares, and the classes it holds. */
	private static void discover(ClassLoader cl) {
		List<LoadedMod> found = new ArrayList<>();
		Set<String> seenRoots = new LinkedHashSet<>();
		try {
			Enumeration<URL> tomls = cl.getResources("META-INF/mods.toml");
			while (tomls.hasMoreElements()) {
				URL url = tomls.nextElement();
				String toml;
				try (InputStream in = url.openStream()) {
					toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
				Root root = root(url);
				if (root == null || !seenRoots.add(root.id()))
					continue;
				List<String> classes = root.annotatedClasses();
				Map<String, List<String>> mods = parseToml(toml);
				for (Map.Entry<String, List<String>> e : mods.entrySet())
					found.add(new LoadedMod(e.getKey(), root.id(), classes, e.getValue()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Failed to scan the class path for mods", e);
		}
		// Dependencies first (the host mod before its addons), else discovery order.
		List<LoadedMod> ordered = new ArrayList<>();
		Set<String> ids = new LinkedHashSet<>();
		for (LoadedMod m : found)
			ids.add(m.modId);
		while (ordered.size() < found.size()) {
			boolean progress = false;
			for (LoadedMod m : found) {
				if (ordered.contains(m))
					continue;
				boolean ready = true;
				for (String d : m.dependencies)
					if (ids.contains(d) && !d.equals(m.modId) && ordered.stream().noneMatch(o -> o.modId.equals(d)))
						ready = false;
				if (ready) {
					ordered.add(m);
					progress = true;
				}
			}
			if (!progress)
				for (LoadedMod m : found)
					if (!ordered.contains(m))
						ordered.add(m);
		}
		MODS.addAll(ordered);
	}

	/** modId -> ids of the mods it depends on, from a mods.toml text ([[mods]] and [[dependencies.<id>]] sections). */
	static Map<String, List<String>> parseToml(String toml) {
		Map<String, List<String>> mods = new LinkedHashMap<>();
		Map<String, List<String>> deps = new LinkedHashMap<>();
		String section = "";
		for (String line : toml.split("\\R")) {
			String t = line.strip();
			if (t.startsWith("#") || t.isEmpty())
				continue;
			if (t.startsWith("[")) {
				Matcher s = SECTION.matcher(t);
				section = s.find() ? s.group(1).replace("\"", "") : "";
				continue;
			}
			Matcher m = MOD_ID.matcher(t);
			if (!m.find())
				continue;
			if (section.equals("mods"))
				mods.putIfAbsent(m.group(1), new ArrayList<>());
			else if (section.startsWith("dependencies."))
				deps.computeIfAbsent(section.substring("dependencies.".length()), k -> new ArrayList<>()).add(m.group(1));
		}
		for (Map.Entry<String, List<String>> e : mods.entrySet())
			e.getValue().addAll(deps.getOrDefault(e.getKey(), List.of()));
		return mods;
	}

	/** A class-path root: a directory or a jar. */
	private interface Root {
		String id();

		List<String> annotatedClasses() throws IOException;
	}

	private static final byte[] MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
	private static final byte[] SUB_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);

	private static boolean mentionsModAnnotation(byte[] bytes) {
		return indexOf(bytes, MOD_DESC) >= 0 || indexOf(bytes, SUB_DESC) >= 0;
	}

	private static int indexOf(byte[] hay, byte[] needle) {
		outer: for (int i = 0; i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++)
				if (hay[i + j] != needle[j])
					continue outer;
			return i;
		}
		return -1;
	}

	private static String className(String path) {
		return path.substring(0, path.length() - ".class".length()).replace('/', '.').replace('\\', '.');
	}

	private static Root root(URL tomlUrl) throws IOException {
		String protocol = tomlUrl.getProtocol();
		if (protocol.equals("file")) {
			Path toml;
			try {
				toml = Paths.get(tomlUrl.toURI());
			} catch (URISyntaxException e) {
				throw new IOException(e);
			}
			Path dir = toml.getParent().getParent();
			return new Root() {
				@Override
				public String id() {
					return dir.toAbsolutePath().normalize().toString();
				}

				@Override
				public List<String> annotatedClasses() throws IOException {
					List<String> out = new ArrayList<>();
					try (Stream<Path> files = Files.walk(dir)) {
						for (Path f : (Iterable<Path>) files.sorted()::iterator) {
							String rel = dir.relativize(f).toString().replace('\\', '/');
							if (!rel.endsWith(".class") || rel.endsWith("module-info.class") || rel.endsWith("package-info.class"))
								continue;
							if (mentionsModAnnotation(Files.readAllBytes(f)))
								out.add(className(rel));
						}
					}
					return out;
				}
			};
		}
		if (protocol.equals("jar")) {
			JarURLConnection conn = (JarURLConnection) tomlUrl.openConnection();
			conn.setUseCaches(false);
			URL jarUrl = conn.getJarFileURL();
			return new Root() {
				@Override
				public String id() {
					return jarUrl.toString();
				}

				@Override
				public List<String> annotatedClasses() throws IOException {
					List<String> out = new ArrayList<>();
					Path jarPath;
					try {
						jarPath = Paths.get(jarUrl.toURI());
					} catch (URISyntaxException e) {
						throw new IOException(e);
					}
					try (JarFile jar = new JarFile(jarPath.toFile())) {
						List<JarEntry> entries = new ArrayList<>(jar.stream().toList());
						entries.sort((a, b) -> a.getName().compareTo(b.getName()));
						for (JarEntry e : entries) {
							String n = e.getName();
							if (!n.endsWith(".class") || n.endsWith("module-info.class") || n.endsWith("package-info.class"))
								continue;
							try (InputStream in = jar.getInputStream(e)) {
								if (mentionsModAnnotation(in.readAllBytes()))
									out.add(className(n));
							}
						}
					}
					return out;
				}
			};
		}
		return null;
	}
}
