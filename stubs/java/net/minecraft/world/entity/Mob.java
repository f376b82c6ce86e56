// Stand-in for Minecraft's Mob: a living entity whose death drops items into its level.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    // The stand-in has no vanilla loot tables, so the drops start empty and the event fills them.
    @Override
    public void die(DamageSource source) {
        super.die(source);
        List<ItemEntity> drops = new ArrayList<>();
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops));
        drops.forEach(level()::addFreshEntity);
    }
}
