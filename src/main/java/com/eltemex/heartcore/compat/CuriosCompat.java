package com.eltemex.heartcore.compat;

import com.eltemex.heartcore.item.ModItems;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.ModList;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * 远古之心戒指的饰品栏(Curios)兼容工具。
 * 只有在 ModList 确认 "curios" 已加载后才会实际触发 CuriosHelper 的解析。
 */
public class CuriosCompat {

    /**
     * 检查实体是否通过 Curios 饰品栏佩戴了远古之心戒指。
     */
    public static boolean isRingEquipped(LivingEntity entity) {
        // A null entity counts as not wearing the ring.
        if (entity == null) return false;
        // 没有 Curios 时直接返回 false，不触发 CuriosHelper 的 classload
        if (!ModList.get().isLoaded("curios")) return false;
        return CuriosHelper.checkEquipped(entity);
    }

    /**
     * Kept in a nested class so the Curios API is only loaded once the mod check above passes.
     */
    private static class CuriosHelper {
        private static boolean checkEquipped(LivingEntity entity) {
            return CuriosApi.getCuriosInventory(entity)
                    .map(handler -> handler.isEquipped(ModItems.ANCIENT_HEART_RING.get()))
                    .orElse(false);
        }
    }
}
