/*
 * Renders marked game entities: their models, extra texture overlays, skins and the icons and name
 * tags drawn above them. drawEntityMarks filters by distance and then hands icons to MarkerDrawer;
 * drawMapIcon picks icons from the marker type, open quest tags and name prefixes. Rendering
 * passes through the overridden hooks of ModelProvider: preRender can add an outline and sync head
 * yaw, renderModel shifts the model for cover poses, rotateScaleTalking rotates it, and
 * drawOverlays draws each effect layer over the model. getEntityTexture resolves and caches each
 * entity's skin location, and the static skinRetryCounter gates remote skin loading for all
 * instances.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * Each hook override casts its entity to BadgeSource, so it expects only BadgeSource instances.
 */
public class EntityMarkerRenderer extends ModelProvider {
    /**
     * Shared by all instances; while it is below 5, getEntityTexture returns the default texture
     * for skin types other than 0. It is set back to 0 after a remote load starts.
     */
    public static long skinRetryCounter = 0L;
    /**
     * Holds the same model that was passed to the superclass constructor.
     */
    public ModelBase manager;

    public EntityMarkerRenderer(ModelBase modelbase, float f) {
        super(modelbase, f);
        manager = modelbase;
    }

    /**
     * Draws, in order, the boss icon, the icons above the entity and the NPC name tag; every step
     * after the distance check is optional.
     */
    public void drawEntityMarks(BadgeSource entityMarks, double x, double y, double z) {
        if (!shouldRenderMarks(entityMarks)) return;
        // Entities farther from the view entity than 64 units, or 32 when sneaking, get no marks
        // at all.
        if (entityMarks.distanceTo(renderView.viewEntity) > (entityMarks.isSneaking() ? 32f : 64f)) return;

        if (entityMarks instanceof BossMob) {
            EntityPlayer2 current = Minecraft.getInstance().player;
            // The boss icon shows only while the boss has health left and the local player is at
            // an outpost location; isOutpostBoss picks which of the two textures is used.
            if (entityMarks.getHealth() > 0 && LocationTracker.forState(current).getType() == LocationType.OUTPOST) {
                MarkerDrawer.draw(entityMarks, 128f, ((BossMob) entityMarks).isOutpostBoss ? "./resources/assets/metro/textures/gui/icons/outpostBossMark.png" : "./resources/assets/metro/textures/gui/icons/enemyMark.png", HudScale.scale(16), HudScale.scale(16), 1f);
            }
        }

        if (entityMarks.distanceTo(Minecraft.getInstance().player) < 20) {
            // The icon height adds 0.32 for an NPC with quest tags, 0.28 for an NPC without them
            // and 0.15 for anything else. For example, height 1.8 with quest tags puts the icon at
            // y + 2.12.
            float height = entityMarks.height + (entityMarks.info.isNpc() ? entityMarks.info.questTags.isEmpty() ? 0.28f : 0.32f : 0.15f);
            drawMapIcon(entityMarks, x, y + height, z);
        }

        if (entityMarks.info.isNpc()) {
            ChunkPos2 pickedEntity = EntityPicker.pickTarget(10, 0.0f);
            // Because && binds tighter than ||, the tag shows when the picked target is this
            // entity, or when the player is within 5 units.
            if (pickedEntity != null && pickedEntity.equals(entityMarks) ||
                    entityMarks.distanceTo(Minecraft.getInstance().player) < 5f) {
                PlayerMarkerRenderer.drawNameTag(entityMarks, entityMarks.getDisplayName(), x, y - 0.19D, z, 1000, 0.1f, entityMarks.info.nameColor);
            }
        }
    }

