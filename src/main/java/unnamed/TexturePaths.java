/*
 * Maps the game's textures to relative file paths under ./resources/assets as plain strings. Most
 * entries are fixed constants grouped by asset folder: GUI icons, HUD pieces, world and player
 * markers, inventory slots, faction cards, loot frames and scope overlays. The static builders
 * derive a path at call time from an item's unlocalized name, an icon name of the form
 * namespace:name, a perk, a loot case or a bare name. The selectors map a faction, a loot rarity
 * or a bundle id onto one of the constants, with a fallback when nothing matches. Nothing here
 * keeps mutable state, so the methods can be called in any order and from any caller.
 */
package unnamed;

/**
 * Every member is static and every field is a final String, so callers read the constants directly
 * and no instance is needed.
 */
public class TexturePaths
{
    /**
     * Each constant is a relative path string beginning with ./resources/assets. When opened as a
     * file path it resolves against the working directory, so every entry depends on that
     * directory holding the resources folder. These first seven lie in gui/icons alongside most of
     * the later icon constants.
     */
    public static final String auctionIcon = "./resources/assets/metro/textures/gui/icons/acuction.png";
    public static final String profileIcon = "./resources/assets/metro/textures/gui/icons/profile.png";
    public static final String groupIcon = "./resources/assets/metro/textures/gui/icons/group.png";
    public static final String mailIcon = "./resources/assets/metro/textures/gui/icons/mail.png";
    public static final String friendsIcon = "./resources/assets/metro/textures/gui/icons/friends.png";
    public static final String questsIcon = "./resources/assets/metro/textures/gui/icons/quests.png";
    public static final String fractionsIcon = "./resources/assets/metro/textures/gui/icons/fractions.png";
    /**
     * A HUD texture kept apart from the icon folder. Later HUD entries from chatBg onward share
     * this gui/hud directory.
     */
    public static final String voicePlayerHud = "./resources/assets/metro/textures/gui/hud/voiceplayer.png";
    /**
     * These three marker textures live under world/players, separate from the general world
     * markers that follow.
     */
    public static final String invincibleMark = "./resources/assets/metro/textures/world/players/invincibleMark.png";
    public static final String squadMark = "./resources/assets/metro/textures/world/players/squadMark.png";
    public static final String fractionMark = "./resources/assets/metro/textures/world/players/fractionMark.png";
    /**
     * World-folder textures for traders, travel points and map markers start here and run through
     * specialQuestAvailable. The three mark and three QuestAvailable entries come in main, side
     * and special variants.
     */
    public static final String traderSkupshik = "./resources/assets/metro/textures/world/skupshik.png";
    public static final String traderOrizheinik = "./resources/assets/metro/textures/world/orizheinik.png";
    public static final String traderBronnik = "./resources/assets/metro/textures/world/bronnik.png";
    public static final String fastTravelIcon = "./resources/assets/metro/textures/world/fastTravel.png";
    public static final String traderTechnik = "./resources/assets/metro/textures/world/technik.png";
    public static final String storageMarker = "./resources/assets/metro/textures/world/storage.png";
    public static final String modsIcon = "./resources/assets/metro/textures/world/mods.png";
    public static final String postIcon = "./resources/assets/metro/textures/world/post.png";
    public static final String bookmarkIcon = "./resources/assets/metro/textures/world/bookmark.png";
    public static final String exitMarker = "./resources/assets/metro/textures/world/exit.png";
    public static final String dangerMark = "./resources/assets/metro/textures/world/dange.png";
    public static final String traderPrapor = "./resources/assets/metro/textures/world/prapor.png";
    public static final String repairMarker = "./resources/assets/metro/textures/world/repair.png";
    public static final String markSide = "./resources/assets/metro/textures/world/markSide.png";
    public static final String markMain = "./resources/assets/metro/textures/world/markMain.png";
    public static final String markSpecial = "./resources/assets/metro/textures/world/markSpecial.png";
    public static final String mainQuestAvailable = "./resources/assets/metro/textures/world/mainQuestAvailable.png";
    public static final String sideQuestAvailable = "./resources/assets/metro/textures/world/sideQuestAvailable.png";
    public static final String specialQuestAvailable = "./resources/assets/metro/textures/world/specialQuestAvailable.png";
    /**
     * The two arrow images sit in the escmenu folder. The main menu background and the logos that
     * follow sit higher in the tree, the logos directly under assets/metro.
     */
    public static final String triangleLeft = "./resources/assets/metro/textures/gui/escmenu/triangleLeft.png";
    public static final String triangleRight = "./resources/assets/metro/textures/gui/escmenu/triangleRight.png";
    public static final String menuBackground = "./resources/assets/metro/textures/gui/mainmenu/bg.png";
    public static final String logo = "./resources/assets/metro/logo.png";
    public static final String logoAlt = "./resources/assets/metro/logo2.png";
    public static final String fmodLogo = "./resources/assets/metro/fmod_logo.png";
    /**
     * The see* entries share the inventory/see folder and differ only by file name, one per
     * attachment position.
     */
    public static final String seeButt = "./resources/assets/metro/textures/gui/inventory/see/butt.png";
    public static final String seeGrip = "./resources/assets/metro/textures/gui/inventory/see/grip.png";
    public static final String seeHandguard = "./resources/assets/metro/textures/gui/inventory/see/handguard.png";
    public static final String seeLaser = "./resources/assets/metro/textures/gui/inventory/see/laser.png";
    public static final String seeMag = "./resources/assets/metro/textures/gui/inventory/see/mag.png";
    public static final String seeMuzzle = "./resources/assets/metro/textures/gui/inventory/see/muzzle.png";
    public static final String seePistolGrip = "./resources/assets/metro/textures/gui/inventory/see/pistolGrip.png";
    public static final String seeScope = "./resources/assets/metro/textures/gui/inventory/see/scope.png";
    /**
     * Stat icons in gui/icons. This folder also holds the faction icons that fractionIcon returns
     * and the cross image used as a fallback elsewhere.
     */
    public static final String bulletProtection = "./resources/assets/metro/textures/gui/icons/bulletProtection.png";
    public static final String cutProtection = "./resources/assets/metro/textures/gui/icons/cutProtection.png";
    public static final String radiationReduce = "./resources/assets/metro/textures/gui/icons/radiationReduce.png";
    public static final String staminaRegen = "./resources/assets/metro/textures/gui/icons/staminaRegen.png";
    public static final String speedIncrease = "./resources/assets/metro/textures/gui/icons/speedIncrease.png";
    /**
     * Delete, enable and disable icons are separate files rather than one image with states.
     */
    public static final String deleteIcon = "./resources/assets/metro/textures/gui/icons/delete.png";
    public static final String enableIcon = "./resources/assets/metro/textures/gui/icons/enable.png";
    public static final String disableIcon = "./resources/assets/metro/textures/gui/icons/disable.png";
    /**
     * The only group-card background lives under pda/group. It is distinct from cardBg further
     * down, which points into the fractions folder.
     */
    public static final String groupCardBg = "./resources/assets/metro/textures/gui/pda/group/cardBg.png";
    /**
     * independentIcon, polisIcon, reichIcon, redLineIcon and banditsIcon are what fractionIcon
     * returns, so changing one of these paths also changes that method's result.
     */
    public static final String independentIcon = "./resources/assets/metro/textures/gui/icons/independent.png";
    public static final String reichIcon = "./resources/assets/metro/textures/gui/icons/reich.png";
    public static final String polisIcon = "./resources/assets/metro/textures/gui/icons/polis.png";
    public static final String redLineIcon = "./resources/assets/metro/textures/gui/icons/redLine.png";
    public static final String banditsIcon = "./resources/assets/metro/textures/gui/icons/bandits.png";
    public static final String lmbIcon = "./resources/assets/metro/textures/gui/icons/LMB.png";
    /**
     * crossIcon holds the same path string that itemIcon and modItemIcon return literally as their
     * fallback. bundleIcon returns this constant for unknown ids.
     */
    public static final String crossIcon = "./resources/assets/metro/textures/gui/icons/cross.png";
    public static final String plusIcon = "./resources/assets/metro/textures/gui/icons/plus.png";
    public static final String minusIcon = "./resources/assets/metro/textures/gui/icons/minus.png";
    public static final String rubIcon = "./resources/assets/metro/textures/gui/icons/rub.png";
    public static final String itemsIcon = "./resources/assets/metro/textures/gui/icons/items.png";
    public static final String rewardIcon = "./resources/assets/metro/textures/gui/icons/reward.png";
    public static final String bundlesIcon = "./resources/assets/metro/textures/gui/icons/bundles.png";
    public static final String premiumIcon = "./resources/assets/metro/textures/gui/icons/premium.png";
    public static final String arrowLeftIcon = "./resources/assets/metro/textures/gui/icons/arrowLeft.png";
    public static final String settingsIcon = "./resources/assets/metro/textures/gui/icons/settings.png";
    public static final String disconnectIcon = "./resources/assets/metro/textures/gui/icons/disconnect.png";
    public static final String shopIcon = "./resources/assets/metro/textures/gui/icons/shop.png";
    public static final String casesIcon = "./resources/assets/metro/textures/gui/icons/cases.png";
    public static final String newsIcon = "./resources/assets/metro/textures/gui/icons/news.png";
    public static final String siteIcon = "./resources/assets/metro/textures/gui/icons/site.png";
    public static final String exitIcon = "./resources/assets/metro/textures/gui/icons/exit.png";
    public static final String personalIcon = "./resources/assets/metro/textures/gui/icons/personal.png";
    public static final String transferableIcon = "./resources/assets/metro/textures/gui/icons/transferable.png";
    public static final String nonBarterableIcon = "./resources/assets/metro/textures/gui/icons/nonBarterable.png";
    public static final String upgradeIcon = "./resources/assets/metro/textures/gui/icons/upgrade.png";
    public static final String repairIcon = "./resources/assets/metro/textures/gui/icons/repair.png";
    public static final String moreIcon = "./resources/assets/metro/textures/gui/icons/more.png";
    public static final String armorIcon = "./resources/assets/metro/textures/gui/icons/armor.png";
    public static final String gunIcon = "./resources/assets/metro/textures/gui/icons/gun.png";
    public static final String reportIcon = "./resources/assets/metro/textures/gui/icons/report.png";
    public static final String experienceIcon = "./resources/assets/metro/textures/gui/icons/experience.png";
    public static final String sortIcon = "./resources/assets/metro/textures/gui/icons/sort.png";
    public static final String perksIcon = "./resources/assets/metro/textures/gui/icons/perks.png";
    public static final String killedIcon = "./resources/assets/metro/textures/gui/icons/killed.png";
    public static final String enemyMark = "./resources/assets/metro/textures/gui/icons/enemyMark.png";
    public static final String outpostBossMark = "./resources/assets/metro/textures/gui/icons/outpostBossMark.png";
    public static final String editIcon = "./resources/assets/metro/textures/gui/icons/edit.png";
    public static final String storageIcon = "./resources/assets/metro/textures/gui/icons/storage.png";
    public static final String arrowDropdownIcon = "./resources/assets/metro/textures/gui/icons/arrowDropdown.png";
    /**
     * Several icons come in a normal and a Small file, for example money and moneySmall, each with
     * its own constant. The run of Small icons continues to disconnectSmallIcon.
     */
    public static final String moneyIcon = "./resources/assets/metro/textures/gui/icons/money.png";
    public static final String moneySmallIcon = "./resources/assets/metro/textures/gui/icons/moneySmall.png";
    public static final String hiddenIcon = "./resources/assets/metro/textures/gui/icons/hidden.png";
    public static final String experienceSmallIcon = "./resources/assets/metro/textures/gui/icons/experienceSmall.png";
    public static final String clanMoneySmallIcon = "./resources/assets/metro/textures/gui/icons/clanMoneySmall.png";
    public static final String storageSmallIcon = "./resources/assets/metro/textures/gui/icons/storageSmall.png";
    public static final String shopSmallIcon = "./resources/assets/metro/textures/gui/icons/shopSmall.png";
    public static final String crossSmallIcon = "./resources/assets/metro/textures/gui/icons/crossSmall.png";
    public static final String arrowDownSmallIcon = "./resources/assets/metro/textures/gui/icons/arrowDownSmall.png";
    public static final String arrowUpSmallIcon = "./resources/assets/metro/textures/gui/icons/arrowUpSmall.png";
    public static final String groupSmallIcon = "./resources/assets/metro/textures/gui/icons/groupSmall.png";
    public static final String postSmallIcon = "./resources/assets/metro/textures/gui/icons/postSmall.png";
    public static final String questSmallIcon = "./resources/assets/metro/textures/gui/icons/questSmall.png";
    public static final String friendInviteSmallIcon = "./resources/assets/metro/textures/gui/icons/friendInviteSmall.png";
    public static final String notificationSmallIcon = "./resources/assets/metro/textures/gui/icons/notifficationSmall.png";
    public static final String tradeSmallIcon = "./resources/assets/metro/textures/gui/icons/tradeSmall.png";
    public static final String crownSmallIcon = "./resources/assets/metro/textures/gui/icons/crownSmall.png";
    public static final String disconnectSmallIcon = "./resources/assets/metro/textures/gui/icons/disconnectSmall.png";
    /**
     * Profile-page textures sit under pda/profile rather than gui/icons.
     */
    public static final String playerWindow = "./resources/assets/metro/textures/gui/pda/profile/player_window.png";
    public static final String informationIcon = "./resources/assets/metro/textures/gui/pda/profile/information.png";
    public static final String worldBossIcon = "./resources/assets/metro/textures/gui/icons/worldBoss.png";
    public static final String timerIcon = "./resources/assets/metro/textures/gui/icons/timer.png";
    public static final String statusIcon = "./resources/assets/metro/textures/gui/icons/status.png";
    public static final String difficultyIcon = "./resources/assets/metro/textures/gui/icons/difficulty.png";
    /**
     * Despite being one constant, this is a single image file. Any split of it into parts would
     * happen in the code that draws it, not here.
     */
    public static final String outpostWaypointAtlas = "./resources/assets/metro/textures/gui/icons/outpostWaypointAtlas.png";
    /**
     * The gun-table folder holds attachment buttons here and the repair, upgrade and emergency
     * slot frames further down.
     */
    public static final String attachmentButt = "./resources/assets/metro/textures/gui/guiguntable/attachments/butt.png";
    public static final String attachmentRemove = "./resources/assets/metro/textures/gui/guiguntable/attachments/remove.png";
    /**
     * Boost icons for storage, actions and experience share gui/icons with the other stat icons.
     */
    public static final String storageBoost = "./resources/assets/metro/textures/gui/icons/storageBoost.png";
    public static final String actionsBoost = "./resources/assets/metro/textures/gui/icons/actionsBoost.png";
    public static final String expBoost = "./resources/assets/metro/textures/gui/icons/expBoost.png";
    /**
     * Shop artwork under escmenu/shop. The four bundle images here are what bundleIcon chooses
     * between.
     */
    public static final String premiumBg = "./resources/assets/metro/textures/gui/escmenu/shop/premiumBg.png";
    public static final String bundleScout = "./resources/assets/metro/textures/gui/escmenu/shop/bundleScout.png";
    public static final String bundleSniper = "./resources/assets/metro/textures/gui/escmenu/shop/bundleSniper.png";
    public static final String bundleStormtrooper = "./resources/assets/metro/textures/gui/escmenu/shop/bundleStormtrooper.png";
    public static final String bundleWarrior = "./resources/assets/metro/textures/gui/escmenu/shop/bundleWarrior.png";
    /**
     * One background image per equipment slot, each a separate slot_*.png file in the inventory
     * folder.
     */
    public static final String slotHead = "./resources/assets/metro/textures/gui/inventory/slot_head.png";
    public static final String slotBackpack = "./resources/assets/metro/textures/gui/inventory/slot_backpack.png";
    public static final String slotLegs = "./resources/assets/metro/textures/gui/inventory/slot_legs.png";
    public static final String slotPnv = "./resources/assets/metro/textures/gui/inventory/slot_pnv.png";
    public static final String slotBody = "./resources/assets/metro/textures/gui/inventory/slot_body.png";
    public static final String slotMelee = "./resources/assets/metro/textures/gui/inventory/slot_melee.png";
    public static final String slotPistol = "./resources/assets/metro/textures/gui/inventory/slot_pistol.png";
    public static final String slotMain = "./resources/assets/metro/textures/gui/inventory/slot_main.png";
    /**
     * The dialog frame shares the inventory folder with the slot images.
     */
    public static final String dialogFrame = "./resources/assets/metro/textures/gui/inventory/dialogframe.png";
    /**
     * HUD textures from here through hpMember share the gui/hud folder. Chat button, golod, zone
     * notification and hit textures each come as sets of separate files, one per state or colour.
     */
    public static final String chatBg = "./resources/assets/metro/textures/gui/hud/elementChatBg.png";
    public static final String chatInput = "./resources/assets/metro/textures/gui/hud/elementChatInput.png";
    public static final String visibilitySwitchOff = "./resources/assets/metro/textures/gui/hud/visibilitySwitchOff.png";
    public static final String visibilitySwitchOn = "./resources/assets/metro/textures/gui/hud/visibilitySwitchOn.png";
    public static final String chatButton = "./resources/assets/metro/textures/gui/hud/chatButton.png";
    public static final String chatButtonHover = "./resources/assets/metro/textures/gui/hud/chaButtonHover.png";
    public static final String cooldownIcon = "./resources/assets/metro/textures/gui/hud/cooldown.png";
    /**
     * The golod icon has green, red and yellow files; the yellow one is declared further down
     * after the tunnel images.
     */
    public static final String golodGreen = "./resources/assets/metro/textures/gui/hud/iconGolodGreen.png";
    public static final String golodRed = "./resources/assets/metro/textures/gui/hud/iconGolodRed.png";
    public static final String weightIcon = "./resources/assets/metro/textures/gui/hud/iconWeight.png";
    public static final String clanPointsIcon = "./resources/assets/metro/textures/gui/hud/iconClanPoints.png";
    public static final String greenTonnel = "./resources/assets/metro/textures/gui/hud/greenTonnel.png";
    public static final String redTonnel = "./resources/assets/metro/textures/gui/hud/redTonnel.png";
    public static final String golodYellow = "./resources/assets/metro/textures/gui/hud/iconGolodYellow.png";
    public static final String gunBrokenIcon = "./resources/assets/metro/textures/gui/hud/iconGunBroken.png";
    public static final String armorBrokenIcon = "./resources/assets/metro/textures/gui/hud/iconArmorBroken.png";
    public static final String hpHoverIcon = "./resources/assets/metro/textures/gui/hud/iconHPHover.png";
    /**
     * The progress bar is split into a frame and a filler image. The fraction screens use their
     * own filler, progressBarFillerFraction.
     */
    public static final String progressbarFiller = "./resources/assets/metro/textures/gui/hud/progressbarFiller.png";
    public static final String progressbar = "./resources/assets/metro/textures/gui/hud/progressbar.png";
    public static final String staminaHoverIcon = "./resources/assets/metro/textures/gui/hud/iconStaminaHover.png";
    public static final String voiceIcon = "./resources/assets/metro/textures/gui/hud/voice.png";
    public static final String zoneNotificationGreen = "./resources/assets/metro/textures/gui/hud/zoneNotificationGreen.png";
    public static final String zoneNotificationRed = "./resources/assets/metro/textures/gui/hud/zoneNotificationRed.png";
    public static final String zoneNotificationYellow = "./resources/assets/metro/textures/gui/hud/zoneNotificationYellow.png";
    /**
     * HUD base frame and the info panels drawn with it.
     */
    public static final String hudBase = "./resources/assets/metro/textures/gui/hud/base.png";
    public static final String radInfo = "./resources/assets/metro/textures/gui/hud/radInfo.png";
    public static final String reloadInfo = "./resources/assets/metro/textures/gui/hud/reloadInfo.png";
    public static final String memberGroup = "./resources/assets/metro/textures/gui/hud/memberGroup.png";
    public static final String leaderGroup = "./resources/assets/metro/textures/gui/hud/leaderGroup.png";
    public static final String hpMember = "./resources/assets/metro/textures/gui/hud/hpmember.png";
    /**
     * PDA textures live under gui/pda, with subfolders for profile, mail, questlog and community.
     */
    public static final String pdaBase = "./resources/assets/metro/textures/gui/pda/base.png";
    public static final String profileDescriptions = "./resources/assets/metro/textures/gui/pda/profile/descriptions.png";
    public static final String mailMessage = "./resources/assets/metro/textures/gui/pda/mail/message.png";
    public static final String mailMessageHover = "./resources/assets/metro/textures/gui/pda/mail/messageHover.png";
    /**
     * Faction-screen textures under gui/fractions start here. The captured* and notCaptured
     * entries are returned by capturedFractionIcon.
     */
    public static final String closedBg = "./resources/assets/metro/textures/gui/fractions/closedBG.png";
    public static final String cardBg = "./resources/assets/metro/textures/gui/fractions/cardBG.png";
    public static final String clanDescriptionWindow = "./resources/assets/metro/textures/gui/fractions/clanDescriptionWindows.png";
    public static final String descriptionHint = "./resources/assets/metro/textures/gui/fractions/descriptionHint.png";
    public static final String mapHint = "./resources/assets/metro/textures/gui/fractions/mapHint.png";
    public static final String mapHintHover = "./resources/assets/metro/textures/gui/fractions/mapHintHover.png";
    public static final String capturedPolis = "./resources/assets/metro/textures/gui/fractions/capturedPolis.png";
    public static final String capturedBandits = "./resources/assets/metro/textures/gui/fractions/capturedBandits.png";
    public static final String capturedReich = "./resources/assets/metro/textures/gui/fractions/capturedReich.png";
    public static final String capturedRedLine = "./resources/assets/metro/textures/gui/fractions/capturedRedLine.png";
    public static final String notCaptured = "./resources/assets/metro/textures/gui/fractions/notCaptured.png";
    public static final String rankBg = "./resources/assets/metro/textures/gui/fractions/rankBG.png";
    public static final String progressBarFillerFraction = "./resources/assets/metro/textures/gui/fractions/progressBarFiller.png";
    public static final String clanMoneyBg = "./resources/assets/metro/textures/gui/fractions/clanMoneyBG.png";
    public static final String clanMoneyIcon = "./resources/assets/metro/textures/gui/fractions/clanMoneyIcon.png";
    public static final String bonusLine = "./resources/assets/metro/textures/gui/fractions/bonusLine.png";
    /**
     * Base-loot textures sit one folder deeper, in fractions/baseLoot, together with the rarity
     * frames below.
     */
    public static final String baseLootBg = "./resources/assets/metro/textures/gui/fractions/baseLoot/baseLootBg.png";
    public static final String baseLootMoneyIcon = "./resources/assets/metro/textures/gui/fractions/baseLoot/moneyIcon.png";
    /**
     * Quest log slots come in a normal and a selected file.
     */
    public static final String questlogSlot = "./resources/assets/metro/textures/gui/pda/questlog/questlogslot.png";
    public static final String questlogSlotSelect = "./resources/assets/metro/textures/gui/pda/questlog/questlogslotselect.png";
    public static final String friendSlot = "./resources/assets/metro/textures/gui/pda/community/frientSlot.png";
    public static final String friendSlotHover = "./resources/assets/metro/textures/gui/pda/community/frientSlotHover.png";
    /**
     * PDA background and top bar. pdaBase above is a separate file.
     */
    public static final String pdaBackground = "./resources/assets/metro/textures/gui/pda/background.png";
    public static final String pdaTopBg = "./resources/assets/metro/textures/gui/pda/topBg.png";
    /**
     * Trade inventory background in the inventory folder.
     */
    public static final String tradeInventoryBg = "./resources/assets/metro/textures/gui/inventory/inv_bg_trade.png";
    public static final String gunArmorSlot = "./resources/assets/metro/textures/gui/guiguntable/gunarmorslot.png";
    public static final String playerInteraction = "./resources/assets/metro/textures/gui/interact/playerinteraction.png";
    public static final String repairSlot = "./resources/assets/metro/textures/gui/guiguntable/repairSlot.png";
    public static final String upgradeSlot = "./resources/assets/metro/textures/gui/guiguntable/upgradeSlot.png";
    public static final String emergencySlot = "./resources/assets/metro/textures/gui/guiguntable/emergencySlot.png";
    /**
     * Death screen background in its own folder.
     */
    public static final String deathscreenBg = "./resources/assets/metro/textures/gui/deathscreen/bg.png";
    /**
     * Faction cards come in three sets of four files (plain, Hover, Close), one set per faction.
     * fractionCard, fractionCardHover and fractionCardClose each pick from one set.
     */
    public static final String polisCard = "./resources/assets/metro/textures/gui/fractions/polisCard.png";
    public static final String banditsCard = "./resources/assets/metro/textures/gui/fractions/banditsCard.png";
    public static final String redLineCard = "./resources/assets/metro/textures/gui/fractions/redLineCard.png";
    public static final String reichCard = "./resources/assets/metro/textures/gui/fractions/reichCard.png";
    public static final String polisCardHover = "./resources/assets/metro/textures/gui/fractions/polisCardHover.png";
    public static final String banditsCardHover = "./resources/assets/metro/textures/gui/fractions/banditsCardHover.png";
    public static final String redLineCardHover = "./resources/assets/metro/textures/gui/fractions/redLineCardHover.png";
    public static final String reichCardHover = "./resources/assets/metro/textures/gui/fractions/reichCardHover.png";
    public static final String polisCardClose = "./resources/assets/metro/textures/gui/fractions/polisCardClose.png";
    public static final String banditsCardClose = "./resources/assets/metro/textures/gui/fractions/banditsCardClose.png";
    public static final String redLineCardClose = "./resources/assets/metro/textures/gui/fractions/redLineCardClose.png";
    public static final String reichCardClose = "./resources/assets/metro/textures/gui/fractions/reichCardClose.png";
    /**
     * Emblems live in fractions/icons and are a different file set from the faction icons in
     * gui/icons. fractionEmblem returns these.
     */
    public static final String polisEmblem = "./resources/assets/metro/textures/gui/fractions/icons/polis.png";
    public static final String banditsEmblem = "./resources/assets/metro/textures/gui/fractions/icons/bandits.png";
    public static final String redLineEmblem = "./resources/assets/metro/textures/gui/fractions/icons/redline.png";
    public static final String reichEmblem = "./resources/assets/metro/textures/gui/fractions/icons/reich.png";
    /**
     * Rarity frames for loot items, six plain files here and six Hover files below. They are
     * returned by lootRarityIcon and lootRarityHoverIcon in the same COMMON to LEGENDARY order.
     */
    public static final String lootCommon = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemCommon.png";
    public static final String lootUncommon = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemUncommon.png";
    public static final String lootRare = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemRare.png";
    public static final String lootEpic = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemEpic.png";
    public static final String lootSpecial = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemSpecial.png";
    public static final String lootLegendary = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemLegendary.png";
    public static final String lootCommonHover = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemCommonHover.png";
    public static final String lootUncommonHover = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemUncommonHover.png";
    public static final String lootRareHover = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemRareHover.png";
    public static final String lootEpicHover = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemEpicHover.png";
    public static final String lootSpecialHover = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemSpecialHover.png";
    public static final String lootLegendaryHover = "./resources/assets/metro/textures/gui/fractions/baseLoot/itemLegendaryHover.png";
    /**
     * Hit-marker HUD images, one file per hit outcome.
     */
    public static final String hitDefault = "./resources/assets/metro/textures/gui/hud/hitDefault.png";
    public static final String hitHeadshot = "./resources/assets/metro/textures/gui/hud/hitHeadshot.png";
    public static final String hitKilled = "./resources/assets/metro/textures/gui/hud/hitKilled.png";
    public static final String hitCanceled = "./resources/assets/metro/textures/gui/hud/hitCanceled.png";
    public static final String azimut = "./resources/assets/metro/textures/gui/hud/azimut.png";
    /**
     * Quest log star and its hover variant in pda/questlog.
     */
    public static final String questlogStar = "./resources/assets/metro/textures/gui/pda/questlog/star.png";
    public static final String questlogStarHover = "./resources/assets/metro/textures//gui/pda/questlog/starH.png";
    /**
     * The last three constants leave the metro namespace and point into the guns asset folder,
     * under attachments/scope/hud.
     */
    public static final String scopeOptik = "./resources/assets/guns/textures/attachments/scope/hud/scope_optik.png";
    public static final String scope2x = "./resources/assets/guns/textures/attachments/scope/hud/scope_2x.png";
    public static final String scopePu = "./resources/assets/guns/textures/attachments/scope/hud/scope_pu.png";

