/*
 * Exercises the client-facing behaviour: the ring's Curios slot and its Nether-only wither
 * protection, the pink glow on heart mobs seen by a ring wearer, and the Heartcore entry on the
 * create-world mode button along with the config keys that shape it. Tests share the Minecraft
 * singleton and the config file, so the after-each hook restores both.
 */
package com.eltemex.heartcore;

import static com.eltemex.heartcore.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.heartcore.client.*;
import com.eltemex.heartcore.item.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.tabs.*;
import net.minecraft.client.gui.screens.worldselection.*;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState.SelectedGameMode;
import net.minecraft.client.player.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.*;

/** Runs with the mod's mixins applied by the host's agent. */
class ClientTest {
    @AfterEach
    void defaults() {
        // With no pairs, config rewrites the file as pure defaults, so keys one test sets never
        // reach the next.
        config();
        // The client singleton outlives each test, and a leftover ring-wearing player would skew
        // later glow checks.
        Minecraft.getInstance().player = null;
    }

    private static void wearRing(LivingEntity entity) {
        // Slot 0 of the ring slot type; orElseThrow fails the test if the entity has no Curios
        // inventory.
        CuriosApi.getCuriosInventory(entity).orElseThrow().setEquippedCurio("ring", 0, new ItemStack(ModItems.ANCIENT_HEART_RING.get()));
    }

    private static boolean withered(LivingEntity entity) {
        // addEffect reports whether the effect took hold, so false means the entity refused it.
        return entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 0, false, true));
    }

    @Test
    void theRingInItsSlotKeepsWitherOffOnlyInTheNether() {
        MinecraftServer server = server(false);
        ServerPlayer wearer = join(server), other = join(server);
        wearRing(wearer);
        wearer.teleportTo(server.getLevel(Level.NETHER), 0, 64, 0);
        other.teleportTo(server.getLevel(Level.NETHER), 0, 64, 0);
        assertFalse(withered(wearer));
        assertNull(wearer.getEffect(MobEffects.WITHER));
        assertTrue(withered(other));
        wearer.teleportTo(server.overworld(), 0, 64, 0);
        assertTrue(withered(wearer));

        // The assertions require the ring slot to refuse a Heart, leaving nothing equipped.
        CuriosApi.getCuriosInventory(other).orElseThrow().setEquippedCurio("ring", 0, new ItemStack(ModItems.HEART.get()));
        assertFalse(CuriosApi.getCuriosInventory(other).orElseThrow().isEquipped(ModItems.HEART.get()));
    }

    @Test
    void heartMobsNearARingWearerGlowPinkAndEverythingElseStaysVanilla() {
        Level level = new Level(true, Level.OVERWORLD, new GameRules());
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer(level, "Steve");
        // The villager at 10 blocks is expected to glow; the wither skeleton at 65 and the zombie
        // at the origin are not.
        Mob villager = EntityType.VILLAGER.create(level), far = EntityType.WITHER_SKELETON.create(level), zombie = EntityType.ZOMBIE.create(level);
        villager.setPos(10, 0, 0);
        far.setPos(65, 0, 0);
        assertFalse(mc.shouldEntityAppearGlowing(villager));

        wearRing(mc.player);
        assertTrue(mc.shouldEntityAppearGlowing(villager));
        assertEquals(0xFF69B4, villager.getTeamColor());
        for (LivingEntity entity : List.of(far, zombie, mc.player)) {
            assertFalse(mc.shouldEntityAppearGlowing(entity));
            assertEquals(0xFFFFFF, entity.getTeamColor());
        }
        // Glowing from the entity's own tag still shows, so the mod's check adds to the vanilla
        // one rather than replacing it.
        zombie.setGlowingTag(true);
        assertTrue(mc.shouldEntityAppearGlowing(zombie));
    }

    @SuppressWarnings("unchecked")
    private static CycleButton<SelectedGameMode> gameModeButton(CreateWorldScreen screen) throws Exception {
        // The navigation bar is private; renaming that field makes getDeclaredField throw
        // NoSuchFieldException.
        Field field = CreateWorldScreen.class.getDeclaredField("tabNavigationBar");
        field.setAccessible(true);
        List<CycleButton<SelectedGameMode>> buttons = new ArrayList<>();
        ((TabNavigationBar) field.get(screen)).tabs.forEach(tab -> tab.visitChildren(w -> buttons.add((CycleButton<SelectedGameMode>) w)));
        // The cast to CycleButton is checked at runtime, so a tab holding any other widget throws
        // ClassCastException; only the value type goes unchecked, and the first widget found is
        // taken as the mode button.
        return buttons.get(0);
    }

    @Test
    void theCreateWorldScreenOffersHeartcoreAndAWorldCreatedWithItIsHeartcore() throws Exception {
        CreateWorldScreen screen = new CreateWorldScreen();
        screen.init();
        CycleButton<SelectedGameMode> button = gameModeButton(screen);
        List<SelectedGameMode> modes = button.values.getDefaultList();
        assertEquals(List.of("SURVIVAL", "HARDCORE", "CREATIVE", "HEARTCORE"), modes.stream().map(Enum::name).toList());
        // From SURVIVAL at index 0, three steps reach HEARTCORE at index 3.
        button.cycleValue(3);
        assertEquals("Heartcore", button.getMessage().getString());
        assertTrue(GameRuleRegistry.isHeartcoreMode(screen.onCreate().getGameRules()));

        // One more step from index 3 wraps around the four entries to SURVIVAL at 0, which must
        // switch the rule off.
        button.cycleValue(1);
        assertFalse(GameRuleRegistry.isHeartcoreMode(screen.onCreate().getGameRules()));
    }

    @Test
    void configHidesSurvivalAndPreselectsHeartcoreOnce() throws Exception {
        config("show_survival_game_mode", "false");
        CreateWorldScreen screen = new CreateWorldScreen();
        screen.init();
        CycleButton<SelectedGameMode> button = gameModeButton(screen);
        assertEquals(List.of("HARDCORE", "CREATIVE", "HEARTCORE"), button.values.getDefaultList().stream().map(Enum::name).toList());
        assertEquals(ClientHeartcoreUtil.getHeartcoreGameMode(), button.getValue());
        assertTrue(GameRuleRegistry.isHeartcoreMode(screen.onCreate().getGameRules()));

        // config resets every other key first, so survival is back and the list again has four
        // entries.
        config("heartcore_default_game_mode", "true");
        screen = new CreateWorldScreen();
        screen.init();
        assertEquals(ClientHeartcoreUtil.getHeartcoreGameMode(), gameModeButton(screen).getValue());
        // Back one from HEARTCORE at index 3 is CREATIVE at 2; running init again must keep that
        // choice, showing the preselection happens once per screen.
        gameModeButton(screen).cycleValue(-1);
        screen.init();
        assertEquals(SelectedGameMode.CREATIVE, gameModeButton(screen).getValue());
    }

    @Test
    void shiftFollowsTheKeyboard() {
        // Key code 340 must be one that hasShiftDown treats as shift.
        Minecraft.getInstance().keyPress(340, true);
        assertTrue(ClientHeartcoreUtil.hasShiftDown());
        Minecraft.getInstance().keyPress(340, false);
        assertFalse(ClientHeartcoreUtil.hasShiftDown());
    }
}
