/*
 * Detects a double press of the key read into jumpDown while the player is airborne and starts
 * elytra flight, equipping a spare elytra first when none usable is worn.
 * updateElytraTakeOffAndLanding is the per-call entry: it checks for a tap, resends the take-off
 * while pendingFallFlyingTicks counts down, and passes ground and flight state to
 * ElytraLandingTracker. Once landing is confirmed, AutoEquippedElytraRestorer puts the displaced
 * chestplate back. resetDoubleJumpState clears all of this state.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.AutoSwapCommon;
import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;
import dev.welvotra.autoswap.logic.ElytraLandingTracker;

import net.minecraft.class_1304;
import net.minecraft.class_310;
import net.minecraft.class_746;

public final class DoubleJumpElytraHandler {
    /**
     * Number of update calls during which the take-off is resent after a tap; the auto-equip path
     * uses 6 instead of 4.
     */
    static final int TAKE_OFF_RETRY_TICKS = 4;
    static final int TAKE_OFF_RETRY_TICKS_AFTER_AUTO_EQUIP = 6;

    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final AutoEquippedElytraRestorer elytraRestorer;
    private final ElytraLandingTracker landing = new ElytraLandingTracker();

    private boolean jumpWasDown;
    private long lastJumpTap = -1L;
    private int pendingFallFlyingTicks;

    public DoubleJumpElytraHandler(McAccess mc, SlotSwapper slotSwapper) {
        this.mc = mc;
        this.slotSwapper = slotSwapper;
        this.elytraRestorer = new AutoEquippedElytraRestorer(mc, slotSwapper);
    }

    public void updateElytraTakeOffAndLanding(class_310 minecraft, class_746 player) {
        detectDoubleTapAndTakeOff(minecraft, player);

        // One retry is spent per call while a usable elytra is worn. After an auto-equip, that
        // means at most 6 sends.
        if (pendingFallFlyingTicks > 0 && mc.isUsableElytra(player.method_6118(class_1304.field_6174))) {
            pendingFallFlyingTicks--;
            ElytraFlightStarter.startFallFlyingOnClientAndServer(player);
        }

        boolean landed = mc.isOnGround(player) || mc.isInWater(player);
        // Pending retries count as flying, so landing cannot be confirmed in the calls right after
        // take-off.
        boolean stillFlying = player.method_6128() || pendingFallFlyingTicks > 0;
        boolean landingConfirmed = landing.isLandingConfirmedAfterTick(landed, stillFlying);

        if (!elytraRestorer.isPending() || !landingConfirmed) return;

        elytraRestorer.restoreChestplate(player);
    }

    public void resetDoubleJumpState() {
        jumpWasDown = false;
        lastJumpTap = -1L;
        pendingFallFlyingTicks = 0;
        landing.resetLandedTicks();
        elytraRestorer.clearPendingRestore();
    }

    private void detectDoubleTapAndTakeOff(class_310 minecraft, class_746 player) {
        boolean jumpDown = minecraft.field_1690.field_1903.method_1434();
        // Releasing the key clears jumpWasDown before the feature checks, so the next press is
        // treated as a new tap.
        if (!jumpDown) jumpWasDown = false;
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.MOD_ENABLED)
                || !AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.ELYTRA_DOUBLE_JUMP)) return;
        // Being on the ground, in water, or in the other two states drops any half-finished double
        // tap and any pending retries.
        if (isGroundedOrHeldInPlace(player)) {
            lastJumpTap = -1L;
            pendingFallFlyingTicks = 0;
            return;
        }
        // Only the press edge counts, and only with no screen open and field_7479 of method_31549
        // false.
        if (jumpDown && !jumpWasDown && mc.getCurrentScreen(minecraft) == null && !player.method_31549().field_7479) {
            jumpWasDown = true;
            long tapMillis = AutoSwapCommon.getMonotonicMillis();
            if (!isSecondTapInsideWindow(tapMillis)) {
                lastJumpTap = tapMillis;
                return;
            }

            lastJumpTap = -1L;
            startFallFlying(player);
        }
    }

    private boolean isGroundedOrHeldInPlace(class_746 player) {
        return mc.isOnGround(player)
                || mc.isInWater(player)
                || player.method_6101()
                || player.method_5765();
    }

    private boolean isSecondTapInsideWindow(long tapMillis) {
        // lastJumpTap of -1 means no first tap has been recorded. With a 300 ms window, taps at
        // 1000 and 1250 take off, while taps at 1000 and 1400 start a new window.
        return lastJumpTap > 0L && tapMillis - lastJumpTap <= AutoSwapConfigStore.createAndGetConfigSnapshot().doubleJumpWindowMs;
    }

    private void startFallFlying(class_746 player) {
        if (mc.isUsableElytra(player.method_6118(class_1304.field_6174))) {
            pendingFallFlyingTicks = TAKE_OFF_RETRY_TICKS;
            ElytraFlightStarter.startFallFlyingOnClientAndServer(player);
            return;
        }
        if (!SlotSwapper.isSlotClickingSafe(player)) return;

        equipSpareElytraAndTakeOff(player);
    }

    private void equipSpareElytraAndTakeOff(class_746 player) {
        // Copies are taken before the swap so the restorer can later match both the displaced
        // chest item and the elytra.
        var chestplateBeforeAutoEquip = player.method_6118(class_1304.field_6174).method_7972();
        int elytraRawSlot = slotSwapper.getFirstMatchingRawSlot(player.method_31548(), mc::isUsableElytra);
        if (elytraRawSlot < 0) return;

        var elytraBeforeAutoEquip = player.method_31548().method_5438(elytraRawSlot).method_7972();
        if (!slotSwapper.swap(player, elytraRawSlot, 38)) return;

        pendingFallFlyingTicks = TAKE_OFF_RETRY_TICKS_AFTER_AUTO_EQUIP;
        elytraRestorer.rememberAutoEquippedElytra(chestplateBeforeAutoEquip, elytraBeforeAutoEquip, elytraRawSlot);
    }
}
