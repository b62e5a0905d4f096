/*
 * Tracks one soldier's rank, faction role, enlistment time, point balances, rank progress, skill
 * and Inventory. Points and progress change only through guarded methods, and promotion happens
 * inside addRankProgress once progress reaches the current rank's cap. write sends the inventory
 * as an NBT string and then the other fields in a fixed order. readFrom reads them back in that
 * order into a new Soldier.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

public class Soldier {
    private final String name;
    private Rank rank;
    private long enlistTime;

    private MetroFaction role;

    private int totalPoints;
    private int points;

    private int rankProgress;

    private int skill;

    /**
     * One Inventory per soldier; the full constructor loads the given tag into it.
     */
    private final Inventory inventory = new Inventory();

    public Soldier(String name) {
        this.name = name;
    }

    public Soldier(String name, MetroFaction role, Rank rank, long enlistTime) {
        this.name = name;
        this.rank = rank;
        this.role = role;
        this.enlistTime = enlistTime;
    }

    public Soldier(String name, MetroFaction role, Rank rank, long enlistTime, int totalPoints, int points, int rankProgress, int skill, NbtCompound tag) {
        this.name = name;
        this.rank = rank;
        this.role = role;
        this.enlistTime = enlistTime;
        this.totalPoints = totalPoints;
        this.points = points;
        this.rankProgress = rankProgress;
        this.skill = skill;
        inventory.load(tag);
    }

    public String getName() {
        return name;
    }

    public Rank getRank() {
        return rank;
    }

    public String getEnlistDate() {
        return TimeFormat.format(enlistTime);
    }

    public long getEnlistTime() {
        return enlistTime;
    }

    public int getPoints() {
        return points;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getRankProgress() {
        return rankProgress;
    }

    /**
     * Progress is added only while below the cap; the call that finds it at or above the cap
     * promotes and resets it to zero, discarding i. Example: an EFREYTOR at 990 adding 20 reaches
     * 1010, and the next call makes him SERGEANT at 0. A FOREMAN's cap of -1 sends every call to
     * promote, which fails, so nothing changes.
     */
    public void addRankProgress(int i) {
        if (rankProgress < getRankProgressCap()) {
            rankProgress += i;
        } else {
            if (promote()) {
                rankProgress = 0;
            }
        }
    }

    /**
     * Both counters grow only while points is below 2000, so a call can overshoot: 1990 plus 50
     * gives 2040, after which further calls are ignored.
     */
    public void addPoints(int i) {
        if (points < 2000) {
            totalPoints += i;
            points += i;
        }
    }

    /**
     * Only totalPoints is reduced, and only when it would not go below zero; points is left as it
     * is.
     */
    public void spendPoints(int i) {
        if (totalPoints - i >= 0) {
            totalPoints -= i;
        }
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public MetroFaction getRole() {
        return role;
    }

    public void setRole(MetroFaction role) {
        this.role = role;
    }

    private boolean promote() {
        if (rank == Rank.EFREYTOR) {
            rank = Rank.SERGEANT;
            return true;
        } else if (rank == Rank.SERGEANT) {
            rank = Rank.FOREMAN;
            return true;
        }
        return false;
    }

    /**
     * Returns -1 for FOREMAN or a null rank.
     */
    public int getRankProgressCap() {
        if (rank == Rank.EFREYTOR) return 1000;
        if (rank == Rank.SERGEANT) return 2000;
        return -1;
    }

    /**
     * Returns -1 only when rank is null.
     */
    public int getRankPointCost() {
        if (rank == Rank.EFREYTOR) return 5;
        if (rank == Rank.SERGEANT) return 10;
        if (rank == Rank.FOREMAN) return 15;
        return -1;
    }

    public int getSkill() {
        return skill;
    }

    public void setSkill(int skill) {
        this.skill = skill;
    }

    public Inventory getInventory() {
        return inventory;
    }


    /**
     * The inventory goes first as its compound's string form; the field order must match readFrom.
     */
    public void write(ByteBufOutputStream s) throws IOException {
        s.writeUTF(this.getInventory().save(new NbtCompound()).toString());
        s.writeUTF(this.getName());
        s.writeUTF(this.getRole().name());
        s.writeUTF(this.getRank().name());
        s.writeLong(this.getEnlistTime());
        s.writeInt(this.getTotalPoints());
        s.writeInt(this.getPoints());
        s.writeInt(this.getRankProgress());
        s.writeInt(this.getSkill());
    }

    /**
     * Uses none of this instance's state and returns a new Soldier. A bad NBT string falls back to
     * an empty compound, giving an empty inventory, and the other fields are still read.
     */
    public Soldier readFrom(NbtReader s) throws IOException {
        NbtCompound tag;
        try {
            tag = NbtIo.read(s.readUTF());
        } catch (NbtException e) {
            e.printStackTrace();
            tag = new NbtCompound();
        }
        String name = s.readUTF();
        // valueOf throws IllegalArgumentException when the role or rank name matches no constant.
        MetroFaction role = MetroFaction.valueOf(s.readUTF());
        Rank rank = Rank.valueOf(s.readUTF());
        long enlistTime = s.readLong();
        int totalPoints = s.readInt();
        int points = s.readInt();
        int rankProgress = s.readInt();
        int skill = s.readInt();
        return new Soldier(name, role, rank, enlistTime, totalPoints, points, rankProgress, skill, tag);
    }
}
