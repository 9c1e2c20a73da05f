// Stand-in for the client's game mode: a PICKUP click swaps the clicked slot's stack with the
// cursor stack, and the click is sent to the server.
package net.minecraft;

public class class_636 {
    public void method_2906(int containerId, int slotIndex, int button, class_1713 clickType, class_746 player) {
        class_1703 menu = player.field_7512;
        if (menu.field_7763 != containerId || clickType != class_1713.field_7790) {
            return;
        }
        // Always swaps; the game can merge stacks.
        class_1735 slot = menu.field_7761.get(slotIndex);
        class_1799 inSlot = slot.field_7871.method_5438(slot.method_34266());
        slot.field_7871.setItem(slot.method_34266(), menu.method_34255());
        menu.setCarried(inSlot);
        class_310.method_1551().show("[packet] click menu slot " + slotIndex + " (raw slot " + slot.method_34266() + ")");
    }
}
