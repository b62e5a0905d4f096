/*
 * Maps texture sources to texture names by rules. loadRules parses "mod:fragment=texture" or
 * "fragment=texture" lines into an ordered list. resolveForState returns the first matching rule's
 * texture and caches the hit, or returns defaultValue when no rule matches. clear empties only the
 * cache.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class TextureRuleResolver {
	public static String defaultValue = "default";

	public TextureRuleResolver() {
		rules = Lists.newLinkedList();
		cache = Maps.newHashMap();
	}

	public static class TextureRule {

		public TextureRule(String modId, String nameContains, String textureName) {
			this.modId = modId;
			this.nameContains = nameContains;
			this.texture = textureName;
		}

		public String modId;
		public String nameContains;
		public String texture;

		public boolean matches(TextureSource fx) {
			ResourceLocation textureLoc = new ResourceLocation(fx.getTextureName());
			// A null modId matches any namespace; the path test is a plain substring check.
			return (modId == null || modId.equals(textureLoc.getNamespace())) &&
					textureLoc.getPath().contains(nameContains);
		}
	}

	public List<TextureRule> rules;
	public Map<RenderEffect, String> cache;

	public void clear() {
		cache.clear();
	}

	public String resolveForState(TextureSource fx) {
		// Misses are not cached, so an unmatched source rescans every rule on each call.
		if (cache.keySet().contains(fx)) return cache.get(fx);
		for (TextureRule rule : rules) {
			if (rule.matches(fx)) {
				cache.put(fx, rule.texture);
				return rule.texture;
			}
		}
		return defaultValue;
	}

	public String getCached(RenderEffect fx) {
		return cache.get(fx);
	}

	public void loadRules(ResourceLocation source) {
		rules = Lists.newLinkedList();
		for (String line : ResourceReader.readLines(source)) {
			String[] fields = line.split("=");
			// Lines that do not split into exactly two parts on "=" are ignored. For example
			// "mymod:leaf=birch" gives modId mymod, fragment leaf and texture birch, while
			// "a:b:c=x" is skipped.
			if (fields.length != 2) continue;

			String[] condition = fields[0].split(":");
			if (condition.length == 2)
				rules.add(new TextureRule(condition[0], condition[1], fields[1]));
			else if (condition.length == 1)
				rules.add(new TextureRule(null, condition[0], fields[1]));
		}
	}
}
