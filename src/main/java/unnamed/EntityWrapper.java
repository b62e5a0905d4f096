/*
 * Adapts a generic entity object to the LivingEntityApi interface by forwarding each call to the
 * held entity. API arguments are unwrapped through getMCEntity, getMCItemStack and
 * getMCDamageSource, and results are wrapped back through the WrapperFactory singleton. Attribute
 * setters write the base value, while the getters read getValue(). The ray-trace methods build an
 * eye-level origin and the look vector, then hand the search to the world from getWorld(); the
 * target shortcuts call the full versions with fixed flags. Effect ids are checked against
 * PotionType.registry before any effect call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a LivingEntity into a LivingEntityApi, used in order to make things to be compatible with the API
 */
public class EntityWrapper<T extends ChunkPos2> extends BaseEntityWrapper implements LivingEntityApi {

    /**
     * The same object is also handed to the base wrapper, so both views act on one entity.
     */
    public T entity;

    public EntityWrapper(T entity){
        super(entity);
        this.entity = entity;
    }

    @Override
    public float getHealth(){
        return entity.getHealth();
    }

    @Override
    public void setHealth(float f){
        entity.setHealth(f);
    }

    @Override
    public void hurt(float distanceWalkedDelta){
        entity.damage(DamageKind.generic, distanceWalkedDelta);
    }

    @Override
    public void hurtBy(float distanceWalkedDelta, EntityApi son){
        // When the source's getType() is 1, the damage kind is labelled "player"; any other type
        // uses the source's own type name. In both cases the source's game entity is attached.
        if(son.getType() == 1){
            entity.damage(new EntityDamageKind("player", son.getMCEntity()), distanceWalkedDelta);
        }else{
            entity.damage(new EntityDamageKind(son.getTypeName(), son.getMCEntity()), distanceWalkedDelta);
        }
    }

    @Override
    public void hurtWith(float distanceWalkedDelta, DamageSourceApi son){
        entity.damage(son.getMCDamageSource(), distanceWalkedDelta);
    }

    @Override
    public void setHurtTime(int count){
        entity.hurtTime = count;
    }

    @Override
    public int getHurtTime(){
        return entity.hurtTime;
    }

    @Override
    public double getMaxHealth(){
        return entity.getAttribute(MobAttributes.HEALTH).getValue();
    }

    @Override
    public double getKnockback(){
        return entity.getAttribute(MobAttributes.KNOCKBACK).getValue();
    }

    @Override
    public double getGravity(){
        return entity.getAttribute(MobAttributes.GRAVITY).getValue();
    }

    @Override
    public double getMovementSpeed(){
        return entity.getAttribute(MobAttributes.SPEED).getValue();
    }

    @Override
    public double getJumpHeight(){
        return entity.getAttribute(MobAttributes.JUMP_HEIGHT).getValue();
    }

    @Override
    public void setMaxHealth(double maxHealth){
        // Only the base value is set, so the value read back by getMaxHealth() also reflects
        // whatever the attribute's getValue() adds on top.
        entity.getAttribute(MobAttributes.HEALTH).setBaseValue(maxHealth);
    }

    @Override
    public void setKnockback(double k){
        entity.getAttribute(MobAttributes.KNOCKBACK).setBaseValue(k);
    }

    @Override
    public void setGravity(double gravity){
        entity.getAttribute(MobAttributes.GRAVITY).setBaseValue(gravity);
    }

    @Override
    public void setMovementSpeed(double movementSpeed){
        entity.getAttribute(MobAttributes.SPEED).setBaseValue(movementSpeed);
    }

    @Override
    public void setJumpHeight(double jumpHeight){
        entity.getAttribute(MobAttributes.JUMP_HEIGHT).setBaseValue(jumpHeight);
    }

    @Override
    public boolean isMounted(){
        return entity.getMount() != null;
    }

    @Override
    public void setMount(LivingEntityApi mount){
        // A null mount clears the link instead of calling getLivingEntity() on null.
        if(mount == null){
            entity.setMount(null);
        }else{
            entity.setMount(mount.getLivingEntity());
        }
    }