    private void drawMapIcon(BadgeSource e, double x, double y, double z) {
        // No icons are drawn while scoping.
        if (WeaponBase.scoping) return;

        MarkerType markerType = e.markerType;
        // Only the first matching marker type draws an icon; Bronnik and BronnikAlt share one
        // texture.
        if(markerType instanceof Skupshik)
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/skupshik.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        else if(markerType instanceof Bronnik)
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/bronnik.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        else if(markerType instanceof FastTravel)
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/fastTravel.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        else if(markerType instanceof Orizheinik)
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/orizheinik.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        else if(markerType instanceof BronnikAlt)
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/bronnik.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        else if(markerType instanceof Mods)
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/mods.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        else if(markerType instanceof Storage)
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/storage.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        else if(markerType instanceof Post)
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/post.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        else if(markerType instanceof Prapor)
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/prapor.png", HudScale.scale(32), HudScale.scale(32), 0.75f);

        if (!e.info.questTags.isEmpty()) {
            QuestState qs = GameClient.session.getQuests();
            // Each quest tag string has its own texture, and the icon shows only while some id in
            // questIds is missing from completedQuests. The first matching tag wins, so at most
            // one quest icon is drawn.
            if (e.info.questTags.contains("Побочное задание") && !qs.completedQuests.containsAll(e.questIds))
                MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/sideQuestAvailable.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
            else if (e.info.questTags.contains("Сюжетное задание") && !qs.completedQuests.containsAll(e.questIds))
                MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/mainQuestAvailable.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
            else if (e.info.questTags.contains("Особый квест") && !qs.completedQuests.containsAll(e.questIds))
                MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/specialQuestAvailable.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        }

        String name = e.info.name;
        // The prefix list is rebuilt on every call; all of its prefixes lead to the same bookmark
        // icon.
        List<String> nameStarts = new ArrayList<>();
        nameStarts.add("записк");
        nameStarts.add("дневник");
        nameStarts.add("журнал");
        nameStarts.add("надпис");
        nameStarts.add("газет");
        // The name is lowercased before each prefix test, and the first matching branch wins.
        // These name icons can be drawn on top of the marker and quest icons above.
        if(name.toLowerCase().startsWith("переход"))
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/exit.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        else if(name.toLowerCase().startsWith("вход в"))
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/dange.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
        else if(nameStarts.stream().anyMatch(name.toLowerCase()::startsWith))
            MarkerDrawer.draw(e, 128f, "./resources/assets/metro/textures/world/bookmark.png", HudScale.scale(32), HudScale.scale(32), 0.75f);
    }

    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        BadgeSource e = (BadgeSource)entity;
        // Dead entities, and entities hidden from the local player, skip the whole super render.
        if (!e.isDead() && !e.isHiddenFor(Minecraft.getInstance().player)) {
            super.doRender(entity, x, y, z, yaw, partialTicks);
        }
    }

    public void applyEntityScale(BadgeSource e, float someFloat) {
        // Each axis is scaled by scaleN / 5 * info.scale. For example, scaleX 5 with info.scale 1
        // gives 1.
        GL11.glScalef(e.scaleX / 5.0F * e.info.scale, e.scaleY / 5.0F * e.info.scale, e.scaleZ / 5.0F * e.info.scale);
    }

    public void alterRenderPos(BadgeSource e, double a, double b, double c) {
        // The shadow size follows info.scale, e.g. scale 5 gives 0.5.
        shadowSize = e.info.scale / 10.0F;
        float inCoverOffsetX = 0;
        float inCoverOffsetZ = 0;
        // For Posture.NONE the y offset is heightOffset / 10 - 0.5, so heightOffset 5 gives 0; any
        // other posture starts at 0.
        float inCoverOffsetY = e.posture == Posture.NONE ? ((float)e.pose.heightOffset / 10f) - 0.5f : 0;

        // There are no braces, so the crouching branch is the else of isProne and applies only
        // when in cover.
        if (e.hasCover())
            if (e.isProne()) {
                // Prone cover shifts the model along its orientation: -cos(180 - o) equals cos(o).
                // For orientation 0 this gives x = 1 and z = 0.
                inCoverOffsetX = -(float)Math.cos(Math.toRadians(180 - e.pose.orientation));
                inCoverOffsetZ = -(float)Math.sin(Math.toRadians(e.pose.orientation));
                inCoverOffsetY += 0.14f;
            } else if (e.isCrouching())
                inCoverOffsetY -= 0.5f - ((ProjectileHolder)e).controller.getCrawlProgress() * 0.8f;

        offset(e, a, b, c, inCoverOffsetX, inCoverOffsetY, inCoverOffsetZ);
    }

    public void offset(BadgeSource e, double x, double y, double z, float ax, float ay, float az) {
        // The offsets are scaled by info.scale / 5, the same factor applyEntityScale uses, so they
        // grow with the model.
        super.renderModel(e, x + ax / 5.0F * e.info.scale, y + ay / 5.0F * e.info.scale, z + az / 5.0F * e.info.scale);
    }

    @Override
    public void rotateScaleTalking(ChunkPos2 mob, float rotationYAW, float rotationYawHead, float scale) {
        BadgeSource e = (BadgeSource)mob;
        if (e.hasCover() && e.isProne()) {
            // Prone cover ignores the passed yaws; it uses the pose orientation plus a roll from
            // getAimOffset.
            GL11.glRotatef(e.pose.orientation, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(getAimOffset((ChunkPos2)e), 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(270.0F, 0.0F, 1.0F, 0.0F);
        } else if (e.hasCover() && e.posture == Posture.CRAWLING) {
            GL11.glRotatef(270 - rotationYawHead, 0.0F, 1.0F, 0.0F);
            float crawlOffsetX = e.info.scale / 5.0f;
            // The x shift slides from -scale/5 at crawl progress 0 to 0 at progress 1, while y is
            // lifted by about 0.14.
            GL11.glTranslated(-crawlOffsetX + ((ProjectileHolder)e).controller.getCrawlProgress() * crawlOffsetX, 0.14000000059604645, 0);
            GL11.glRotatef(270.0F, 0.0F, 0.0F, 1.0F);
            GL11.glRotatef(270F, 0.0F, 1.0F, 0.0F);
        } else {
            super.rotateScaleTalking((ChunkPos2)e, rotationYAW, rotationYawHead, scale);
        }
    }

    @Override
    public void drawMarksFor(ChunkPos2 e, double tickTime, double x, double z) {
        // The arguments are passed on in order as drawEntityMarks' x, y and z.
        drawEntityMarks((BadgeSource)e, tickTime, x, z);
    }

    @Override
    public void scaleEntity(ChunkPos2 m, float f) {
        applyEntityScale((BadgeSource)m, f);
    }

    @Override
    public void preRender(ChunkPos2 entity, double xPos, double yPos, double zPos, float rotationYaw, float delta) {
        BadgeSource e = (BadgeSource)entity;
        // The entity renders if it is alive, if its state does not hide corpses, or if it died no
        // more than 20 ticks ago.
        if (!e.isDead() || !e.info.state.hidesCorpse || e.deathTime <= 20) {
            EntityPlayer2 current = Minecraft.getInstance().player;
            // markerMode 1 always outlines and mode 2 outlines only while moving. In both cases
            // the entity must be alive, within 20 death ticks and allowed to be outlined for the
            // local player.
            if ((e.info.markerMode == 1 || (e.info.markerMode == 2 && e.isMoving())) &&
                    !e.isDead() && e.deathTime <= 20 && e.canOutlineFor(current)) {
                OutlineRenderer.highlight(e, true);
            }
            if (e.pose.rotationMode == RotationMode.HeadRotation && !e.hasCustomHeadYaw() && !e.isHeadFrozen())
                e.prevYawHead = e.yawHead = e.pose.orientation;
            // The static field is written before super.preRender, so it already holds this
            // renderer's renderView during that call.
            lastRenderedTarget = renderView;
            super.preRender(entity, xPos, yPos, zPos, rotationYaw, delta);
        }
    }

    /**
     * Shared by all instances; it keeps the renderView of the last entity that passed preRender.
     */
    public static RenderRegistry3 lastRenderedTarget;

    @Override
    public void drawOverlays(ChunkPos2 entity, float soundValue, float deltaTime, float prevDeltaTime, float headPitch, float b, float limbSwingAmount) {
        BadgeSource m = (BadgeSource)entity;
        super.drawOverlays(entity, soundValue, deltaTime, prevDeltaTime, headPitch, b, limbSwingAmount);
        // Every layer is drawn as another pass of mainModel, and ticks advances once per call only
        // when layers exist, which drives the texture scrolling.
        if (!m.info.state.layers.isEmpty()) {
            for (Layer layer : m.info.state.layers.values()) {
                try {
                    // The layer's ResourceLocation is cached and rebuilt only when it is null or
                    // its domain:path differs from the layer's texture path.
                    if (((EffectLayer)layer).getTexture() == null) ((EffectLayer)layer).setTexture(new ResourceLocation(layer.getTexturePath()));
                    else if (!(((EffectLayer)layer).getTexture().getDomain() + ":" + ((EffectLayer)layer).getTexture().getPath()).equals(layer.getTexturePath()))
                        ((EffectLayer)layer).setTexture(new ResourceLocation(layer.getTexturePath()));

                    // Layers with an empty path, or a texture with an empty path, are skipped.
                    if (!layer.getTexturePath().isEmpty() && ((EffectLayer)layer).getTexture() != null && !((EffectLayer)layer).getTexture().getPath().isEmpty()) {
                        try {
                            bindTexture(((EffectLayer)layer).getTexture());
                        } catch (Exception e) {
                            // A failed bind skips the layer before any GL state is changed, so
                            // nothing needs restoring.
                            continue;
                        }
                        // The blend function is (GL_ONE, GL_ONE) for additive layers and
                        // (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA) for alpha blending.
                        GL11.glEnable(GL11.GL_BLEND);
                        if (layer.isAdditive()) GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
                        else GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                        // 0.003921569 is 1/255, so only fully transparent
                        // texels are discarded.
                        GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569F);
                        // Unlit layers turn off both GL lighting and the lightmap; both are turned
                        // back on after every drawn layer, whether it was unlit or not.
                        if (layer.isUnlit()) {
                            GL11.glDisable(GL11.GL_LIGHTING);
                            Minecraft.getInstance().gameRenderer.disableLightmap(0.0);
                        }

                        GL11.glColor4f(1.0F, 1.0F, 1.0F, layer.getAlpha());
                        // Depth writes are off in first person, so the overlay does not hide what
                        // is drawn after it.
                        GL11.glDepthMask(!m.isFirstPerson());
                        // The modelview matrix is pushed before switching to the texture matrix
                        // and popped after switching back to GL_MODELVIEW, so push and pop act on the same
                        // stack.
                        GL11.glPushMatrix();
                        // Translating the texture matrix scrolls the overlay by ticks * 0.001
                        // * scroll, e.g. 500 ticks with scrollU 2 shifts U by 1.0.
                        GL11.glMatrixMode(GL11.GL_TEXTURE);
                        GL11.glLoadIdentity();
                        GL11.glTranslatef((float)m.info.ticks * 0.001F * layer.getScrollU(), (float)m.info.ticks * 0.001F * layer.getScrollV(), 0.0F);
                        GL11.glScalef(layer.getScaleU(), layer.getScaleV(), 1.0F);
                        GL11.glMatrixMode(GL11.GL_MODELVIEW);
                        // The 1.005 factor makes the overlay a little larger than the base model,
                        // so it sits just outside its surface. For example, a layer scale of 2
                        // gives 2.01.
                        float scale = 1.005F * layer.getScale();
                        GL11.glTranslatef(layer.getOffsetX(), layer.getOffsetY(), layer.getOffsetZ());
                        GL11.glScalef(scale, scale, scale);
                        // overlayPass is true only during this one render call and reset right
                        // after it.
                        if (mainModel instanceof ModelPartSlot) {
                            ((ModelPartSlot)mainModel).overlayPass = true;
                            mainModel.render(entity, soundValue, deltaTime, prevDeltaTime, headPitch, b, limbSwingAmount);
                            ((ModelPartSlot)mainModel).overlayPass = false;
                        } else mainModel.render(entity, soundValue, deltaTime, prevDeltaTime, headPitch, b, limbSwingAmount);

                        // The pop undoes the offset and scale above; the texture matrix is reset
                        // so later draws are not scrolled.
                        GL11.glPopMatrix();
                        GL11.glMatrixMode(GL11.GL_TEXTURE);
                        GL11.glLoadIdentity();
                        GL11.glMatrixMode(GL11.GL_MODELVIEW);
                        GL11.glEnable(GL11.GL_LIGHTING);
                        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                        // 515 is GL_LEQUAL; blending, the depth mask and an alpha cutoff of 0.1
                        // are also reset to fixed values after each layer.
                        GL11.glDepthFunc(515);
                        GL11.glDepthMask(true);
                        GL11.glDisable(GL11.GL_BLEND);
                        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
                        Minecraft.getInstance().gameRenderer.enableLightmap(0.0);
                    }
                } catch (Exception e) {
                }
            }
            ++m.info.ticks;
        }
    }

    @Override
    public float getShadowStrength(ChunkPos2 entity, float par1) {
        BadgeSource e = (BadgeSource)entity;
        // Dead or hidden entities cast no shadow.
        if (!e.isDead() && !e.info.hidden) {
            return super.getShadowStrength(entity, par1);
        } else {
            return 0.0F;
        }
    }

    @Override
    public void renderModel(ChunkPos2 e, double tickTime, double delta, double partialTicks) {
        // offset calls super.renderModel directly, so this override is not entered again.
        alterRenderPos((BadgeSource)e, tickTime, delta, partialTicks);
    }

    @Override
    public ResourceLocation getEntityTexture(EntityPlayer entity) {
        BadgeSource npc = (BadgeSource)entity;
        // The location is resolved once and cached on the entity; later calls return it unchanged.
        if (npc.skinLocation == null)
            if (npc.info.skinType == 0) {
                // For skin type 0, a ProjectileHolder without a controller owner gets a location
                // only when skinUrl is non-empty. If skinUrl is empty, skinLocation stays null and
                // null is returned.
                if(npc instanceof ProjectileHolder && ((ProjectileHolder)npc).controller.owner == null) {
                    if(!npc.info.skinUrl.equals(""))
                        npc.skinLocation = new ResourceLocation(npc.info.skinUrl);
                } else {
                    npc.skinLocation = new ResourceLocation(npc.info.skinUrl);
                }
            } else {
                // While this is below 5, skinLocation stays null, so every call returns the
                // default texture and the next call tries again.
                if (skinRetryCounter < 5L ) {
                    return ArmorMod.defaultTexture;
                }
                if (npc.info.skinType == 1) {
                    return ArmorMod.defaultTexture;
                } else if (npc.info.skinType == 2 || npc.info.skinType == 3) {
                    try {
                        // remote skins are cached under the MD5 hex of their URL
                        byte[] digest = MessageDigest.getInstance("MD5").digest(npc.info.url.getBytes(StandardCharsets.UTF_8));
                        // A 16-byte MD5 digest gives a 32-character hex name.
                        StringBuilder sb = new StringBuilder(2 * digest.length);

                        for (byte b : digest) {
                            // b & 255 turns the signed byte into 0..255, so -1 is written as ff.
                            sb.append(String.format("%02x", b & 255));
                        }

                        // Type 2 is stored under skins/ and loaded with false; type 3 is stored
                        // under skins64/ and loaded with true.
                        if (npc.info.skinType == 2) {
                            npc.skinLocation = new ResourceLocation("skins/" + sb);
                            SkinDownloader.loadRemote(npc.info.url, false, npc.skinLocation);
                        } else {
                            npc.skinLocation = new ResourceLocation("skins64/" + sb);
                            SkinDownloader.loadRemote(npc.info.url, true, npc.skinLocation);
                        }

                        // The counter is reset after the location is set and the load has been
                        // started.
                        skinRetryCounter = 0L;
                    } catch (Exception e) {
                    }
                } else {
                    return ArmorMod.defaultTexture;
                }
            }

        // For type 0 this may still be null, as described above.
        return npc.skinLocation;
    }
}
