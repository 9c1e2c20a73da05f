/*
 * Declares every game interaction the controller and handlers use, from slot selection and clicks
 * to item scoring, messages, screens and key mappings. AutoSwapMcAccess is the live
 * implementation, so game calls stay in one class behind this interface.
 */
package dev.welvotra.autoswap.client;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_636;
import net.minecraft.class_746;

public interface McAccess {
    int getSelectedSlot(class_1661 inventory);

    /**
     * The live implementation ignores slots outside 0 to 8.
     */
    void setSelectedSlot(class_1661 inventory, int slot);

    boolean isOnGround(class_746 player);

    boolean isInWater(class_746 player);

    boolean isSameItem(class_1799 left, class_1799 right);

    float getToolScore(class_1799 stack, class_2680 blockState);

    float getWeaponScore(class_1799 stack);

    boolean isSameFamily(class_1799 previous, class_1799 candidate);

    boolean isUsableElytra(class_1799 stack);

    boolean isTorch(class_1799 stack);

    boolean isRefillBlock(class_1799 stack);

    boolean isReplaceableMainhand(class_1799 stack);

    /**
     * The live implementation returns null for an empty stack or one without an equipment slot.
     */
    class_1304 getEquipmentSlot(class_1799 stack);

    double getRemainingDurabilityRatio(class_1799 stack);

    /**
     * The live implementation returns null for a null or empty stack.
     */
    String getItemId(class_1799 stack);

    void clickSlot(class_636 interactionManager, int syncId, int slotRawId, class_746 player);

    void sendActionBar(class_746 player, class_2561 message);

    void sendChat(class_746 player, class_2561 message);

    class_437 getCurrentScreen(class_310 minecraft);

    void openScreen(class_310 minecraft, class_437 screen);

    class_304 createAndGetKeyMapping(String translationKey);
}
