/*
 * Draws overhead markers and name tags for players and BadgeSource entities during the overlay
 * render event. Two throttled caches are shared across calls: the picked target, refreshed at most
 * every 200 ms, and the names of visible group members, rebuilt at most once a second. For players
 * it draws a voice icon while they speak and a name tag if marked, then checks the squad, faction
 * and protection markers in that order; a squad or faction marker returns early. For BadgeSource
 * entities it draws a squad marker, and when the entity is marked, a name tag and possibly a
 * faction marker. Both branches end by cancelling the event, and other entities are left alone.
 */
package unnamed;

import java.util.List;
import java.util.stream.Collectors;

public class PlayerMarkerRenderer {

    /**
     * Names of visible group members, or null when there is no group; either branch may rebuild
     * it.
     */
    private List<String> nearbySquadMembers;

    /**
     * Last picked entity, kept only when it is a player or a BadgeSource, otherwise null.
     */
    private ChunkPos2 markedTarget;

    /**
     * Wall-clock ms after which the member list may be rebuilt; it starts at 0, so the first
     * render rebuilds it.
     */
    private long squadRefreshTime;
    /**
     * Wall-clock ms after which the target is picked again; it starts at 0, so the first render
     * picks.
     */
    private long markerRefreshTime;
    ActionHandler groupService = (ActionHandler) ScreenKind.GROUP.getModule();

    @SubscribeEvent
    public void onRender(EntityRenderEvent.Overlay.Post event) {
        // the looked-at entity is picked again at most every 200 ms
        if(markerRefreshTime < System.currentTimeMillis()) {
            // The deadline is set before picking: at t=1000 the next pick happens after t=1200.
            markerRefreshTime = System.currentTimeMillis() + 200L;
            ChunkPos2 target = EntityPicker.pickTarget(10.0, 0.0F);
            // Any other picked entity clears the mark, so name tags only follow players and
            // BadgeSource entities.
            if(target instanceof EntityPlayer2 || target instanceof BadgeSource)
                markedTarget = target;
            else markedTarget = null;
        }

        if (event.entity instanceof EntityPlayer2) {

            // Identity check: the entity counts as marked only if it is the very object that was
            // picked.
            boolean marked = markedTarget == event.entity;

            // The voice icon is drawn before any marker check, so it can appear alongside any of
            // them.
            if (VoiceChat.isSpeaking((EntityPlayer2) event.entity)) {
                MarkerDrawer.drawMarker(event.entity,
                        128.0F,
                        "./resources/assets/metro/textures/gui/hud/voiceplayer.png",
                        HudScale.scale(20.0F), HudScale.scale(20.0F), 0.5F, marked);
            }

            // the squad list is refreshed once a second
            if(squadRefreshTime < System.currentTimeMillis()) {
                // This deadline is shared with the BadgeSource branch, so whichever kind renders
                // first after it passes rebuilds the list.
                squadRefreshTime = System.currentTimeMillis() + 1000L;
                if (groupService.getGroup() != null) {
                    // Keeps only visible members, then maps them to names, which are matched
                    // against entity names below.
                    nearbySquadMembers = groupService.getGroup().getMembers()
                            .stream()
                            .filter(member -> member.isVisible())
                            .collect(Collectors.toList())
                            .stream()
                            .map(GroupMember::getName)
                            .collect(Collectors.toList());
                } else if (nearbySquadMembers != null)
                    nearbySquadMembers = null;
            }

            // Looked up by entity name; when null, the tag falls back to the entity's own name.
            PlayerInfo info = ProfileRegistry.instance.get(event.entity.getName());
            int color = 16777215;
            int maxDistance = 16;

            if (markedTarget == event.entity) {
                String label = markedTarget.getEntityName();
                if (info != null) {
                    // The first letter of the faction name goes in brackets: faction North and
                    // name Sam give "[N] Sam". An empty faction name makes substring throw.
                    label = "[" + info.getFaction().getName().substring(0, 1) + "] " + info.getName();
                }
                // The tag is placed 0.25 above the entity's height.
                drawNameTag(markedTarget, label,
                        event.x,
                        event.y + (double) event.entity.height + 0.25d,
                        event.z,
                        maxDistance, 14F, color);
            }

            SafeZoneModule safeZone = (SafeZoneModule) ScreenKind.SAFE_ZONE.getModule();

            // Squad members get only the squad marker; the faction and protection checks are
            // skipped.
            if (nearbySquadMembers != null && nearbySquadMembers.contains(event.entity.getEntityName())) {

                MarkerDrawer.drawMarker(event.entity,
                        128.0F,
                        "./resources/assets/metro/textures/world/players/squadMark.png",
                        HudScale.scale(20.0F), HudScale.scale(20.0F), 0.5F, marked);
                event.setCanceled(true);
                return;
            }

            // The faction marker needs a known, non-NONE faction equal to the local player's, an
            // inactive EnergyData for that player, and an entity that is not hidden.
            if (info != null && info.getFaction() != null && info.getFaction() !=
                    MetroFaction.NONE &&
                    info.getFaction() == GameClient.instance.getPlayerData().getFaction() &&
                    !EnergyData.of((EntityPlayer2) event.entity).isActive() && !event.entity.isHidden()) {
                MarkerDrawer.drawMarker(event.entity,
                        128.0F,
                        "./resources/assets/metro/textures/world/players/fractionMark.png",
                        HudScale.scale(20.0F), HudScale.scale(20.0F), 0.5F, marked);
                event.setCanceled(true);
                return;
            }

            // Protection time comes from the safe-zone map, 0 when absent. Where the other markers
            // pass 0.5, this one passes time / 15, so a time of 6 gives 0.4.
            if (safeZone.protectionTimes.getOrDefault(event.entity.getEntityName(), 0) > 0 && !event.entity.isHidden()) {
                MarkerDrawer.drawMarker(event.entity,
                        128.0F,
                        "./resources/assets/metro/textures/world/players/invincibleMark.png",
                        HudScale.scale(20.0F), HudScale.scale(20.0F),
                        safeZone.protectionTimes.getOrDefault(event.entity.getEntityName(), 0) / 15.0F, marked);
            }
            // Reached when neither the squad nor the faction marker returned early.
            event.setCanceled(true);
        } else if (event.entity instanceof BadgeSource) {

            boolean marked = markedTarget == event.entity;

            // The same throttled rebuild as in the player branch, sharing squadRefreshTime.
            if(squadRefreshTime < System.currentTimeMillis()) {
                squadRefreshTime = System.currentTimeMillis() + 1000L;
                if (groupService.getGroup() != null) {
                    nearbySquadMembers = groupService.getGroup().getMembers()
                            .stream()
                            .filter(member -> member.isVisible())
                            .collect(Collectors.toList())
                            .stream()
                            .map(GroupMember::getName)
                            .collect(Collectors.toList());
                } else if (nearbySquadMembers != null)
                    nearbySquadMembers = null;
            }

            // Unlike the player branch, this does not return, so a marked BadgeSource in the squad
            // still gets its name tag.
            if (nearbySquadMembers != null && nearbySquadMembers.contains(event.entity.getEntityName())) {
                MarkerDrawer.drawMarker(event.entity,
                        128.0F,
                        "./resources/assets/metro/textures/world/players/squadMark.png",
                        HudScale.scale(20.0F), HudScale.scale(20.0F), 0.5F, marked);
            }

            if (markedTarget == event.entity) {
                String label = markedTarget.getEntityName();
                int color = 16777215;
                int maxDistance = 16;
                // The faction name and karma flag come from the BadgeSource itself, not from
                // ProfileRegistry.
                String fraction = ((BadgeSource) event.entity).getFaction().getName();
                boolean karma = ((BadgeSource) event.entity).hasKarma();

                if (label != null) {
                    label = "[" + fraction.substring(0, 1) + "] " + label;
                }
                // Drawn 0.15 below the entity's height, where the player tag sits 0.25 above it.
                drawNameTag(markedTarget,
                        label,
                        event.x,
                        event.y + (double) event.entity.height - 0.15F,
                        event.z,
                        maxDistance, 14F, color);

                // Checked only for the marked entity: its faction name is compared with NONE's and
                // with the local player's, and it must have no karma and not be hidden.
                if(fraction != MetroFaction.NONE.getName() &&
                        fraction == GameClient.instance.getPlayerData().getFaction().getName() &&
                        !karma && !event.entity.isHidden()) {
                    MarkerDrawer.drawMarker(event.entity,
                            128.0F,
                            "./resources/assets/metro/textures/world/players/fractionMark.png",
                            HudScale.scale(20.0F), HudScale.scale(20.0F), 0.5F, marked);
                    event.setCanceled(true);
                    return;
                }
            }

            event.setCanceled(true);
        }
    }