    /**
     * Builds the shop image path by stripping every occurrence of item. from the unlocalized name,
     * since String.replace is not limited to a prefix. For example item.ak74 gives
     * ./resources/assets/metro/textures/gui/escmenu/shop/items/ak74.png. A null item throws
     * NullPointerException.
     */
    public static String shopItemIcon(ItemStack2 item) {
        return "./resources/assets/metro/textures/gui/escmenu/shop/items/" + item.getUnlocalizedName().replace("item.", "") + ".png";
    }

    /**
     * Uses the same name rule as shopItemIcon but the items/Attachments folder. itemIcon calls
     * this for AttachmentItem instances.
     */
    public static String attachmentItemIcon(ItemStack2 item)
    {
        return "./resources/assets/metro/textures/items/Attachments/" + item.getUnlocalizedName().replace("item.", "") + ".png";
    }

    /**
     * Same name rule, items/Armor folder. itemIcon reaches this only when the item is not an
     * AttachmentItem.
     */
    public static String armorItemIcon(ItemStack2 item)
    {
        return "./resources/assets/metro/textures/items/Armor/" + item.getUnlocalizedName().replace("item.", "") + ".png";
    }

    /**
     * Same name rule, items/Gun folder. itemIcon uses it for GunItem.
     */
    public static String gunItemIcon(ItemStack2 item)
    {
        return "./resources/assets/metro/textures/items/Gun/" + item.getUnlocalizedName().replace("item.", "") + ".png";
    }
    /**
     * Produces exactly the same path as gunItemIcon. itemIcon sends WeaponItem here, so both item
     * kinds resolve into items/Gun.
     */
    public static String gunItemIconAlt(ItemStack2 item)
    {
        return "./resources/assets/metro/textures/items/Gun/" + item.getUnlocalizedName().replace("item.", "") + ".png";
    }

