// Stand-in for Minecraft's MobEffect: only its identity matters here.
package net.minecraft.world.effect;

public class MobEffect {
}
