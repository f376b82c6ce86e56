// Stand-in for Minecraft's LivingEntity: attributes, health, effects, damage and death.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

/**
 * Keeps attributes, effects and health in maps and fields. hurt subtracts the full amount with no
 * armour or invulnerability time, records a player attacker as kill credit, and dies at zero or
 * below. addEffect replaces an existing instance instead of merging, and die only posts
 * LivingDeathEvent, reading nothing back.
 */
public class LivingEntity extends Entity {
    protected final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private float health;
    @Nullable
    private Player lastHurtByPlayer;
    private ItemStack mainHand = ItemStack.EMPTY;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a.value().defaultValue()));
    }

    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public ItemStack getMainHandItem() { return mainHand; }

    public void setItemInHand(ItemStack stack) { mainHand = stack; }

    // The game asks the event first; DO_NOT_APPLY keeps the effect off.
    public boolean addEffect(MobEffectInstance effect) {
        MobEffectEvent.Applicable event = NeoForge.EVENT_BUS.post(new MobEffectEvent.Applicable(this, effect));
        if (event.getResult() == MobEffectEvent.Applicable.Result.DO_NOT_APPLY) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    @Nullable
    public LivingEntity getKillCredit() { return lastHurtByPlayer; }

    public void hurt(DamageSource source, float amount) {
        if (source.getEntity() instanceof Player player) lastHurtByPlayer = player;
        setHealth(health - amount);
        if (health <= 0) die(source);
    }

    public void die(DamageSource source) { NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)); }
}