    /**
     * Draws text centred on a world position. This happens only when the HUD is on and the entity
     * is not the view entity, is visible to the local player, has no rider, and is within
     * maxDistance of the view entity.
     */
    public static void drawNameTag(EntityPlayer entity, String text, double posX, double posY, double posZ, double maxDistance, float scale, int color) {
        Minecraft mg = Minecraft.getInstance();
        RenderRegistry3 theRenderGlobal = RenderRegistry3.instance;
        if (Minecraft.isHudEnabled() && (entity != theRenderGlobal.viewEntity) && !entity.isInvisibleTo(
                mg.player) && entity.rider == null) {
            float distance = entity.distanceTo(theRenderGlobal.viewEntity);

            if (distance <= maxDistance) {
                // The projected point is raised by up to 0.3 as distance grows: distance 8 with a
                // max of 16 adds 0.15.
                float[] arr = new float[3];
                // projects the world position to screen coordinates
                if (TextAlign.projectToScreen((float) posX, (float) posY + (0.3F * (distance / (float) maxDistance)), (float) posZ, arr)) {
                    float x = arr[0];
                    // Subtracting from displayHeight flips the projected y axis.
                    float y = (mg.displayHeight - arr[1]);
                    float z = arr[2];

                    // A depth outside 0..1 lies outside the projection's depth range, so nothing
                    // is drawn.
                    if (z < 0.0F || z > 1.0F)
                        return;

                    // Shifting left by half the text width centres it: a width of 40 moves it 20
                    // left.
                    x -= DrawUtil.getTextWidth("BenderBold", text, scale) / 2.0F;

                    DrawUtil.drawText("BenderBold", text, x, y, scale, ColorPalette.HIGHLIGHT, ColorPalette.TEXT_OUTLINE, 2.0F);
                }
            }
        }

    }
}
