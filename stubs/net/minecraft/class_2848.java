// Stand-in for the player command packet; only the start-gliding action is sent.
package net.minecraft;

public record class_2848(class_1297 entity, class_2849 action) {
    public enum class_2849 {
        field_12982
    }

    @Override
    public String toString() {
        return "player command " + (action == class_2849.field_12982 ? "START_FALL_FLYING" : action.name());
    }
}
