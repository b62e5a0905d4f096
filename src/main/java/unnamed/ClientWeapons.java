package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import unnamed.AttachmentSlots.PartType;

/**
 * The client's guns, their attachments and the renderers that draw them. The first commit has the guns' renderers but
 * names none of its guns: each gun here is named after its renderer's model, each attachment after the part the
 * renderers draw for it. The client's main mod registers the items at pre-init and the renderers at init.
 */
public class ClientWeapons {
    /** The rounds the guns are loaded with, one item a calibre (as the casings they throw), and the helsing's bolts. */
    public static final MetroItem ammo545 = new MetroItem("item.ammo_545");
    public static final MetroItem ammo9 = new MetroItem("item.ammo_9");
    public static final MetroItem ammo762 = new MetroItem("item.ammo_762");
    public static final MetroItem ammo1270 = new MetroItem("item.ammo_1270");
    public static final MetroItem bolts = new MetroItem("item.bolts");

    /** The melee weapons, each drawn and swung by its animator. */
    public static final MeleeItem knife = new MeleeItem("item.knife");

    /** The guns, each with the renderer made for it, and the rounds and magazine size it takes. */
    public static final Map<ModelLoader2, Function<ModelLoader2, FirstPersonItemRenderer>> guns = new LinkedHashMap<>();

    public static final ModelLoader2 ak = gun("item.ak", AkItemRenderer::new).setAmmo(ammo545, 30);
    public static final ModelLoader2 ak9 = gun("item.ak9", Ak9ItemRenderer::new).setAmmo(ammo545, 20);
    public static final ModelLoader2 ak2012 = gun("item.ak2012", Ak2012ItemRenderer::new).setAmmo(ammo545, 30);
    public static final ModelLoader2 aksu = gun("item.aksu", AkModelRenderer::new).setAmmo(ammo545, 30);
    public static final ModelLoader2 abzac = gun("item.abzac", AbzacModelRenderer::new).setAmmo(ammo1270, 8);
    public static final ModelLoader2 ashot = gun("item.ashot", AshotModelRenderer::new).setAmmo(ammo1270, 1);
    public static final ModelLoader2 bizon = gun("item.bizon", BizonModelRenderer::new).setAmmo(ammo545, 64);
    public static final ModelLoader2 dp28 = gun("item.dp28", Dp28ModelRenderer::new).setAmmo(ammo762, 47);
    public static final ModelLoader2 svt40 = gun("item.svt40", Svt40ModelRenderer::new).setAmmo(ammo762, 10);
    public static final ModelLoader2 duplet = gun("item.duplet", DupletRenderer::new).setAmmo(ammo1270, 2);
    public static final ModelLoader2 grach = gun("item.grach", GrachRenderer::new).setAmmo(ammo9, 17);
    public static final ModelLoader2 groza = gun("item.groza", GrozaRenderer::new).setAmmo(ammo545, 20);
    public static final ModelLoader2 helsing = gun("item.helsing", HelsingRenderer::new).setAmmo(bolts, 8);
    public static final ModelLoader2 kedr = gun("item.kedr", KedrRenderer::new).setAmmo(ammo9, 30);
    public static final ModelLoader2 kiparis = gun("item.kiparis", KiparisRenderer::new).setAmmo(ammo9, 30);
    public static final ModelLoader2 pm = gun("item.pm", PmRenderer::new).setAmmo(ammo9, 8);

    /** The attachments by slot; the scopes in the order their aim positions are kept. */
    private static final Map<PartType, String[]> attachments = new LinkedHashMap<>();

    static {
        attachments.put(PartType.scope, new String[] {"scope_rusarm", "scope_okr3", "scope_pk06", "scope_col_open", "scope_2x", "scope_optik", "Pu_Scope"});
        attachments.put(PartType.muzzle, new String[] {"stvol_ak_silencer", "stvol_ak_dtk", "stvol_ak_compensator", "stvol_pp_compens", "stvol_pp_silencer", "stvol_shotgun_choke", "stvol_preved_compensator", "stvol_duplet_silencer", "groza_silencer"});
        attachments.put(PartType.magazine, new String[] {"mag_ak_big", "mag_ak_baraban", "mag_abzac_big", "mag_kedr_big", "mag_kiparis_big", "mag_pm_big"});
        attachments.put(PartType.cevik, new String[] {"cevik_ak_black", "cevik_ak_tactical"});
        attachments.put(PartType.butt, new String[] {"prik_ak_black", "prik_ak_tactical", "prik_duplet"});
        attachments.put(PartType.handle, new String[] {"ruchka_ak_rk1", "ruchka_ak_tactical", "ruchka_ak_rk6"});
        attachments.put(PartType.handlepistol, new String[] {"rukoat_ak_black", "rukoat_ak_tactical"});
        attachments.put(PartType.lcu, new String[] {"laser_red", "laser_green"});
    }