    @Override
    public LivingEntityApi getMount(){
        // The wrapped result is cast to LivingEntityApi, so the factory must return a living
        // wrapper for a mount.
        return ((LivingEntityApi) WrapperFactory.getInstance().wrapEntity(entity.getMount()));
    }

    @Override
    public int getMountTime(){
        return entity.getMountTime();
    }

    @Override
    public void setLeashHolder(EntityApi leashed){
        entity.setLeashHolder(leashed.getMCEntity());
    }

    @Override
    public EntityApi getLeashHolder(){
        return WrapperFactory.getInstance().wrapEntity(entity.getLeashHolder());
    }


    @Override
    public int getAge(){
        return entity.getAge();
    }

    @Override
    public boolean isChild(){
        return entity.isChild();
    }

    @Override
    public int getType(){
        return EntityTypes.LIVING;
    }

    @Override
    public boolean typeOf(int type){
        // This accepts LIVING as well as every type the base wrapper accepts, while getType()
        // reports only LIVING.
        return type == EntityTypes.LIVING || super.typeOf(type);
    }

    @Override
    public boolean canSee(EntityApi son){
        return entity.canSee(son.getMCEntity());
    }

    @Override
    public PositionApi getLookPosition(){
        BlockPos fallen = entity.getLookVector();
        return WrapperFactory.getInstance().createPosition(fallen.x, fallen.y, fallen.z);
    }

    @Override
    public BlockApi rayTraceBlock(int number, boolean reverse, boolean realDistances, boolean ignoreObstacles){
        // The block is built in this wrapper's world at the position found by rayTracePosition
        // with the same four arguments.
        return WrapperFactory.getInstance().createBlock(getWorld(), rayTracePosition(number, reverse, realDistances, ignoreObstacles));
    }

    @Override
    public BlockApi getTargetBlock(int number){
        // The target shortcut fixes reverse to true and both realDistances and ignoreObstacles to
        // false.
        return rayTraceBlock(number, true, false, false);
    }

    @Override
    public PositionApi rayTracePosition(int number, boolean reverse, boolean realDistances, boolean ignoreObstacles){
        BlockPos pos = entity.getLookVector();
        // The trace starts at eye height above the entity's position and follows the look vector,
        // for at most the given number.
        return getWorld().traceBlockPosition(new double[]{entity.posX, entity.posY + entity.getEyeHeight(), entity.posZ}, new double[]{pos.x, pos.y, pos.z}, number, reverse, realDistances, ignoreObstacles);
    }

    @Override
    public PositionApi getTargetPosition(int number){
        return rayTracePosition(number, true, false, false);
    }

    @Override
    public EntityApi[] rayTraceEntitiesExcluding(EntityApi[] children, int number, double conservativeRange, double desperateRange, boolean groupedSearch, boolean honourTypes, boolean mustHaveBreath){
        BlockPos pos = entity.getLookVector();
        double[] antilopaPos = {entity.posX, entity.posY + entity.getEyeHeight(), entity.posZ};
        double[] chetaaPos = {pos.x, pos.y, pos.z};
        // A null exclusion list is replaced by an empty one, so addAll below has something to
        // copy.
        if(children == null){
            children = new EntityApi[0];
        }
        // the wrapper itself is always excluded along with the given entities
        List<EntityApi> sons = new ArrayList<>();
        sons.add(this);
        Collections.addAll(sons, children);
        return getWorld().traceEntities(sons.toArray(new EntityApi[0]), antilopaPos, chetaaPos, number, conservativeRange, desperateRange, groupedSearch, honourTypes, mustHaveBreath);
    }

    @Override
    public EntityApi[] rayTraceEntities(int number, double conservativeRange, double desperateRange, boolean groupedSearch, boolean honourTypes, boolean mustHaveBreath){
        return rayTraceEntitiesExcluding(null, number, conservativeRange, desperateRange, groupedSearch, honourTypes, mustHaveBreath);
    }

    @Override
    public EntityApi[] getTargetEntities(int number, double conservativeRange, double desperateRange){
        // Target search fixes groupedSearch and mustHaveBreath to true and honourTypes to false,
        // with no extra exclusions.
        return rayTraceEntities(number, conservativeRange, desperateRange, true, false, true);
    }