    /**
     * Chooses a path by checking the item's class in a fixed order, and the first match wins. A
     * type matching more than one check gets the earlier folder, so reordering these lines changes
     * results. Items of none of the four types fall back to their icon name, and then to the cross
     * image.
     */
    public static String itemIcon(ItemStack2 item) {
        if (item.getItem() instanceof AttachmentItem) return attachmentItemIcon(item);
        if (item.getItem() instanceof ArmorItem) return armorItemIcon(item);
        if (item.getItem() instanceof GunItem) return gunItemIcon(item);
        if (item.getItem() instanceof WeaponItem) return gunItemIconAlt(item);
        // Only reached for items outside the four classes above. A non-null icon is resolved
        // through its namespace:name string by modItemIcon, which can itself still return the
        // cross image.
        if (item.getIcon() != null) return modItemIcon(item.getIcon().getIconName());

        // Same string as crossIcon. It is returned when no class check matched and the item has no
        // icon.
        return "./resources/assets/metro/textures/gui/icons/cross.png";
    }

    /**
     * Turns an icon name such as guns:m4 into ./resources/assets/guns/textures/items/m4.png. The
     * part before the colon picks the assets namespace and the part after it picks the file.
     */
    public static String modItemIcon(String texturePath) {
        // Null, or text without a colon, cannot be split into a namespace and a name, so the cross
        // image is returned before split is called.
        if(texturePath == null || !texturePath.contains(":")) return "./resources/assets/metro/textures/gui/icons/cross.png";
        String[] parts = texturePath.split(":");

        // split drops trailing empty strings, so a:b:c yields three parts and a: yields one part,
        // and both fall back to the cross image. Only exactly one separating colon with text after
        // it passes.
        if(parts.length != 2) return "./resources/assets/metro/textures/gui/icons/cross.png";

        return String.format("./resources/assets/%s/textures/items/%s.png", parts[0], parts[1]);
    }

