/*
 * Builds every model location and texture helper once per instance, as field initializers, through
 * four static factories. model yields a .tlo location and gun a weapon-texture helper, and both
 * make a new object on each call. attachment and map go through static caches keyed by name, so
 * one name gives one object in Attachments and in Anchors, and in every WeaponTextures instance.
 * The nested holders are plain sets of fields with no loading logic of their own.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The guns' models and the texture maps of their parts and attachments (under the "guns" resources: models/weapons,
 * textures/weapons and textures/attachments). The renderers reach it as {@code Textures}. A missing file is an empty
 * model or a blank map.
 */
public class WeaponTextures {
    public final ResourceLocation akLocation = model("ak");
    public final ResourceLocation ak9Location = model("ak9");
    public final ResourceLocation ak2012Location = model("ak2012");
    /**
     * Field names do not track file names: AK_MODEL reads the "aksu" model, while akLocation reads
     * "ak".
     */
    public final ResourceLocation AK_MODEL = model("aksu");
    public final ResourceLocation ABZAC_MODEL = model("abzac");
    public final ResourceLocation ASHOT_MODEL = model("ashot");
    public final ResourceLocation BIZON_MODEL = model("bizon");
    public final ResourceLocation DP28_MODEL = model("dp28");
    public final ResourceLocation SVT40_MODEL = model("svt40");
    public final ResourceLocation DUPLET = model("duplet");
    public final ResourceLocation GRACH = model("grach");
    public final ResourceLocation GROZA = model("groza");
    public final ResourceLocation KEDR = model("kedr");
    public final ResourceLocation KIPARIS = model("kiparis");
    public final ResourceLocation PM = model("pm");

    /** The guns' bodies. */
    public final Models models = new Models();
    /** The attachments' maps, as the older renderers name them. */
    public final Attachments attachments = new Attachments();
    /** The guns' receivers, as the newer renderers name them. */
    public final Parts parts = new Parts();
    /** The attachments' maps, as the newer renderers name them. */
    public final Anchors anchors = new Anchors();

    /**
     * Each field calls gun, which does not cache, so every Models instance holds its own helpers;
     * groza and grozaAux are separate files.
     */
    public static class Models {
        public final RenderHelper akBody = gun("ak");
        public final RenderHelper ak9Body = gun("ak9");
        public final RenderHelper ak2012Body = gun("ak2012");
        public final RenderHelper duplet = gun("duplet");
        public final RenderHelper grach = gun("grach");
        public final RenderHelper groza = gun("groza");
        public final RenderHelper grozaAux = gun("groza_aux");
        public final RenderHelper helsing = gun("helsing");
        public final RenderHelper helsingRail = gun("helsing_rail");
        public final RenderHelper kedr = gun("kedr");
        public final RenderHelper kiparis = gun("kiparis");
        public final RenderHelper pm = gun("pm");
    }

    /**
     * Map fields point to the <name>_d.tld maps and material fields to cached attachment helpers;
     * the fields from cevik on, except silencer, reuse earlier ones rather than making new ones.
     */
    public static class Attachments {
        public final ModelPart2 buttTexture = map("butt");
        public final ModelPart2 gripTexture = map("grip");
        public final ModelPart2 handleTexture = map("handle");
        public final ModelPart2 magazineTexture = map("magazine");
        public final ModelPart2 muzzleTexture = map("muzzle");
        public final ModelPart2 magBig = map("mag_big");
        public final RenderHelper handguardMaterial = attachment("handguard");
        public final RenderHelper laserMaterial = attachment("laser");
        public final RenderHelper railMaterial = attachment("rail");
        public final RenderHelper scopeMaterial = attachment("scope");
        public final RenderHelper okr3Material = attachment("okr3");
        public final RenderHelper collimatorMaterial = attachment("collimator");
        public final RenderHelper opticMaterial = attachment("optic");
        /**
         * Aliases share objects: cevik is handguardMaterial, and sightA to sightD are the scope,
         * collimator, okr3 and optic materials in that order.
         */
        public final RenderHelper cevik = handguardMaterial;
        public final RenderHelper laser = laserMaterial;
        public final RenderHelper silencer = attachment("silencer");
        public final RenderHelper sightA = scopeMaterial;
        public final RenderHelper sightB = collimatorMaterial;
        public final RenderHelper sightC = okr3Material;
        public final RenderHelper sightD = opticMaterial;
    }

