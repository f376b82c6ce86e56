// Stand-in for Minecraft's DamageSource: who caused the damage, if anyone.
package net.minecraft.world.damagesource;

import javax.annotation.*;
import net.minecraft.world.entity.*;

public record DamageSource(@Nullable Entity getEntity) {
}
