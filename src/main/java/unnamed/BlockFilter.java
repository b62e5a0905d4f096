/*
 * Selects blocks by class. loadClassLists resolves include and exclude class names,
 * rebuildBlockIds walks the block registry and caches the ids of matching blocks, and
 * containsBlockId and matchesBlock answer from that cache. splitConfigEntries sorts lines from a
 * resource into the two name lists, and a client world event rebuilds the cache.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public class BlockFilter {
	public BlockFilter() {
	}

	public Set<Class<?>> includedClasses = Sets.newHashSet();
	public Set<Class<?>> excludedClasses = Sets.newHashSet();
	public Set<Integer> matchingBlockIds = Sets.newHashSet();

	public boolean matchesTileClass(Block tile) {
		// Exclusion wins: a block whose class matches both lists is rejected, and so is one that
		// matches neither.
		for (Class clazz : excludedClasses) {
			if (clazz.isAssignableFrom(tile.getClass()))
				return false;
		}

		for (Class clazz : includedClasses) {
			if (clazz.isAssignableFrom(tile.getClass()))
				return true;
		}

		return false;
	}

	public boolean containsBlockId(int blockId) {
		return matchingBlockIds.contains(blockId);
	}

	public boolean matchesBlock(Block block) {
		return matchingBlockIds.contains(Block.registry.getId(block));
	}

	public void loadClassLists(String[] includesTiles, String[] excludesTiles) {
		includedClasses.clear();
		for (String cls : includesTiles) {
			// Unknown class names are skipped, so a bad entry narrows the filter without failing
			// the load.
			try {
				includedClasses.add(Class.forName(cls));
			} catch (ClassNotFoundException ignored) {
			}
		}

		excludedClasses.clear();
		for (String cls : excludesTiles) {
			try {
				excludedClasses.add(Class.forName(cls));
			} catch (ClassNotFoundException ignored) {
			}
		}

		rebuildBlockIds();
	}

	public void rebuildBlockIds() {
		matchingBlockIds.clear();
		for (Block block : (Iterable<Block>) Block.registry) {
			if (matchesTileClass(block)) {
				matchingBlockIds.add(Block.registry.getId(block));
			}
		}
	}

	public static void splitConfigEntries(ResourceLocation file, Collection<String> excludes, Collection<String> includes) {
		for (String entry : ResourceReader.readLines(file)) {
			// A leading "-" marks an exclude entry, so "-a.B" adds "a.B" to excludes.
			if (entry.startsWith("-")) {
				excludes.add(entry.substring(1));
			} else {
				includes.add(entry);
			}
		}
	}

	@SubscribeEvent
	public void onConfigChanged(Events.WorldEvent event) {
		if (event.world instanceof ClientWorld) {
			rebuildBlockIds();
		}
	}
}
