// Stand-in for Minecraft's Level: entities, blocks with their tickers, game time and game rules.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
    public static final ResourceKey<Level> NETHER = dimension("the_nether");
    public static final ResourceKey<Level> END = dimension("the_end");

    public final boolean isClientSide;
    public final RandomSource random = new RandomSource();
    private final ResourceKey<Level> dimension;
    private final GameRules gameRules;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Runnable> tickers = new HashMap<>();
    private long gameTime;

    public Level(boolean isClientSide, ResourceKey<Level> dimension, GameRules gameRules) {
        this.isClientSide = isClientSide;
        this.dimension = dimension;
        this.gameRules = gameRules;
    }

    private static ResourceKey<Level> dimension(String name) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace("dimension"), ResourceLocation.withDefaultNamespace(name));
    }

    public ResourceKey<Level> dimension() { return dimension; }

    public GameRules getGameRules() { return gameRules; }

    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }

    public long getGameTime() { return gameTime; }

    public void addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
        // Posted after the entity is added and never checked for cancellation, unlike NeoForge,
        // where cancelling it keeps the entity out.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        // Tests only each entity's position, not its bounding box as Minecraft does.
        return entities.stream().filter(e -> type.isInstance(e) && area.contains(e.getX(), e.getY(), e.getZ())).map(type::cast).toList();
    }

    /**
     * Gives null where no block was set, unlike Minecraft, which gives air.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }

    // A block that owns a block entity gets it here, and the ticker its block hands out, if any.
    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        tickers.remove(pos);
        if (state.getBlock() instanceof EntityBlock block) {
            BlockEntity blockEntity = block.newBlockEntity(pos, state);
            if (blockEntity != null) addTicker(block, pos, state, blockEntity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void addTicker(EntityBlock block, BlockPos pos, BlockState state, T blockEntity) {
        BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) tickers.put(pos, () -> ticker.tick(this, pos, state, blockEntity));
    }

    public void tick() {
        gameTime++;
        tickers.values().forEach(Runnable::run);
    }
}
