// Stand-in for Curios' ICuriosItemHandler: an entity's curio slots, one stack each; a stack goes in only
// when its item is in the slot's item tag curios:<slot>.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public class ICuriosItemHandler {
    private final Map<String, ItemStack> slots = new HashMap<>();

    public ICuriosItemHandler(List<String> slotIds) { slotIds.forEach(id -> slots.put(id, ItemStack.EMPTY)); }

    public void setEquippedCurio(String slot, int index, ItemStack stack) {
        if (slots.containsKey(slot) && stack.is(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("curios", slot)))) {
            slots.put(slot, stack);
        }
    }

    public boolean isEquipped(Item item) { return slots.values().stream().anyMatch(stack -> stack.getItem() == item); }
}
