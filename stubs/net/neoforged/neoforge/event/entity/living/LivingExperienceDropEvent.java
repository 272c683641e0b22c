// Stand-in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingExperienceDropEvent extends LivingEvent implements ICancellableEvent {
    private int droppedExperience;
    public LivingExperienceDropEvent(LivingEntity entity, int originalExperience) {
        super(entity);
        // Keeps no original amount or attacking player, unlike NeoForge.
        droppedExperience = originalExperience;
    }
    public int getDroppedExperience() { return droppedExperience; }
    public void setDroppedExperience(int droppedExperience) { this.droppedExperience = droppedExperience; }
}