    /**
     * The name is inserted verbatim into the wiki resources folder. A null name becomes the text
     * null in the path, since string concatenation does not throw.
     */
    public static String wikiResourceIcon(String resourceName) {
        return "./resources/assets/metro/textures/gui/wiki/resources/" + resourceName + ".png";
    }

    /**
     * A null faction, or a value not handled by the switch, returns independentIcon. This makes
     * fractionIcon the only faction selector here that accepts null.
     */
    public static String fractionIcon(MetroFaction fraction)
    {
        // The null check is required because switching on a null enum throws NullPointerException.
        if(fraction != null)
        {
            switch (fraction)
            {
                case POLIS:
                    return polisIcon;
                case BANDITS:
                    return banditsIcon;
                case RED_LINE:
                    return redLineIcon;
                case REICH:
                    return reichIcon;
            }
        }
        return independentIcon;
    }

    /**
     * Unlike fractionIcon, this has no null guard, so a null faction throws NullPointerException
     * at the switch. Any faction other than the four listed returns null, so callers must handle a
     * missing card.
     */
    public static String fractionCard(MetroFaction fraction)
    {
        switch (fraction)
        {
            case POLIS:
                return polisCard;
            case BANDITS:
                return banditsCard;
            case RED_LINE:
                return redLineCard;
            case REICH:
                return reichCard;
            default:
                return null;
        }
    }

