/*
 * Implements McAccess against the live game. Most methods either call one game method or pass an
 * item judgment on to AutoSwapItemEvaluation. The handlers get it through the controller, so their
 * game reads, slot clicks, messages and screen changes all go through here. The key category used
 * by created key mappings is built on first use and kept in a static field.
 */
package dev.welvotra.autoswap.client;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public final class AutoSwapMcAccess implements McAccess {
    /**
     * Shared by all instances and null until the first key mapping is created.
     */
    static class_304.class_11900 keyCategory;

    private static class_304.class_11900 getKeyCategory() {
        // Built once on first use and reused afterwards, so every key mapping created here shares
        // one category object.
        if (keyCategory == null) {
            keyCategory = class_304.class_11900.method_74698(
                    class_2960.method_60655("autoswap", "autoswap"));
        }
        return keyCategory;
    }

    @Override
    public int getSelectedSlot(class_1661 inventory) {
        return inventory.method_67532();
    }

    @Override
    public void setSelectedSlot(class_1661 inventory, int slot) {
        // Indexes outside 0 to 8, the nine hotbar slots, are ignored and never reach the
        // inventory.
        if (slot < 0 || slot > 8) {
            return;
        }
        inventory.method_61496(slot);
    }

    @Override
    public boolean isOnGround(class_746 player) {
        return player.method_24828();
    }

    @Override
    public boolean isInWater(class_746 player) {
        return player.method_5799();
    }

    @Override
    public boolean isSameItem(class_1799 left, class_1799 right) {
        return class_1799.method_7984(left, right);
    }

    @Override
    public float getToolScore(class_1799 stack, class_2680 blockState) {
        return AutoSwapItemEvaluation.getToolScore(stack, blockState);
    }

    @Override
    public float getWeaponScore(class_1799 stack) {
        return AutoSwapItemEvaluation.getWeaponScore(stack);
    }

    @Override
    public boolean isSameFamily(class_1799 previous, class_1799 candidate) {
        return AutoSwapItemEvaluation.isSameFamily(previous, candidate);
    }

    @Override
    public boolean isUsableElytra(class_1799 stack) {
        return AutoSwapItemEvaluation.isUsableElytra(stack);
    }

    @Override
    public boolean isTorch(class_1799 stack) {
        return AutoSwapItemEvaluation.isTorch(stack);
    }

    @Override
    public boolean isRefillBlock(class_1799 stack) {
        return AutoSwapItemEvaluation.isRefillBlock(stack);
    }

    @Override
    public boolean isReplaceableMainhand(class_1799 stack) {
        return AutoSwapItemEvaluation.isReplaceableMainhand(stack);
    }

    @Override
    public class_1304 getEquipmentSlot(class_1799 stack) {
        // Returns null for an empty stack or for a stack without the equippable component;
        // otherwise returns the slot named by that component.
        if (stack.method_7960()) {
            return null;
        }
        class_10192 equippable = stack.method_58694(class_9334.field_54196);
        return equippable == null ? null : equippable.comp_3174();
    }

    @Override
    public double getRemainingDurabilityRatio(class_1799 stack) {
        return AutoSwapItemEvaluation.getRemainingDurabilityRatio(stack);
    }

    @Override
    public String getItemId(class_1799 stack) {
        // A null or empty stack gives null instead of an id, and a missing registry key also gives
        // null; otherwise the result is the key's namespace:path string.
        if (stack == null || stack.method_7960()) {
            return null;
        }

        class_2960 key = class_7923.field_41178.method_10221(stack.method_7909());
        return key != null ? key.toString() : null;
    }

    @Override
    public void clickSlot(
            class_636 interactionManager, int syncId, int slotRawId, class_746 player) {
        // Sends a plain left click, button 0 in pickup mode, on the raw slot; the sync id
        // identifies the open container the click is for.
        interactionManager.method_2906(syncId, slotRawId, 0, class_1713.field_7790, player);
    }

    @Override
    public void sendActionBar(class_746 player, class_2561 message) {
        // The boolean true sends the message to the action bar, while sendChat passes false so the
        // message goes to the chat log.
        player.method_7353(message, true);
    }

    @Override
    public void sendChat(class_746 player, class_2561 message) {
        player.method_7353(message, false);
    }

    @Override
    public class_437 getCurrentScreen(class_310 minecraft) {
        // Null when no screen is open, which the controller checks before opening the config
        // screen.
        return minecraft.field_1755;
    }

    @Override
    public void openScreen(class_310 minecraft, class_437 screen) {
        minecraft.method_1507(screen);
    }

    @Override
    public class_304 createAndGetKeyMapping(String translationKey) {
        // Starts unbound, because key code -1 for the keyboard type means no key is assigned until
        // the player picks one.
        return new class_304(translationKey, class_3675.class_307.field_1668, -1, getKeyCategory());
    }
}
