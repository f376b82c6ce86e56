/*
 * Connects game events to Heartcore mode. The player and drop handlers act only on the server, and
 * all but the join handler also require the game rule to be on. Joining and respawning players
 * have their stored health written to the max-health attribute. Deaths apply a penalty, and
 * finishing a tagged or configured item restores health or raises its ceiling. Listed mobs may
 * drop hearts, with the odds scaled by the killer's luck and Looting. PlayerHealthData holds the
 * health values; these handlers decide only when to use them.
 */
package com.eltemex.heartcore.event;

import com.eltemex.heartcore.GameRuleRegistry;
import com.eltemex.heartcore.Heartcore;
import com.eltemex.heartcore.compat.CuriosCompat;
import com.eltemex.heartcore.health.PlayerHealthData;
import com.eltemex.heartcore.item.ModItems;
import com.eltemex.heartcore.network.NetworkHandler;
import com.eltemex.heartcore.network.SyncHeartcoreModePacket;
import com.eltemex.heartcore.tags.HMEntityType;
import com.eltemex.heartcore.tags.HeartcoreTags;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(modid = Heartcore.MOD_ID)
public class HeartcoreEvents {

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        MinecraftServer server = event.getServer();
        GameRules rules = server.getGameRules();

        // If heartcore_default_game_mode is true, enable Heartcore mode automatically
        // when it is not already enabled for this world.
        if (Heartcore.CONFIG.heartcoreDefaultGameMode.get()
                && !GameRuleRegistry.isHeartcoreMode(rules)) {
            // Passing the server makes the rule's callback sync and update players; later joins
            // are handled by onEntityJoinLevel.
            GameRuleRegistry.setHeartcoreMode(rules, true, server);
            Heartcore.LOGGER.info("Heartcore mode automatically enabled on server start "
                    + "(heartcore_default_game_mode is true in config)");
        }
    }

    /**
     * Prevents the Wither effect from being applied in the Nether to entities
     * that have the ring equipped.
     */
    @SubscribeEvent
    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        if (event.getEffectInstance().getEffect() == MobEffects.WITHER) {
            LivingEntity entity = event.getEntity();
            if (entity.level().dimension() == Level.NETHER) {
                if (CuriosCompat.isRingEquipped(entity)) {
                    event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Packets and attribute changes are server work; the client copy of the player would only
        // duplicate them.
        if (event.getLevel().isClientSide) return;
        if (event.getEntity() instanceof ServerPlayer player) {
            // The join handler runs whether or not the rule is on, so a player who last played
            // with it on has the attribute cleared when it is now off.
            boolean heartcore = GameRuleRegistry.isHeartcoreMode(event.getLevel().getGameRules());
            NetworkHandler.sendTo(new SyncHeartcoreModePacket(heartcore), player);
            if (heartcore) {
                PlayerHealthData.applyToAttribute(player);
            } else {
                PlayerHealthData.clearFromAttribute(player);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            // The penalty is only recorded on the server and only while the rule is on.
            if (!player.level().isClientSide && GameRuleRegistry.isHeartcoreMode(player.level().getGameRules())) {
                PlayerHealthData.applyDeathPenalty(player);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        if (player.level().isClientSide) return;
        if (!GameRuleRegistry.isHeartcoreMode(player.level().getGameRules())) return;

        // A respawn creates a fresh player entity, so the stored health has to be written to its
        // attribute again.
        PlayerHealthData.applyToAttribute(player);

        // Leaving the End keeps current health; a real respawn refills to the new maximum, e.g. 14
        // after a death penalty lowered it to 14.
        if (!event.isEndConquered()) {
            player.setHealth(player.getMaxHealth());
        }
    }

    @SubscribeEvent
    public static void onFinishUsingItem(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player && !player.level().isClientSide) {
            if (!GameRuleRegistry.isHeartcoreMode(player.level().getGameRules())) return;

            boolean canRestore = restoresMaxHealth(event.getItem());
            boolean canIncreaseCeiling = increasesHealthCeiling(event.getItem());
            // One call handles both cases; the flag tells PlayerHealthData whether to raise the
            // ceiling or only restore up to it.
            if (canRestore || canIncreaseCeiling) {
                PlayerHealthData.applyHeartRestore(player, canIncreaseCeiling);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide) return;
        if (!GameRuleRegistry.isHeartcoreMode(entity.level().getGameRules())) return;

        // A mob may be in both tags, in which case each heart gets its own independent roll.
        boolean dropsHeart = entity.getType().is(HMEntityType.ENTITIES_WITH_HEART);
        boolean dropsAncientHeart = entity.getType().is(HMEntityType.ENTITIES_WITH_ANCIENT_HEART);
        if (!dropsHeart && !dropsAncientHeart) return;

        Player player = null;
        // A player dealing the blow directly gets priority; otherwise the entity's kill credit is
        // used, and with neither, the base chance applies unmodified.
        if (event.getSource().getEntity() instanceof Player p) {
            player = p;
        } else if (entity.getKillCredit() instanceof Player p) {
            player = p;
        }

        double luckMultiplier = 1;
        int lootingLevel = 0;
        if (player != null) {
            // Luck shifts the multiplier by its value and is floored at zero, e.g. luck 1 gives 2
            // while luck -2 gives 0 and disables the drop.
            luckMultiplier = Math.max(0, 1 + player.getAttributeValue(Attributes.LUCK));
            Holder<Enchantment> looting =
                    player.level().registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(Enchantments.LOOTING);
            // Only the main-hand item's Looting counts.
            lootingLevel = player.getMainHandItem().getEnchantmentLevel(looting);
        }

        if (dropsHeart) {
            // Worked example: base 0.05, luck 0 and Looting III give 0.05 * 1 * 4 = 0.2, a 20%
            // drop.
            double chance = Heartcore.CONFIG.heartDropChance.get()
                    * luckMultiplier
                    * (1 + lootingLevel);
            // A chance of 1 or more always drops, since nextDouble is below 1; zero skips the roll
            // entirely.
            if (chance > 0 && entity.getRandom().nextDouble() < chance) {
                ItemStack heart = new ItemStack(ModItems.HEART.get());
                event.getDrops().add(
                        new ItemEntity(entity.level(), entity.getX(), entity.getY(), entity.getZ(), heart));
            }
        }

        if (dropsAncientHeart) {
            double chance = Heartcore.CONFIG.ancientHeartDropChance.get()
                    * luckMultiplier
                    * (1 + lootingLevel);
            if (chance > 0 && entity.getRandom().nextDouble() < chance) {
                ItemStack ancientHeart = new ItemStack(ModItems.ANCIENT_HEART.get());
                event.getDrops().add(
                        new ItemEntity(entity.level(), entity.getX(), entity.getY(), entity.getZ(), ancientHeart));
            }
        }
    }

    /**
     * An item qualifies by tag or by its full registry id matching a configured string exactly, in
     * namespace:path form such as minecraft:golden_apple.
     */
    private static boolean restoresMaxHealth(ItemStack stack) {
        if (stack.is(HeartcoreTags.RESTORES_MAX_HEALTH)) return true;

        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        String key = id.toString();
        for (String configured : Heartcore.CONFIG.extraRestoringItems.get()) {
            if (key.equals(configured)) return true;
        }

        return false;
    }

    /**
     * Uses the same tag-or-exact-id test as restoresMaxHealth but reads the ceiling tag and list.
     */
    private static boolean increasesHealthCeiling(ItemStack stack) {
        if (stack.is(HeartcoreTags.INCREASES_HEALTH_CEILING)) return true;

        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        String key = id.toString();
        for (String configured : Heartcore.CONFIG.extraCeilingItems.get()) {
            if (key.equals(configured)) return true;
        }

        return false;
    }
}
