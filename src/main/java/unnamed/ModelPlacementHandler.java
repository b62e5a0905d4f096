/*
 * Draws the creative-mode block-highlight overlays: an outline around a targeted renderable part,
 * a translucent preview of a held model item at the hit point, and, while a key is held, markers
 * for the targeted block's part anchors. The event handler is the entry point. It calls
 * renderPlacementModel, which first loads the held stack's model into the shared static
 * activeModel through useHeldModel. handleModelKeys and handleCameraInput then change that
 * instance's offset, rotation and scale before it is rendered, so useHeldModel must run before
 * either of them dereferences activeModel. The model instance, mouse-drag state and key-step state
 * live in static fields and carry over from frame to frame.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

public class ModelPlacementHandler {

    /**
     * The single preview instance shared by every method here and open to other classes. It is
     * null until the first useHeldModel call, and after that it is reused rather than replaced.
     */
    public static BlockModelInstance activeModel;

    /**
     * Runs once per highlight event. Outside creative mode it cancels the event, which suppresses
     * the highlight. Otherwise, for block hits with button 0, it may draw the model preview, draw
     * a part outline in place of the default highlight, and draw the anchor markers.
     */
    @SubscribeEvent
    public void onRenderHighlight(BlockHighlightEvent event) {
        HitResult target = event.hitResult;
        int button = event.button;
        EntityPlayer2 player = event.player;
        ItemStack2 stack = event.heldItem;

        // Cancelling before returning means a non-creative player gets no highlight at all, not
        // just no preview.
        if(!player.capabilities.isCreativeMode) {
            event.setCanceled(true);

            return;
        }

        // Entity, miss and any other non-block hit types end here, so every later step can read
        // the hit's block coordinates.
        if(target.type != HitResult.Type.BLOCK) {
            return;
        }

        // Only button 0 continues. Any other value skips the preview, the outline and the markers.
        if(button != 0) {
            return;
        }

        // The outline stays null, and the default highlight is kept, unless the hit block has a
        // renderable entity, the hit part is a RenderablePart, and that part reports bounds.
        BoundingBox outline = null;
        AnimatedEntity entity = player.world.getTileEntity(target.blockX, target.blockY, target.blockZ);

        if (entity instanceof RenderableBlockEntity && target.part instanceof RenderablePart) {
            RenderablePart part = (RenderablePart)target.part;
            BoundingBox bb = part.getBounds();

            if(bb != null) {
                Vector3f offset = part.getTranslation();
                RenderableBlockEntity rbe = part.getBlock();
                // The part may belong to a different block from the one hit, so its block's
                // position relative to the hit entity plus its translation gives the box offset.
                // For example, an entity at x 10 with the part's block at x 11 and offset.x 0.5
                // gives pX 1.5, so a part box starting at 0 starts at 1.5.
                double pX = rbe.xCoord - entity.xCoord + offset.x;
                double pY = rbe.yCoord - entity.yCoord + offset.y;
                double pZ = rbe.zCoord - entity.zCoord + offset.z;

                outline = BoundingBox.create(bb.minX + pX, bb.minY + pY, bb.minZ + pZ, bb.maxX + pX, bb.maxY + pY, bb.maxZ + pZ);
            }
        }

        // The preview needs a ModelItemBase stack whose tag holds a "Model" key. The hasTag check
        // comes first because useHeldModel reads the tag without checking for null.
        if(stack != null && stack.getItem() instanceof ModelItemBase && stack.hasTag() && stack.getTag().hasKey("Model")) {
            renderPlacementModel(stack, target);
        }

        if(outline != null) {
            // Cancelling only after drawing our own outline stops the default block highlight from
            // being drawn over it.
            drawBlockOutline(player, target, event.partialTicks, outline.translate(target.blockX, target.blockY, target.blockZ));
            event.setCanceled(true);
        }

        // Numpad 9: marks the part anchors of the targeted block and the block centre
        if(Keyboard.isKeyDown(73)) {
            // With depth testing off, the markers show through the blocks. Additive blending with
            // the source alpha keeps them translucent.
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);

            if (entity instanceof RenderableBlockEntity) {
                RenderableBlockEntity rbe = (RenderableBlockEntity)entity;

                // Each input part gets a green cube with a half-size of 0.075, so its edges are
                // 0.15 long. The cube is centred on the part's block position plus its
                // translation.
                for(RenderablePart part : rbe.getInputs()) {
                    RenderableBlockEntity block = part.getBlock();
                    Vector3f offset = part.getTranslation();
                    float width = 0.075F;
                    float height = 0.075F;
                    float length = 0.075F;

                    GL11.glColor4f(0.4F, 1F, 0.4F, 0.5F);
                    GL11.glPushMatrix();
                    // Subtracting RenderOffset gives coordinates relative to the render origin.
                    // The push and pop around each cube keep one translation from leaking into the
                    // next.
                    GL11.glTranslatef(block.xCoord + offset.x - (float) RenderOffset.offsetX, block.yCoord + offset.y - (float) RenderOffset.offsetY, block.zCoord + offset.z - (float) RenderOffset.offsetZ);
                    GL11.glBegin(GL11.GL_QUADS);
                    GL11.glNormal3f(0.0F, 1.0F, 0.0F);
                    GL11.glVertex3f(width, height, length);
                    GL11.glVertex3f(width, height, -length);
                    GL11.glVertex3f(-width, height, -length);
                    GL11.glVertex3f(-width, height, length);
                    GL11.glNormal3f(0.0F, -1.0F, 0.0F);
                    GL11.glVertex3f(-width, -height, length);
                    GL11.glVertex3f(-width, -height, -length);
                    GL11.glVertex3f(width, -height, -length);
                    GL11.glVertex3f(width, -height, length);
                    GL11.glNormal3f(1.0F, 0.0F, 0.0F);
                    GL11.glVertex3f(width, height, -length);
                    GL11.glVertex3f(width, height, length);
                    GL11.glVertex3f(width, -height, length);
                    GL11.glVertex3f(width, -height, -length);
                    GL11.glNormal3f(-1.0F, 0.0F, 0.0F);
                    GL11.glVertex3f(-width, height, length);
                    GL11.glVertex3f(-width, height, -length);
                    GL11.glVertex3f(-width, -height, -length);
                    GL11.glVertex3f(-width, -height, length);
                    GL11.glNormal3f(0.0F, 0.0F, 1.0F);
                    GL11.glVertex3f(width, height, length);
                    GL11.glVertex3f(-width, height, length);
                    GL11.glVertex3f(-width, -height, length);
                    GL11.glVertex3f(width, -height, length);
                    GL11.glNormal3f(0.0F, 0.0F, -1.0F);
                    GL11.glVertex3f(-width, height, -length);
                    GL11.glVertex3f(width, height, -length);
                    GL11.glVertex3f(width, -height, -length);
                    GL11.glVertex3f(-width, -height, -length);
                    GL11.glEnd();
                    GL11.glPopMatrix();
                }

                // Output parts get the same cube shape as inputs, but in blue, so the two sets can
                // be told apart.
                for(RenderablePart part : rbe.getOutputs()) {
                    float width = 0.075F;
                    float height = 0.075F;
                    float length = 0.075F;
                    GL11.glColor4f(0.4F, 0.4F, 1F, 0.5F);
                    GL11.glPushMatrix();
                    RenderableBlockEntity block = part.getBlock();
                    Vector3f offset = part.getTranslation();
                    GL11.glTranslatef(block.xCoord + offset.x - (float) RenderOffset.offsetX, block.yCoord + offset.y - (float) RenderOffset.offsetY, block.zCoord + offset.z - (float) RenderOffset.offsetZ);
                    GL11.glBegin(GL11.GL_QUADS);
                    GL11.glNormal3f(0.0F, 1.0F, 0.0F);
                    GL11.glVertex3f(width, height, length);
                    GL11.glVertex3f(width, height, -length);
                    GL11.glVertex3f(-width, height, -length);
                    GL11.glVertex3f(-width, height, length);
                    GL11.glNormal3f(0.0F, -1.0F, 0.0F);
                    GL11.glVertex3f(-width, -height, length);
                    GL11.glVertex3f(-width, -height, -length);
                    GL11.glVertex3f(width, -height, -length);
                    GL11.glVertex3f(width, -height, length);
                    GL11.glNormal3f(1.0F, 0.0F, 0.0F);
                    GL11.glVertex3f(width, height, -length);
                    GL11.glVertex3f(width, height, length);
                    GL11.glVertex3f(width, -height, length);
                    GL11.glVertex3f(width, -height, -length);
                    GL11.glNormal3f(-1.0F, 0.0F, 0.0F);
                    GL11.glVertex3f(-width, height, length);
                    GL11.glVertex3f(-width, height, -length);
                    GL11.glVertex3f(-width, -height, -length);
                    GL11.glVertex3f(-width, -height, length);
                    GL11.glNormal3f(0.0F, 0.0F, 1.0F);
                    GL11.glVertex3f(width, height, length);
                    GL11.glVertex3f(-width, height, length);
                    GL11.glVertex3f(-width, -height, length);
                    GL11.glVertex3f(width, -height, length);
                    GL11.glNormal3f(0.0F, 0.0F, -1.0F);
                    GL11.glVertex3f(-width, height, -length);
                    GL11.glVertex3f(width, height, -length);
                    GL11.glVertex3f(width, -height, -length);
                    GL11.glVertex3f(-width, -height, -length);
                    GL11.glEnd();
                    GL11.glPopMatrix();
                }
            }

            // The grey block-centre cube has a half-size of 0.2, so its edges are 0.4 long. It is
            // drawn even when the hit block has no renderable entity.
            float width = 0.2F;
            float height = 0.2F;
            float length = 0.2F;

            GL11.glColor4f(0.5F, 0.5F, 0.5F, 0.5F);
            GL11.glPushMatrix();
            // Adding 0.5 on each axis moves from the block's corner to its centre.
            GL11.glTranslatef((float) target.blockX - (float) RenderOffset.offsetX + 0.5F, (float) target.blockY - (float) RenderOffset.offsetY + 0.5F, (float) target.blockZ - (float) RenderOffset.offsetZ + 0.5F);
            GL11.glBegin(GL11.GL_QUADS);
            GL11.glNormal3f(0.0F, 1.0F, 0.0F);
            GL11.glVertex3f(width, height, length);
            GL11.glVertex3f(width, height, -length);
            GL11.glVertex3f(-width, height, -length);
            GL11.glVertex3f(-width, height, length);
            GL11.glNormal3f(0.0F, -1.0F, 0.0F);
            GL11.glVertex3f(-width, -height, length);
            GL11.glVertex3f(-width, -height, -length);
            GL11.glVertex3f(width, -height, -length);
            GL11.glVertex3f(width, -height, length);
            GL11.glNormal3f(1.0F, 0.0F, 0.0F);
            GL11.glVertex3f(width, height, -length);
            GL11.glVertex3f(width, height, length);
            GL11.glVertex3f(width, -height, length);
            GL11.glVertex3f(width, -height, -length);
            GL11.glNormal3f(-1.0F, 0.0F, 0.0F);
            GL11.glVertex3f(-width, height, length);
            GL11.glVertex3f(-width, height, -length);
            GL11.glVertex3f(-width, -height, -length);
            GL11.glVertex3f(-width, -height, length);
            GL11.glNormal3f(0.0F, 0.0F, 1.0F);
            GL11.glVertex3f(width, height, length);
            GL11.glVertex3f(-width, height, length);
            GL11.glVertex3f(-width, -height, length);
            GL11.glVertex3f(width, -height, length);
            GL11.glNormal3f(0.0F, 0.0F, -1.0F);
            GL11.glVertex3f(-width, height, -length);
            GL11.glVertex3f(width, height, -length);
            GL11.glVertex3f(width, -height, -length);
            GL11.glVertex3f(-width, -height, -length);
            GL11.glEnd();
            GL11.glPopMatrix();
            // Puts back the normal alpha blend function and depth test that the marker drawing
            // changed.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
        }
    }

    /**
     * Draws a thin dark translucent wireframe of a world-space box. It converts the box to
     * camera-relative coordinates using the player's position interpolated for this frame.
     * Texturing and depth writes are off only while it draws.
     */
    private void drawBlockOutline(EntityPlayer2 player, HitResult target, float partialTicks, BoundingBox box) {
        if (target.type == HitResult.Type.BLOCK) {
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
            GL11.glLineWidth(2.0F);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDepthMask(false);
            float expand = 0.002F;
            // This interpolates between the previous and current tick positions. With prevPosX 10,
            // posX 11 and partialTicks 0.25, camX is 10.25. Without it, the outline would lag
            // behind smooth camera motion.
            double camX = player.prevPosX + (player.posX - player.prevPosX) * (double)partialTicks;
            double camY = player.prevPosY + (player.posY - player.prevPosY) * (double)partialTicks;
            double camZ = player.prevPosZ + (player.posZ - player.prevPosZ) * (double)partialTicks;
            // Growing the box by 0.002 on each side keeps its lines just outside the block faces,
            // so they do not fight with the faces for depth.
            drawBox(box.grow(expand, expand, expand).offset(-camX, -camY, -camZ));
            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_BLEND);
        }
    }

    /**
     * Draws the twelve edges of a box with the shared tessellator in three batches: the bottom
     * rectangle, the top rectangle, then the four vertical edges.
     */
    private void drawBox(BoundingBox box) {
        Tessellator tessellator = Tessellator.instance;
        // Five vertices trace the bottom rectangle, and the last repeats the first to close the
        // loop.
        tessellator.startDrawing(3);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.draw();
        // The top rectangle uses the same five-vertex closed loop at maxY.
        tessellator.startDrawing(3);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.draw();
        // Eight vertices form four min/max Y pairs, one for each vertical edge at the four
        // corners.
        tessellator.startDrawing(1);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.maxZ);
        tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.maxZ);
        tessellator.draw();
    }

    /**
     * Held once at class load and read for the current screen, the player and the world.
     */
    private static final Minecraft session = Minecraft.getMinecraft();

    /**
     * True while mouse button 0 stays down in the editor screen. The first frame of a press only
     * records a position and applies no change.
     */
    private static boolean mouseHeld;
    /**
     * Set after a shifted 45-degree key step and cleared only when none of the six rotation keys
     * is down, so one press gives exactly one step.
     */
    private static boolean keyRotating;
    /**
     * The mouse position from the previous drag frame. Each drag step works from the difference
     * against these values.
     */
    private static int lastMouseX, lastMouseY;

    /**
     * The held stack's model becomes the active one, and the mode its "ModelType" tag names (the one it was last
     * previewed in, or the one the game server gave it; without one the default) the current one: the preview and the
     * placement item's use both start from it, so a player who never saw the preview places too.
     */
    public static void useHeldModel(ItemStack2 stack) {
        // valueOf throws IllegalArgumentException if the stored "ModelType" string names no
        // RenderType constant. The call also assumes the stack has a tag, which the event handler
        // checks before calling here.
        ModelMode.current = stack.getTag().hasKey("ModelType") ? BlockBase.RenderType.valueOf(stack.getTag().getString("ModelType")) : ModelMode.DEFAULT;
        String modelName = stack.getTag().getString("Model");

        // One shared instance lives across frames, so offset, rotation and scale carry over
        // between frames and between held stacks. A new model is loaded only when no model is
        // loaded or the loaded model's name differs from the stack's "Model" tag.
        if(activeModel == null) {
            activeModel = new BlockModelInstance(modelName);
        } else {
            if(activeModel.getModel() == null || !activeModel.getModel().getModelItem().getModelName().equals(modelName)) {
                // A model is reloaded only when the instance has none or the names differ, so
                // holding the same item every frame does not reload it.
                activeModel.setModel(ModelLoader3.getModel(modelName));
            }
        }

        // The type is set on every call, so switching the mode takes effect on the next frame
        // without reloading the model.
        activeModel.setType(ModelMode.current);
    }

    /**
     * Renders the held model as a translucent ghost at the hit point. It first applies this
     * frame's keyboard and mouse edits, then moves the model against the clicked face, tints it by
     * placement validity or rotates it to the player's yaw, and finally restores the GL and buffer
     * state it changed.
     */
    private static void renderPlacementModel(ItemStack2 stack, HitResult target) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDepthMask(false);
        // This must run before handleModelKeys and handleCameraInput, because both read
        // activeModel, which is null before the first call.
        useHeldModel(stack);
        BlockBase.RenderType modes = ModelMode.current;

        // Writing the current mode back into the tag means the next useHeldModel call reads the
        // same mode.
        stack.getTag().setString("ModelType", modes.getName());
        // Only these three modes get validity tinting, free rotation and bounds-based face
        // alignment. Every other mode takes the yaw-snapping path below.
        boolean advanced = modes == BlockBase.RenderType.ADVANCED || modes == BlockBase.RenderType.EMPTY || modes == BlockBase.RenderType.ADVANCED_NO_COLLISION;

        // Left shift snaps the hit point only outside the editor screen, because inside it shift
        // speeds up offset movement. STANDARD mode snaps every time.
        if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !(session.currentScreen instanceof EditorScreen) || modes == BlockBase.RenderType.STANDARD) {
            // The point moves to the horizontal centre of its block at floor height. For example,
            // (3.7, 64.2, -1.3) becomes (3.5, 64, -1.5). This replaces blockPos on the HitResult
            // that was passed in.
            target.blockPos = BlockPos.create((double)MathHelper.floor(target.blockPos.x) + 0.5D, (double)MathHelper.floor(target.blockPos.y), (double)MathHelper.floor(target.blockPos.z) + 0.5D);
        }

        // Key edits run before the offset is read below, so a key held this frame moves the
        // preview in this same frame.
        handleModelKeys();

        // The hit point relative to the render origin. This is the base used for every mode except
        // STANDARD.
        double relX = target.blockPos.x - RenderOffset.offsetX;
        double relY = target.blockPos.y - RenderOffset.offsetY;
        double relZ = target.blockPos.z - RenderOffset.offsetZ;
        Vector3f offset = activeModel.getOffset();
        double offX = offset.x;
        double offY = offset.y;
        double offZ = offset.z;
        Vector3f scale = activeModel.getScale();

        // Shift the model so its bounds rest against the clicked face
        if(activeModel.getModel() != null && activeModel.getModel().hasCollision() && advanced) {
            BoundingBox bb = activeModel.getModel().getBounds(activeModel.getRotation(), scale);

            switch (target.face) {
                // Even faces subtract the bounds' max and odd faces subtract the min. So with minY
                // -0.5 and maxY 0.5, face 1 adds 0.5 and lifts the model's bottom onto the hit
                // point, while face 0 lowers its top onto it.
                case 0:
                    offY -= bb.maxY;

                    break;
                case 1:
                    offY -= bb.minY;

                    break;
                case 2:
                    offZ -= bb.maxZ;

                    break;
                case 3:
                    offZ -= bb.minZ;

                    break;
                case 4:
                    offX -= bb.maxX;

                    break;
                case 5:
                    offX -= bb.minX;

                    break;
            }
        } else {
            // Without collision bounds, or outside the advanced modes, faces 0, 2 and 4 shift by a
            // whole block in the negative direction. Faces 1, 3 and 5 leave the offset unchanged.
            switch (target.face) {
                case 0:
                    offY -= 1;

                    break;
                case 2:
                    offZ -= 1;

                    break;
                case 4:
                    offX -= 1;

                    break;
                default:
                    break;
            }
        }

        // Depth and texturing are turned off on the buffer only for this ghost draw and turned
        // back on after it.
        RenderBuffer buffer = RenderManager.getBuffer(false);
        buffer.setDepthEnabled(false);
        buffer.setTexturing(false);

        if(advanced) {
            Vector3f rotation = activeModel.getRotation();
            // The same check the placement item uses decides the tint: red when placement would
            // fail here, green when it would succeed. Both use an alpha of 0.25.
            if(!ModelPlacementItem.canPlaceAt(activeModel, target.face, target.blockPos, session.world, rotation, scale)) {
                ColorState.setColor(1.0F, 0.5F, 0.5F, 0.25F);
            } else {
                ColorState.setColor(0.5F, 1.0F, 0.5F, 0.25F);
            }

            handleCameraInput();
        } else {
            // Snap the yaw to one of eight directions based on where the player looks
            int yawStep = MathHelper.floor((double)(session.player.rotationYaw * 8F / 360F) + 0.5D) & 7;
            // The step counts eighths of a turn, and & 7 also wraps negative yaw. Yaw 90 gives
            // floor(2.5) = 2, then 3, so the rotation is 225 - 135 = 90. Yaw 0 gives 1 and a
            // rotation of 180.
            ++yawStep;
            yawStep %= 8;

            if(yawStep == 0) {
                activeModel.getRotation().y = 225;
            } else {
                activeModel.getRotation().y = 225 - 45 * yawStep;
            }

            // Step 6 gives 225 - 315 = -90, which the second branch turns into 270. The snapped
            // rotation therefore stays in the range 0 to 360.
            if(activeModel.getRotation().y > 360F) {
                activeModel.getRotation().y -= 360F;
            } else if(activeModel.getRotation().y < 0F) {
                activeModel.getRotation().y += 360F;
            }

            ColorState.setColor(0.5F, 0.5F, 0.5F, 0.25F);
        }

        if(modes == BlockBase.RenderType.STANDARD) {
            // The block's integer position and RenderOffset are subtracted as whole numbers, and
            // then RenderOffset's fractional part is added. The sum equals floor(pos) - offset.
            // For x 3.5 and offset 100.25, that is -97 + -0.25 = -97.25.
            double blockX = MathHelper.floor(target.blockPos.x) - MathHelper.floor(RenderOffset.offsetX);
            double blockY = MathHelper.floor(target.blockPos.y) - MathHelper.floor(RenderOffset.offsetY);
            double blockZ = MathHelper.floor(target.blockPos.z) - MathHelper.floor(RenderOffset.offsetZ);
            double fracX = (double)MathHelper.floor(RenderOffset.offsetX) - RenderOffset.offsetX;
            double fracY = (double)MathHelper.floor(RenderOffset.offsetY) - RenderOffset.offsetY;
            double fracZ = (double)MathHelper.floor(RenderOffset.offsetZ) - RenderOffset.offsetZ;
            activeModel.render(blockX + fracX + offX, blockY + fracY + offY, blockZ + fracZ + offZ, buffer);
        } else {
            activeModel.render(relX + offX, relY + offY, relZ + offZ, buffer);
        }

        // Resets to opaque white so the tint does not colour anything drawn later.
        ColorState.setColor(1.0F, 1.0F, 1.0F, 1.0F);

        buffer.setDepthEnabled(true);
        buffer.setTexturing(true);

        // Ends the buffer batch that was taken above, and then the GL state from the start of the
        // method is restored.
        RenderManager.end();
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDepthMask(true);
    }

    /**
     * Moves the active model's offset with the keyboard while the editor screen is open for a
     * non-STANDARD model. The right menu key resets offset and scale in any screen.
     */
    private static void handleModelKeys() {
        if(session.currentScreen instanceof EditorScreen && activeModel.getType() != BlockBase.RenderType.STANDARD) {
            // The step scales with frame time. A delta of 1 gives a speed of 0.1 and so a
            // 0.01-block step, and left shift makes it 0.05.
            float speed = Timer.getDelta() / 10;

            if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                speed *= 5;
            }

            // Horizontal keys move relative to the player's facing. W moves toward -z when facing
            // NORTH and toward +x when facing EAST, and A and D move sideways relative to that.
            Direction facing = getFacing(session.player);

            if(Keyboard.isKeyDown(Keyboard.KEY_R)) {
                activeModel.getOffset().y += (0.1F * speed);
                // Every offset change marks the world renderer dirty so the editor view redraws
                // with the new preview.
                RenderContext.renderer.getRenderGlobal().markDirty();
            }

            if(Keyboard.isKeyDown(Keyboard.KEY_F)) {
                activeModel.getOffset().y -= (0.1F * speed);
                RenderContext.renderer.getRenderGlobal().markDirty();
            }

            if(Keyboard.isKeyDown(Keyboard.KEY_A)) {
                if(facing == Direction.NORTH) {
                    activeModel.getOffset().x -= (0.1F * speed);
                } else if(facing == Direction.SOUTH) {
                    activeModel.getOffset().x += (0.1F * speed);
                } else if(facing == Direction.EAST) {
                    activeModel.getOffset().z -= (0.1F * speed);
                } else if(facing == Direction.WEST) {
                    activeModel.getOffset().z += (0.1F * speed);
                }

                RenderContext.renderer.getRenderGlobal().markDirty();
            }

            if(Keyboard.isKeyDown(Keyboard.KEY_D)) {
                if(facing == Direction.NORTH) {
                    activeModel.getOffset().x += (0.1F * speed);
                } else if(facing == Direction.SOUTH) {
                    activeModel.getOffset().x -= (0.1F * speed);
                } else if(facing == Direction.EAST) {
                    activeModel.getOffset().z += (0.1F * speed);
                } else if(facing == Direction.WEST) {
                    activeModel.getOffset().z -= (0.1F * speed);
                }

                RenderContext.renderer.getRenderGlobal().markDirty();
            }

            if(Keyboard.isKeyDown(Keyboard.KEY_W)) {
                if(facing == Direction.NORTH) {
                    activeModel.getOffset().z -= (0.1F * speed);
                } else if(facing == Direction.SOUTH) {
                    activeModel.getOffset().z += (0.1F * speed);
                } else if(facing == Direction.EAST) {
                    activeModel.getOffset().x += (0.1F * speed);
                } else if(facing == Direction.WEST) {
                    activeModel.getOffset().x -= (0.1F * speed);
                }

                RenderContext.renderer.getRenderGlobal().markDirty();
            }

            if(Keyboard.isKeyDown(Keyboard.KEY_S)) {
                if(facing == Direction.NORTH) {
                    activeModel.getOffset().z += (0.1F * speed);
                } else if(facing == Direction.SOUTH) {
                    activeModel.getOffset().z -= (0.1F * speed);
                } else if(facing == Direction.EAST) {
                    activeModel.getOffset().x -= (0.1F * speed);
                } else if(facing == Direction.WEST) {
                    activeModel.getOffset().x += (0.1F * speed);
                }

                RenderContext.renderer.getRenderGlobal().markDirty();
            }
        }

        // The reset runs whenever the key is down, but a redraw is requested only inside the
        // editor screen.
        if(Keyboard.isKeyDown(Keyboard.KEY_RMENU)) {
            activeModel.setOffset(new Vector3f());
            activeModel.setScale(new Vector3f(1F, 1F, 1F));

            if(session.currentScreen instanceof EditorScreen) {
                RenderContext.renderer.getRenderGlobal().markDirty();
            }
        }
    }

    /**
     * Rounds the yaw to the nearest quarter turn. Yaw 100 gives floor(1.61) = 1, and & 3 wraps
     * negative yaw: -100 gives floor(-0.61) = -1, which becomes 3. That index picks a name from
     * FacingNames.NAMES, which needs at least four entries, and any name not matched here counts
     * as NORTH.
     */
    private static Direction getFacing(EntityPlayer2 player) {
        int index = MathHelper.floor((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;

        return switch(FacingNames.NAMES[index]) {
            case "EAST" -> Direction.EAST;
            case "SOUTH" -> Direction.SOUTH;
            case "WEST" -> Direction.WEST;
            default -> Direction.NORTH;
        };
    }

    /**
     * Applies two inputs to the advanced-mode preview. The first is a mouse drag inside the editor
     * screen, which rotates or scales the model. The second is a set of six keys that rotate it in
     * any screen, either smoothly or in 45-degree steps.
     */
    private static void handleCameraInput() {
        if (session.currentScreen instanceof EditorScreen) {
            if (Mouse.isButtonDown(0)) {
                // The first frame of a press only records where the drag starts.
                if (!mouseHeld) {
                    mouseHeld = true;
                    lastMouseX = Mouse.getX();
                    lastMouseY = Mouse.getY();
                } else {
                    int mx = Mouse.getX();
                    int my = Mouse.getY();

                    // Dragging with Tab held scales the model, otherwise it rotates it
                    if(mx == lastMouseX && my == lastMouseY || !Keyboard.isKeyDown(Keyboard.KEY_TAB)) {
                        // Left control locks yaw, and left shift locks the vertical drag, so one
                        // axis can be adjusted at a time.
                        if (mx != lastMouseX && !Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                            activeModel.getRotation().y += (Mouse.getX() - lastMouseX);
                        }

                        if (my != lastMouseY && !Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                            int sx = Mouse.getY() - lastMouseY;
                            // The vertical drag tilts the model about an axis that follows its
                            // yaw. At yaw 0, a 10-pixel drag takes 10 from x. At yaw 90, it takes
                            // 10 from z instead.
                            double mY = Math.cos(Math.toRadians(activeModel.getRotation().y));
                            double mZ = Math.sin(Math.toRadians(activeModel.getRotation().y));

                            activeModel.getRotation().x -= (sx * mY);
                            activeModel.getRotation().z -= (sx * mZ);
                        }
                    } else {
                        // 100 pixels changes the scale by 1. A 25-pixel horizontal drag adds 0.25
                        // to both x and z, and the vertical drag changes y.
                        int sx = Mouse.getX() - lastMouseX;
                        int sy = Mouse.getY() - lastMouseY;

                        activeModel.getScale().x += (sx / 100F);
                        activeModel.getScale().z += (sx / 100F);
                        activeModel.getScale().y += (sy / 100F);
                    }

                    // Each axis is wrapped back by a single turn, which brings any value within
                    // one turn outside the range back into 0 to 360.
                    if (activeModel.getRotation().x > 360F) {
                        activeModel.getRotation().x -= 360F;
                    }

                    if (activeModel.getRotation().y > 360F) {
                        activeModel.getRotation().y -= 360F;
                    }

                    if (activeModel.getRotation().z > 360F) {
                        activeModel.getRotation().z -= 360F;
                    }

                    if (activeModel.getRotation().x < 0F) {
                        activeModel.getRotation().x += 360F;
                    }

                    if (activeModel.getRotation().y < 0F) {
                        activeModel.getRotation().y += 360F;
                    }

                    if (activeModel.getRotation().z < 0F) {
                        activeModel.getRotation().z += 360F;
                    }

                    // The scale is clamped to between 0.25 and 2 on each axis after every drag
                    // frame.
                    if (activeModel.getScale().x > 2F) {
                        activeModel.getScale().x = 2F;
                    } else if (activeModel.getScale().x < 0.25F) {
                        activeModel.getScale().x = 0.25F;
                    }

                    if (activeModel.getScale().y > 2F) {
                        activeModel.getScale().y = 2F;
                    } else if (activeModel.getScale().y < 0.25F) {
                        activeModel.getScale().y = 0.25F;
                    }

                    if (activeModel.getScale().z > 2F) {
                        activeModel.getScale().z = 2F;
                    } else if (activeModel.getScale().z < 0.25F) {
                        activeModel.getScale().z = 0.25F;
                    }

                    // The reference point moves on every drag frame, so each step uses only the
                    // motion since the previous frame.
                    lastMouseX = mx;
                    lastMouseY = my;
                    RenderContext.renderer.getRenderGlobal().markDirty();
                }
            } else {
                mouseHeld = false;
            }
        }

        // Without shift, a held key turns the model by rotationSpeed times the frame delta, so the
        // turn rate is tied to frame time.
        float sl = Timer.getDelta();
        boolean leftKey = false;
        boolean rightKey = false;
        boolean downKey = false;
        boolean upKey = false;
        boolean pageDownKey = false;
        boolean pageUpKey = false;
        float tilt = 0.0F;
        float rotationSpeed = 1.0F;

        if(Keyboard.isKeyDown(203)) {
            leftKey = true;
        }

        if(Keyboard.isKeyDown(205)) {
            rightKey = true;
        }

        if(Keyboard.isKeyDown(208)) {
            downKey = true;
        }

        if(Keyboard.isKeyDown(200)) {
            upKey = true;
        }

        if(Keyboard.isKeyDown(201)) {
            pageUpKey = true;
        }

        if(Keyboard.isKeyDown(209)) {
            pageDownKey = true;
        }

        // Releasing all six keys re-arms the shifted 45-degree step. While any one of them is
        // still held, pressing another gives no further step.
        if(!leftKey && !rightKey && !downKey && !upKey && !pageUpKey && !pageDownKey) {
            keyRotating = false;
        }

        // With shift held each key press rotates by a fixed 45 degrees
        if(leftKey) {
            if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                if(!keyRotating) {
                    activeModel.getRotation().y += 45F;
                    keyRotating = true;
                }
            } else {
                activeModel.getRotation().y += (rotationSpeed * sl);
            }
        }

        if(rightKey) {
            if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                if(!keyRotating) {
                    activeModel.getRotation().y -= 45F;
                    keyRotating = true;
                }
            } else {
                activeModel.getRotation().y -= (rotationSpeed * sl);
            }
        }

        if(downKey) {
            if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                if(!keyRotating) {
                    activeModel.getRotation().x += 45F;
                    keyRotating = true;
                }
            } else {
                activeModel.getRotation().x += (rotationSpeed * sl);
            }
        }

        if(upKey) {
            if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                if(!keyRotating) {
                    activeModel.getRotation().x -= 45F;
                    keyRotating = true;
                }
            } else {
                activeModel.getRotation().x -= (rotationSpeed * sl);
            }
        }

        if(pageUpKey) {
            if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                if(!keyRotating) {
                    activeModel.getRotation().z -= 45F;
                    keyRotating = true;
                }
            } else {
                activeModel.getRotation().z -= (rotationSpeed * sl);
            }
        }

        if(pageDownKey) {
            if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                if(!keyRotating) {
                    activeModel.getRotation().z += 45F;
                    keyRotating = true;
                }
            } else {
                activeModel.getRotation().z += (rotationSpeed * sl);
            }
        }

        // A redraw is requested only inside the editor screen, although the rotation itself
        // changes in any screen.
        if((downKey || leftKey || pageDownKey || pageUpKey || rightKey || upKey) && (session.currentScreen instanceof EditorScreen)) {
            RenderContext.renderer.getRenderGlobal().markDirty();
        }

        if(keyRotating) {
            double mY = Math.cos(Math.toRadians(activeModel.getRotation().y));
            double mZ = Math.sin(Math.toRadians(activeModel.getRotation().y));

            activeModel.getRotation().x -= (tilt * mY);
            activeModel.getRotation().z -= (tilt * mZ);

            if(session.currentScreen instanceof EditorScreen) {
                RenderContext.renderer.getRenderGlobal().markDirty();
            }
        }

        // Holding the left menu key zeroes all three rotation angles. It leaves the offset and
        // scale alone, which the right menu key resets in handleModelKeys.
        if(Keyboard.isKeyDown(Keyboard.KEY_LMENU)) {
            activeModel.getRotation().x = 0F;
            activeModel.getRotation().y = 0F;
            activeModel.getRotation().z = 0F;

            if(session.currentScreen instanceof EditorScreen) {
                RenderContext.renderer.getRenderGlobal().markDirty();
            }
        }
    }
}
