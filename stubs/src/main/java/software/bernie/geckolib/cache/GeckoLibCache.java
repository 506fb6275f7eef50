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

	/** Stand-in: forget loaded files. */
	public static void clear() {
		MODELS.clear();
		ANIMATIONS.clear();
	}

	/** Stand-in: the text of assets/<namespace>/<path> on the classpath, or null when there is no such file. */
	public static String readResource(ResourceLocation location) {
		try (InputStream in = GeckoLibCache.class.getClassLoader().getResourceAsStream("assets/" + location.m_135827_() + "/" + location.m_135815_())) {
			return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new GeckoLibException(location, "Unable to read: " + e.getMessage());
		}
	}

	@SuppressWarnings("unchecked")
	private static <R> R bake(ResourceLocation location, String what, java.util.function.Function<Map<String, Object>, R> baker) {
		String text = readResource(location);
		if (text == null)
			throw new GeckoLibException(location, "Unable to find " + what);
		try {
			return baker.apply((Map<String, Object>) MiniJson.parse(text));
		} catch (RuntimeException e) {
			throw new GeckoLibException(location, "Invalid " + what + ": " + e.getMessage());
		}
	}

	public static BakedGeoModel getBakedModel(ResourceLocation location) {
		// Models are read from the classpath on first request and cached for good; GeckoLib
		// instead loads every model during resource reload and exposes the whole map through
		// getBakedModels().
		return MODELS.computeIfAbsent(location, l -> bake(l, "model file", GeckoLibCache::bakeModel));
	}

	public static Map<String, Animation> getBakedAnimations(ResourceLocation location) {
		return ANIMATIONS.computeIfAbsent(location, l -> bake(l, "animation file", GeckoLibCache::bakeAnimations));
	}

	@SuppressWarnings("unchecked")
	private static BakedGeoModel bakeModel(Map<String, Object> root) {
		Map<String, Object> geometry = (Map<String, Object>) ((List<Object>) root.get("minecraft:geometry")).get(0);
		Map<String, Object> description = (Map<String, Object>) geometry.getOrDefault("description", Map.of());
		float texW = num(description.get("texture_width"), 16);
		float texH = num(description.get("texture_height"), 16);
		Map<String, BakedGeoModel.Bone> byName = new LinkedHashMap<>();
		Map<BakedGeoModel.Bone, Object> parents = new HashMap<>();
		for (Object o : (List<Object>) geometry.getOrDefault("bones", List.of())) {
			Map<String, Object> b = (Map<String, Object>) o;
			BakedGeoModel.Bone bone = new BakedGeoModel.Bone((String) b.get("name"), vec(b.get("pivot")), vec(b.get("rotation")));
			// Only each cube's origin, size, box UV, inflate and mirror are read, and only the
			// first geometry entry is used; cube pivot, cube rotation and per-face UV, which
			// GeckoLib bakes, are ignored here.
			for (Object co : (List<Object>) b.getOrDefault("cubes", List.of())) {
				Map<String, Object> c = (Map<String, Object>) co;
				float[] origin = vec(c.get("origin")), size = vec(c.get("size")), uv = vec(c.get("uv"));
				float inflate = num(c.get("inflate"), 0);
				// Bedrock geometry has x pointing the other way.
				bone.cubes().add(new ModelPart.Cube((int) uv[0], (int) uv[1], -(origin[0] + size[0]), origin[1], origin[2], size[0], size[1], size[2],
						inflate, inflate, inflate, Boolean.TRUE.equals(c.get("mirror")), texW, texH));
			}
			byName.put(bone.name(), bone);
			parents.put(bone, b.get("parent"));
		}
		List<BakedGeoModel.Bone> top = new ArrayList<>();
		for (BakedGeoModel.Bone bone : byName.values()) {
			BakedGeoModel.Bone parent = byName.get(parents.get(bone));
			(parent != null ? parent.children() : top).add(bone);
		}
		return new BakedGeoModel(top);
	}

	/** Each animation's length: "animation_length" (seconds), else its latest keyframe time. */
	@SuppressWarnings("unchecked")
	private static Map<String, Animation> bakeAnimations(Map<String, Object> root) {
		Map<String, Animation> result = new LinkedHashMap<>();
		((Map<String, Object>) root.getOrDefault("animations", Map.of())).forEach((name, value) -> {
			Object length = ((Map<String, Object>) value).get("animation_length");
			double seconds = length instanceof Number n ? n.doubleValue() : lastKeyframe(((Map<String, Object>) value).get("bones"));
			// Only the name and the length in ticks are kept; the bone keyframes, loop type and
			// sound or particle events that GeckoLib bakes into an animation are dropped in this
			// stub.
			result.put(name, new Animation(name, seconds * 20));
		});
		return result;
	}

	/** The latest keyframe time (a numeric key) anywhere under the bones. */
	private static double lastKeyframe(Object o) {
		double max = 0;
		if (o instanceof Map<?, ?> map)
			for (Map.Entry<?, ?> e : map.entrySet()) {
				String key = e.getKey().toString();
				max = Math.max(max, Math.max(key.matches("[0-9]*\\.?[0-9]+") ? Double.parseDouble(key) : 0, lastKeyframe(e.getValue())));
			}
		return max;
	}

	private static float num(Object o, float fallback) {
		return o instanceof Number n ? n.floatValue() : fallback;
	}

	private static float[] vec(Object o) {
		float[] v = new float[3];
		if (o instanceof List<?> list)
			for (int k = 0; k < 3 && k < list.size(); k++)
				v[k] = num(list.get(k), 0);
		return v;
	}
}
