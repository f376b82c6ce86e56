// Stand-in for Minecraft's ServerPlayer: moving between levels and what a respawn carries over.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    // Another level means leaving the old one and joining the new one, as a dimension change does.
    public void teleportTo(ServerLevel level, double x, double y, double z) {
        setPos(x, y, z);
        if (level != level()) {
            level().removeEntity(this);
            level.addFreshEntity(this);
        }
    }

    // A death keeps the copyOnDeath attachments; leaving the End keeps everything, health included.
    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        old.attachments.forEach((type, data) -> {
            if (keepEverything || type.copyOnDeath) attachments.put(type, data);
        });
        if (keepEverything) {
            old.attributes.forEach((attribute, instance) -> getAttribute(attribute).replaceFrom(instance));
            setHealth(old.getHealth());
        }
    }
}
