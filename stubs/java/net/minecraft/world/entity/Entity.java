// Stand-in for Minecraft's Entity, with NeoForge's data attachments: position, level, glow and team colour.
package net.minecraft.world.entity;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.registries.*;
import org.apache.logging.log4j.LogManager;

/**
 * Keeps position, level, glow and attachments as plain fields, with an unseeded random source.
 * getData stores the default on its first read. Attachments save to JSON keyed by registry id,
 * where NeoForge writes NBT; an unregistered id on load fails inside the try and is only logged.
 */
public class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private boolean glowing;
    protected final RandomSource random = new RandomSource();
    protected final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity entity) { return distanceToSqr(entity.x, entity.y, entity.z); }

    public RandomSource getRandom() { return random; }

    public boolean isCurrentlyGlowing() { return glowing; }

    public void setGlowingTag(boolean glowing) { this.glowing = glowing; }

    // No team: white, as the game answers.
    public int getTeamColor() { return 0xFFFFFF; }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, t -> type.defaultValue.get()); }

    public <T> void setData(AttachmentType<T> type, T data) { attachments.put(type, data); }

    // Saving: every attachment that has a serializer, under its registry id.
    @SuppressWarnings("unchecked")
    public JsonObject serializeAttachments() {
        JsonObject json = new JsonObject();
        attachments.forEach((type, data) -> {
            if (type.codec != null) {
                json.add(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), ((AttachmentType<Object>) type).codec.encode(data));
            }
        });
        return json;
    }

    // Loading: data that fails to decode leaves the default, and the reason is logged.
    @SuppressWarnings("unchecked")
    public void deserializeAttachments(JsonObject json) {
        json.entrySet().forEach(e -> {
            AttachmentType<Object> type = (AttachmentType<Object>) NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(e.getKey()));
            try {
                setData(type, type.codec.decode(e.getValue()));
            } catch (RuntimeException ex) {
                LogManager.getLogger().error("Failed to load attachment {}: {}", e.getKey(), ex.getMessage());
            }
        });
    }
}