    @Override
    public T getLivingEntity(){
        return entity;
    }

    /**
     * Plain alias of getLivingEntity(), returning the same held object.
     */
    public T getEntity(){
        return getLivingEntity();
    }

    @Override
    public void swingArm(){
        entity.swingArm();
    }

    @Override
    public void addEffect(int effectId, int duration, int power, boolean ambient){
        // An id that is negative, past the registry end or an empty registry slot makes the call
        // return without doing anything.
        if(effectId < 0 || effectId >= PotionType.registry.length || PotionType.registry[effectId] == null) return;
        // Negative power and duration are clamped to 0 first, so a negative duration ends in
        // removal below.
        if(power < 0) power = 0;
        if(duration < 0) duration = 0;
        // non-instant effects take their duration in seconds, converted to ticks
        if(!PotionType.registry[effectId].isInstant()){
            // For example, a duration of 5 on a non-instant effect becomes 100; instant effects
            // keep the number as given.
            duration *= 20;
        }
        // A zero duration, whether passed in or clamped, removes the effect instead of adding a
        // zero-length one.
        if(duration == 0){
            entity.removeEffect(effectId);
        }else{
            entity.addEffect(new EffectInstance(effectId, duration, power));
        }
    }

    @Override
    public void clearEffects(){
        entity.clearEffects();
    }

    @Override
    public int getEffectDuration(int effectId){
        // -1 is returned both for an invalid id and for an effect that isn't active, so callers
        // can't tell the two apart.
        if(effectId < 0 || effectId >= PotionType.registry.length || PotionType.registry[effectId] == null) return -1;
        EffectInstance effect = entity.getActiveEffect(PotionType.registry[effectId]);
        if(effect == null) return -1;
        // The stored duration is returned unchanged, with no division by 20.
        return effect.getDuration();
    }

    @Override
    public ItemStackApi getHeldItem(){
        return WrapperFactory.getInstance().wrapItem(entity.getHeldItem());
    }

    @Override
    public void setHeldItem(ItemStackApi item){
        // Slot 0 is the held item, and a null item is passed on as a null stack.
        entity.setEquipment(0, item == null ? null : item.getMCItemStack());
    }

    @Override
    public ItemStackApi getArmor(int position){
        // Armor slots sit one above the held-item slot, so position 0 reads equipment slot 1.
        return WrapperFactory.getInstance().wrapItem(entity.getEquipment(position + 1));
    }

    @Override
    public void setArmor(int position, ItemStackApi item){
        // Uses the same +1 offset as getArmor, so a position read and a position written map to
        // the same slot.
        entity.setEquipment(position + 1, item == null ? null : item.getMCItemStack());
    }

    @Override
    public boolean isBurning(){
        return entity.isBurning();
    }

    @Override
    public void dropItem(ItemStackApi item){
        // The item is unwrapped without a null check before being dropped.
        entity.dropItem(item.getMCItemStack());
    }

    @Override
    public boolean isSneaking(){
        return entity.isSneaking();
    }

    @Override
    public int getAir(){
        return entity.getAir();
    }

    @Override
    public int getArrowCount(){
        return entity.getArrowCount();
    }

    @Override
    public void setFire(int seconds){
        entity.setFire(seconds);
    }

    @Override
    public void setLastAttacker(EntityApi target){
        // The target is unwrapped to its game entity before being stored as the last attacker.
        entity.setLastAttacker(target.getMCEntity());
    }

    @Override
    public void setStrafeSpeed(float speed){
        entity.setStrafeSpeed(speed);
    }

    @Override
    public float getStrafeSpeed(){
        return entity.getStrafeSpeed();
    }

    @Override
    public void setForwardSpeed(float speed){
        entity.setForwardSpeed(speed);
    }

    @Override
    public float getForwardSpeed(){
        return entity.getForwardSpeed();
    }

    @Override
    public EntityPlayer getMCEntity(){
        // Returns the same held object as getLivingEntity(), typed as EntityPlayer.
        return getLivingEntity();
    }
}
