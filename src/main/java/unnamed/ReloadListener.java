/*
 * Callbacks for a resource reload and for a language change given as a string.
 */
package unnamed;

public interface ReloadListener {

	void onResourcesReloaded();

	void onLanguageChanged(String lang);
	
}
