/*
 * Map marker for the reward chest of a cleared outpost. The constructor copies the outpost's
 * reward position from the OUTPOST module and fixes name, icon size and layer. render and onClick
 * run the same chain of checks: marks enabled, outpost known, status CLEARED, an OutpostTileEntity
 * at the marker position, and the local player listed as a reward recipient.
 */
package unnamed;

public class OutpostRewardWaypoint extends OutpostMarker {

    private OutpostMod outposts = (OutpostMod) ScreenKind.OUTPOST.getModule();

    private int outpostId;

    public OutpostRewardWaypoint(int id, int markerId, String type) {
        this.outpostId = id;
        setMarkerId(markerId);
        // If the outpost is not known yet, X, Y and Z are not set here.
        if (outposts.getOutpostById(id) != null) {
            setX(outposts.getOutpostById(id).getRewardPosition()[0]);
            setY(outposts.getOutpostById(id).getRewardPosition()[1]);
            setZ(outposts.getOutpostById(id).getRewardPosition()[2]);
        }
        setLayer(1);
        setName("Награда за аванпост");
        setReward(OutpostReward.REWARD_CHEST);
        // type must name an OutpostType constant, or valueOf throws and no waypoint is built.
        setKind(OutpostType.valueOf(type));
        setIconSize(48);
    }

    public int getOutpostId() {
        return outpostId;
    }

    @Override
    public void render() {
        if (!Minecraft.getMinecraft().gameSettings.showOutpostMarks) {
            return;
        }
        OutpostState outpostData = outposts.getOutpostById(getOutpostId());
        if (outpostData == null) {
            return;
        }
        if (outpostData.getStatus() != OutpostStatus.CLEARED) {
            return;
        }
        // The tile entity at the marker holds reward recipients keyed by player name. Without such
        // a tile entity, or without the local player in it, nothing is drawn.
        if (Minecraft.getMinecraft().world.getTileEntity(getX(), getY(), getZ()) instanceof OutpostTileEntity) {
            OutpostTileEntity te = (OutpostTileEntity) Minecraft.getMinecraft().world.getTileEntity(getX(), getY(), getZ());
            if (!te.rewardRecipients.containsKey(Minecraft.getMinecraft().player.getName())) {
                return;
            }
        } else {
            return;
        }
        super.render();
    }

    @Override
    public boolean onClick(int mouseX, int mouseY, float partialTicks, int mouseIndex, int eventMouseButton) {
        if (!Minecraft.getMinecraft().gameSettings.showOutpostMarks) {
            return false;
        }
        OutpostState outpostData = outposts.getOutpostById(this.getOutpostId());
        if (outpostData == null) {
            return false;
        }
        if (outpostData.getStatus() != OutpostStatus.CLEARED) {
            return false;
        }
        if (Minecraft.getMinecraft().world.getTileEntity(getX(), getY(), getZ()) instanceof OutpostTileEntity) {
            OutpostTileEntity te = (OutpostTileEntity) Minecraft.getMinecraft().world.getTileEntity(getX(), getY(), getZ());
            if (!te.rewardRecipients.containsKey(Minecraft.getMinecraft().player.getName())) {
                return false;
            }
        } else {
            return false;
        }
        // The tooltip gets the outpost looked up again by id, the same one the checks above
        // passed.
        TooltipRenderer.show(mouseX, mouseY, outposts.getOutpostById(outpostId));
        return true;
    }
}