    /**
     * Same mapping and same null rules as fractionCard, but picks from the Hover file set.
     */
    public static String fractionCardHover(MetroFaction fraction)
    {
        switch (fraction)
        {
            case POLIS:
                return polisCardHover;
            case BANDITS:
                return banditsCardHover;
            case RED_LINE:
                return redLineCardHover;
            case REICH:
                return reichCardHover;
            default:
                return null;
        }
    }

    /**
     * Same mapping and same null rules as fractionCard, but picks from the Close file set.
     */
    public static String fractionCardClose(MetroFaction fraction)
    {
        switch (fraction)
        {
            case POLIS:
                return polisCardClose;
            case BANDITS:
                return banditsCardClose;
            case RED_LINE:
                return redLineCardClose;
            case REICH:
                return reichCardClose;
            default:
                return null;
        }
    }

    /**
     * Returns the fractions/icons emblem for the four listed factions. A null argument throws at
     * the switch, and any other value returns null.
     */
    public static String fractionEmblem(MetroFaction fraction)
    {
        switch (fraction)
        {
            case POLIS:
                return polisEmblem;
            case BANDITS:
                return banditsEmblem;
            case RED_LINE:
                return redLineEmblem;
            case REICH:
                return reichEmblem;
            default:
                return null;
        }
    }

