// Stand-in for Minecraft's Attributes: the two this mod reads.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute(20));
    public static final Holder<Attribute> LUCK = Holder.direct(new Attribute(0));
}