    private static ModelLoader2 gun(String name, Function<ModelLoader2, FirstPersonItemRenderer> renderer) {
        ModelLoader2 gun = new ModelLoader2(name);
        guns.put(gun, renderer);
        return gun;
    }

    /** The guns and the attachments go in the game's registry; each gun takes the attachments its renderer draws. */
    public static void registerItems() {
        for (ItemBase item : new ItemBase[] {ammo545, ammo9, ammo762, ammo1270, bolts, knife}) {
            Registry.register(item, item.getName());
        }
        guns.keySet().forEach(gun -> Registry.register(gun, gun.getName()));
        attachments.forEach((type, names) -> {
            for (String name : names) {
                AttachmentRegistry.register(new AttachmentSlots(name, type));
            }
        });
        takes(ak, "scope_rusarm", "scope_okr3", "scope_pk06", "scope_col_open", "scope_2x", "scope_optik", "stvol_ak_silencer", "stvol_ak_dtk", "stvol_ak_compensator", "mag_ak_big", "mag_ak_baraban", "cevik_ak_black", "cevik_ak_tactical", "prik_ak_black", "prik_ak_tactical", "ruchka_ak_rk1", "ruchka_ak_tactical", "ruchka_ak_rk6", "rukoat_ak_black", "rukoat_ak_tactical", "laser_red", "laser_green");
        aksu.addAttachments(ak.getAttachments().toArray(new AttachmentSlots[0]));
        takes(ak9, "scope_rusarm", "scope_okr3", "scope_pk06", "scope_col_open", "scope_2x", "scope_optik", "ruchka_ak_rk1", "ruchka_ak_tactical", "ruchka_ak_rk6", "laser_red", "laser_green");
        takes(ak2012, "scope_rusarm", "scope_okr3", "scope_pk06", "scope_col_open", "scope_2x", "scope_optik", "stvol_ak_silencer", "stvol_ak_dtk", "stvol_ak_compensator", "ruchka_ak_rk1", "ruchka_ak_tactical", "ruchka_ak_rk6", "laser_red", "laser_green");
        takes(abzac, "scope_rusarm", "scope_okr3", "scope_pk06", "scope_col_open", "scope_2x", "scope_optik", "stvol_shotgun_choke", "mag_abzac_big");
        takes(ashot, "stvol_shotgun_choke");
        takes(bizon, "scope_rusarm", "scope_okr3", "scope_pk06", "scope_col_open", "scope_2x", "scope_optik", "stvol_pp_compens", "stvol_pp_silencer");
        takes(dp28, "scope_rusarm", "scope_okr3", "scope_pk06", "scope_col_open", "scope_2x");
        takes(svt40, "scope_rusarm", "scope_okr3", "scope_pk06", "scope_col_open", "scope_2x", "scope_optik", "Pu_Scope", "stvol_preved_compensator");
        takes(duplet, "scope_rusarm", "scope_pk06", "scope_col_open", "stvol_duplet_silencer", "prik_duplet");
        takes(grach, "stvol_pp_compens", "stvol_pp_silencer");
        takes(groza, "scope_rusarm", "scope_okr3", "scope_pk06", "scope_col_open", "scope_2x", "groza_silencer", "laser_red", "laser_green");
        takes(helsing, "scope_rusarm", "scope_okr3", "scope_pk06", "scope_col_open", "scope_2x", "scope_optik");
        takes(kedr, "scope_rusarm", "scope_pk06", "stvol_pp_compens", "stvol_pp_silencer", "mag_kedr_big", "ruchka_ak_rk1", "ruchka_ak_rk6");
        takes(kiparis, "scope_rusarm", "scope_pk06", "stvol_pp_compens", "stvol_pp_silencer", "mag_kiparis_big", "ruchka_ak_rk1", "ruchka_ak_rk6");
        takes(pm, "stvol_pp_compens", "stvol_pp_silencer", "mag_pm_big");
    }

    /** The gun takes the attachments its renderer draws parts for. */
    private static void takes(ModelLoader2 gun, String... names) {
        for (String name : names) {
            gun.addAttachments((AttachmentSlots) Registry.findItem("item." + name));
        }
    }

    /**
     * Each gun is drawn by its renderer, set up from its config; each melee weapon by its animator, set up from its
     * config; the casings it throws and the smoke by theirs. The tracker of the world effects the game server attaches
     * is made.
     */
    public static void registerRenderers() {
        guns.forEach((gun, factory) -> {
            FirstPersonItemRenderer renderer = factory.apply(gun);
            renderer.init();
            ItemRendererRegistry.register(gun, renderer);
        });
        MeleeRenderer knifeRenderer = new MeleeRenderer(new ItemModel(new ResourceLocation("guns:models/knife.tlo")), knife);
        knifeRenderer.init();
        ItemRendererRegistry.register(knife, knifeRenderer);
        RenderRegistry2.register(ShellCasingEntity.class, new ShellCasingRenderer());
        RenderRegistry2.register(SmokeParticle.class, new SmokeParticleRenderer());
        new EntityTracker();
    }
}