    /**
     * Compares with == on each of the six rarities in turn. A null rarity, or any value not
     * listed, falls through to null without throwing.
     */
    public static String lootRarityIcon(LootRarity rarity)
    {
        if(rarity == LootRarity.COMMON)
            return lootCommon;
        if(rarity == LootRarity.UNCOMMON)
            return lootUncommon;
        if(rarity == LootRarity.RARE)
            return lootRare;
        if(rarity == LootRarity.EPIC)
            return lootEpic;
        if(rarity == LootRarity.SPECIAL)
            return lootSpecial;
        if(rarity == LootRarity.LEGENDARY)
            return lootLegendary;
        return null;
    }

    /**
     * Mirror of lootRarityIcon returning the Hover files. Each rarity is paired the same way, so
     * the two methods stay in step only if both are edited together.
     */
    public static String lootRarityHoverIcon(LootRarity rarity)
    {
        if(rarity == LootRarity.COMMON)
            return lootCommonHover;
        if(rarity == LootRarity.UNCOMMON)
            return lootUncommonHover;
        if(rarity == LootRarity.RARE)
            return lootRareHover;
        if(rarity == LootRarity.EPIC)
            return lootEpicHover;
        if(rarity == LootRarity.SPECIAL)
            return lootSpecialHover;
        if(rarity == LootRarity.LEGENDARY)
            return lootLegendaryHover;
        return null;
    }

