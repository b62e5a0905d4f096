/*
 * Names the kinds of zone, such as safe, no-PvP, danger, clan point and restricted areas.
 */
package unnamed;

public enum ZoneType
{
    SAVEZONE, NO_PVP, DANGER, CLAN_POINT, NEAR_CLAN_POINT, RESTRICTED_AREA,
    RESTRICTED_ACTION_AREA, OUTPOST;
}
