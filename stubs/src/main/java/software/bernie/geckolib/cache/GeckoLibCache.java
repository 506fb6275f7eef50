// Stand-in for GeckoLib's GeckoLibCache: reads .geo.json and .animation.json files from the classpath (assets/<ns>/<path>)
// on first use and keeps them.
package software.bernie.geckolib.cache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.GeckoLibException;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animation.Animation;

public final class GeckoLibCache {
	private static final Map<ResourceLocation, BakedGeoModel> MODELS = new HashMap<>();
	private static final Map<ResourceLocation, Map<String, Animation>> ANIMATIONS = new HashMap<>();

	private GeckoLibCache() {
	}

	/** Stand-in: forget loaded files. */
	public static void clear() {
		MODELS.clear();
		ANIMATIONS.clear();
	}

	/** Stand-in: the text of assets/<namespace>/<path> on the classpath, or null when there is no such file. */
	public static String readResource(ResourceLocation location) {
		String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		InputStream in = cl == null ? null : cl.getResourceAsStream(path);
		if (in == null) {
			in = GeckoLibCache.class.getClassLoader().getResourceAsStream(path);
		}
		if (in == null) {
			return null;
		}
		try (InputStream stream = in) {
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new GeckoLibException(location, "Unable to read: " + e.getMessage());
		}
	}

	public static BakedGeoModel getBakedModel(ResourceLocation location) {
		BakedGeoModel model = MODELS.get(location);
		if (model == null) {
			String text = readResource(location);
			if (text == null) {
				throw new GeckoLibException(location, "Unable to find model");
			}
			model = bakeModel(location, text);
			MODELS.put(location, model);
		}
		return model;
	}

	public static Map<String, Animation> getBakedAnimations(ResourceLocation location) {
		Map<String, Animation> animations = ANIMATIONS.get(location);
		if (animations == null) {
			String text = readResource(location);
			if (text == null) {
				throw new GeckoLibException(location, "Unable to find animation file.");
			}
			animations = bakeAnimations(location, text);
			ANIMATIONS.put(location, animations);
		}
		return animations;
	}

	@SuppressWarnings("unchecked")
	private static BakedGeoModel bakeModel(ResourceLocation location, String text) {
		Map<String, Object> root;
		try {
			root = (Map<String, Object>) MiniJson.parse(text);
		} catch (RuntimeException e) {
			throw new GeckoLibException(location, "Invalid model file: " + e.getMessage());
		}
		List<Object> geometries = (List<Object>) root.get("minecraft:geometry");
		if (geometries == null || geometries.isEmpty()) {
			throw new GeckoLibException(location, "No geometry in model file");
		}
		Map<String, Object> geometry = (Map<String, Object>) geometries.get(0);
		Map<String, Object> description = (Map<String, Object>) geometry.getOrDefault("description", Map.of());
		float texW = num(description.get("texture_width"), 16);
		float texH = num(description.get("texture_height"), 16);
		Map<String, BakedGeoModel.Bone> byName = new LinkedHashMap<>();
		Map<BakedGeoModel.Bone, String> parents = new HashMap<>();
		List<Object> bones = (List<Object>) geometry.getOrDefault("bones", List.of());
		for (Object o : bones) {
			Map<String, Object> b = (Map<String, Object>) o;
			BakedGeoModel.Bone bone = new BakedGeoModel.Bone((String) b.get("name"), vec(b.get("pivot")), vec(b.get("rotation")));
			for (Object co : (List<Object>) b.getOrDefault("cubes", List.of())) {
				Map<String, Object> c = (Map<String, Object>) co;
				float[] origin = vec(c.get("origin"));
				float[] size = vec(c.get("size"));
				float inflate = num(c.get("inflate"), 0);
				int u = 0;
				int v = 0;
				if (c.get("uv") instanceof List<?> uv && uv.size() >= 2) {
					u = (int) num(uv.get(0), 0);
					v = (int) num(uv.get(1), 0);
				}
				boolean mirror = Boolean.TRUE.equals(c.get("mirror"));
				// Bedrock geometry has x pointing the other way.
				bone.cubes.add(new ModelPart.Cube(u, v, -(origin[0] + size[0]), origin[1], origin[2], size[0], size[1], size[2], inflate, inflate,
						inflate, mirror, texW, texH));
			}
			byName.put(bone.name, bone);
			if (b.get("parent") instanceof String parent) {
				parents.put(bone, parent);
			}
		}
		List<BakedGeoModel.Bone> top = new ArrayList<>();
		for (BakedGeoModel.Bone bone : byName.values()) {
			String parent = parents.get(bone);
			if (parent != null && byName.containsKey(parent)) {
				byName.get(parent).children.add(bone);
			} else {
				top.add(bone);
			}
		}
		return new BakedGeoModel(top, new ArrayList<>(byName.values()));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Animation> bakeAnimations(ResourceLocation location, String text) {
		Map<String, Object> root;
		try {
			root = (Map<String, Object>) MiniJson.parse(text);
		} catch (RuntimeException e) {
			throw new GeckoLibException(location, "Invalid animation file: " + e.getMessage());
		}
		Map<String, Animation> result = new LinkedHashMap<>();
		Map<String, Object> animations = (Map<String, Object>) root.getOrDefault("animations", Map.of());
		for (Map.Entry<String, Object> e : animations.entrySet()) {
			Map<String, Object> a = (Map<String, Object>) e.getValue();
			double seconds;
			if (a.get("animation_length") instanceof Number n) {
				seconds = n.doubleValue();
			} else {
				seconds = lastKeyframe(a.get("bones"));
			}
			result.put(e.getKey(), new Animation(e.getKey(), seconds * 20.0D, Animation.LoopType.fromJson(a.get("loop"))));
		}
		return result;
	}

	/** The latest keyframe time (seconds) found under an animation's bones. */
	@SuppressWarnings("unchecked")
	private static double lastKeyframe(Object bones) {
		double max = 0;
		if (bones instanceof Map<?, ?> boneMap) {
			for (Object channels : boneMap.values()) {
				if (channels instanceof Map<?, ?> channelMap) {
					for (Object keyframes : channelMap.values()) {
						if (keyframes instanceof Map<?, ?> frames) {
							for (Object key : frames.keySet()) {
								try {
									max = Math.max(max, Double.parseDouble((String) key));
								} catch (NumberFormatException ignored) {
									// not a timestamp
								}
							}
						}
					}
				}
			}
		}
		return max;
	}

	private static float num(Object o, float fallback) {
		return o instanceof Number n ? n.floatValue() : fallback;
	}

	private static float[] vec(Object o) {
		float[] v = new float[3];
		if (o instanceof List<?> list) {
			for (int k = 0; k < 3 && k < list.size(); k++) {
				v[k] = num(list.get(k), 0);
			}
		}
		return v;
	}
}