    /**
     * Ids 1 to 4 and 5 to 8 map onto the same four images in the same order. For example 2 and 6
     * both give bundleScout. Any other id, such as 0, 9 or a negative value, returns crossIcon
     * rather than null.
     */
    public static String bundleIcon(int id)
    {
        switch (id)
        {
            case 1:
            case 5:
                return bundleStormtrooper;
            case 2:
            case 6:
                return bundleScout;
            case 3:
            case 7:
                return bundleSniper;
            case 4:
            case 8:
                return bundleWarrior;
        }
        return crossIcon;
    }

    /**
     * Checks POLIS, RED_LINE, REICH and BANDITS by ==. Null or any other value gives notCaptured,
     * so this never returns null.
     */
    public static String capturedFractionIcon(MetroFaction fraction)
    {
        if(fraction == MetroFaction.POLIS)
            return capturedPolis;
        if(fraction == MetroFaction.RED_LINE)
            return capturedRedLine;
        if(fraction == MetroFaction.REICH)
            return capturedReich;
        if(fraction == MetroFaction.BANDITS)
            return capturedBandits;
        return notCaptured;
    }

    /**
     * The name goes straight under gui/perks with no category folder. A name such as combat/x
     * therefore reaches a subfolder, while a plain name points at the perks root.
     */
    public static String perkIconByName(String name) {
        return "./resources/assets/metro/textures/gui/perks/" + name + ".png";
    }

    /**
     * Example: category combat and qualified name a.b.fastReload give
     * ./resources/assets/metro/textures/gui/perks/combat/fastReload.png. A name without a dot
     * makes lastIndexOf return -1, so substring starts at 0 and the whole name is used. The
     * category is concatenated through its string form.
     */
    public static String perkIcon(Perk perk) {
        // folder from the perk's category, file from the last segment of its dotted name
        return "./resources/assets/metro/textures/gui/perks/" +
                perk.getCategory() +
                "/" +
                perk.getQualifiedName().substring(perk.getQualifiedName().lastIndexOf('.') + 1) +
                ".png";
    }

    /**
     * The case's name is used verbatim as the file name under escmenu/cases. A null case throws
     * NullPointerException when getName is called.
     */
    public static String caseIcon(LootCase lootcase)
    {
        return "./resources/assets/metro/textures/gui/escmenu/cases/" + lootcase.getName() + ".png";
    }

    /**
     * Builds a path in gui/icons from a bare name. For example, iconByName("cross") yields the
     * same string as crossIcon.
     */
    public static String iconByName(String name) {
        return "./resources/assets/metro/textures/gui/icons/" + name + ".png";
    }

}