    /**
     * AK_RECEIVER reads "aksu" like AK_MODEL, and SVT_SCOPE comes from the weapons folder through
     * gun, not from the attachments folder.
     */
    public static class Parts {
        public final RenderHelper AK_RECEIVER = gun("aksu");
        public final RenderHelper ABZAC_RECEIVER = gun("abzac");
        public final RenderHelper ASHOT_RECEIVER = gun("ashot");
        public final RenderHelper BIZON_RECEIVER = gun("bizon");
        public final RenderHelper DP28_RECEIVER = gun("dp28");
        public final RenderHelper SVT_RECEIVER = gun("svt40");
        public final RenderHelper SVT_SCOPE = gun("svt40_sight");
    }

    /**
     * Where a name also appears in Attachments (muzzle, magazine, butt, handle, grip, handguard,
     * laser, rail, scope, okr3, collimator, optic), the caches hand back the very object
     * Attachments holds; muzzle_device, magazine_alt, ammo, rail_mosin and pu_scope appear only
     * here.
     */
    public static class Anchors {
        public final ModelPart2 MUZZLE = map("muzzle");
        public final ModelPart2 MUZZLE_DEVICE = map("muzzle_device");
        public final ModelPart2 MAGAZINE = map("magazine");
        public final ModelPart2 MAGAZINE_ALT = map("magazine_alt");
        public final ModelPart2 AMMO = map("ammo");
        public final ModelPart2 BUTT = map("butt");
        public final ModelPart2 HANDLE = map("handle");
        /**
         * Uses the "grip" key, so it is the same object as Attachments.gripTexture.
         */
        public final ModelPart2 PISTOL_GRIP = map("grip");
        public final RenderHelper HAND_GUARD = attachment("handguard");
        public final RenderHelper LASER = attachment("laser");
        public final RenderHelper RAIL = attachment("rail");
        public final RenderHelper RAIL_MOSIN = attachment("rail_mosin");
        public final RenderHelper SCOPE_LARGE = attachment("scope");
        public final RenderHelper SCOPE_OKR = attachment("okr3");
        public final RenderHelper SCOPE_COL = attachment("collimator");
        public final RenderHelper SCOPE_2X = attachment("optic");
        public final RenderHelper PU_SCOPE = attachment("pu_scope");
    }

    private static ResourceLocation model(String name) {
        // Example: model("pm") gives domain "guns" and path "models/weapons/pm.tlo".
        return new ResourceLocation("guns", "models/weapons/" + name + ".tlo");
    }

    private static RenderHelper gun(String name) {
        // Passes the base path without an extension and "tld" separately; for example, gun("pm")
        // gives "textures/weapons/pm". Two calls with one name give two distinct helpers.
        return new RenderHelper("guns", "textures/weapons/" + name, "tld");
    }

    /** An attachment's material and map are read once: the older and the newer renderers' names of it share them. */
    private static final Map<String, RenderHelper> materials = new HashMap<>();
    /**
     * Keyed by the bare name; the "_d.tld" suffix is added only when the part is built.
     */
    private static final Map<String, ModelPart2> maps = new HashMap<>();

    private static RenderHelper attachment(String name) {
        // The factory runs only for a name not yet seen; later calls, from any holder, return the
        // stored helper.
        return materials.computeIfAbsent(name, key -> new RenderHelper("guns", "textures/attachments/" + key, "tld"));
    }

    private static ModelPart2 map(String name) {
        // Example: map("muzzle") builds a part for domain "guns", path
        // "textures/attachments/muzzle_d.tld".
        return maps.computeIfAbsent(name, key -> new ModelPart2(new ResourceLocation("guns", "textures/attachments/" + key + "_d.tld")));
    }
}
