/*
 * Runs the per-tick client pipeline that drives the inventory handlers. The constructor builds one
 * slot swapper, one inventory snapshot and one manual-action detector and shares them among the
 * handlers, so they all compare against the same previous-tick inventory. Each tick first checks
 * that a player and a world exist. It then opens any requested config screen, consumes key clicks
 * and updates elytra state, runs at most one inventory handler in priority order, and records the
 * snapshot and attack state for the next tick. The command action and the open-config key only set
 * a flag, and the screen opens later inside the tick.
 */
package dev.welvotra.autoswap.client;

import dev.welvotra.autoswap.AutoSwapErrorReporter;
import dev.welvotra.autoswap.client.handler.AutoToolWeaponSelector;
import dev.welvotra.autoswap.client.handler.BrokenEquipmentReplacer;
import dev.welvotra.autoswap.client.handler.DoubleJumpElytraHandler;
import dev.welvotra.autoswap.client.handler.RefillHandler;
import dev.welvotra.autoswap.client.handler.ToolRollbackHandler;
import dev.welvotra.autoswap.client.input.AutoSwapKeyBindings;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.PlayerManualActionDetector;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.function.Consumer;
import java.util.function.Supplier;

import lombok.Getter;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_746;

public final class AutoSwapClientController {
  private final McAccess mc;
  private final Supplier<class_437> configScreenFactory;
  private final AutoSwapKeyBindings keyBindings;

  @Getter private final AutoSwapCommandActions commandActions;
  private final InventorySnapshot snapshot;
  private final DoubleJumpElytraHandler doubleJumpElytra;
  private final ToolRollbackHandler toolRollback;
  private final AutoToolWeaponSelector autoToolWeaponSelector;
  private final BrokenEquipmentReplacer brokenEquipmentReplacer;
  private final RefillHandler refill;

  /**
   * Set by the open-config key or by the command callback, and cleared when the screen opens or
   * the world is left. Deferring the open lets it wait until no other screen is showing.
   */
  private boolean pendingConfigOpen;

  public AutoSwapClientController(McAccess mc, Supplier<class_437> configScreenFactory) {
    this.mc = mc;
    this.configScreenFactory = configScreenFactory;
    this.keyBindings = new AutoSwapKeyBindings(mc);
    this.commandActions = new AutoSwapCommandActions(mc, () -> pendingConfigOpen = true);

    SlotSwapper slotSwapper = new SlotSwapper(mc);
    this.snapshot = new InventorySnapshot(mc);
    PlayerManualActionDetector manualActions = new PlayerManualActionDetector(mc, snapshot);

    this.doubleJumpElytra = new DoubleJumpElytraHandler(mc, slotSwapper);
    this.toolRollback = new ToolRollbackHandler(mc, slotSwapper);
    // The selector gets the same rollback handler instance that the pipeline calls directly, so
    // both work on one rollback state.
    this.autoToolWeaponSelector = new AutoToolWeaponSelector(mc, slotSwapper, toolRollback);
    this.brokenEquipmentReplacer =
        new BrokenEquipmentReplacer(mc, slotSwapper, snapshot, manualActions);
    this.refill = new RefillHandler(mc, slotSwapper, snapshot, manualActions);
  }

  public void registerKeyMappings(Consumer<class_304> registrar) {
    keyBindings.registerAllKeyMappings(registrar);
  }

  /**
   * Catches every throwable, errors included, and reports it, so one failing tick does not
   * propagate out of the event callback; the next tick runs the pipeline again.
   */
  public void runClientTickSafely(class_310 minecraft) {
    try {
      runTickPipeline(minecraft);
    } catch (Throwable throwable) {
      AutoSwapErrorReporter.reportError("client tick", throwable);
    }
  }

  private void runTickPipeline(class_310 minecraft) {
    class_746 player = minecraft.field_1724;
    // Without a player or a world, all tracked state is cleared, so nothing from an earlier
    // session reaches the next one.
    if (player == null || minecraft.field_1687 == null) {
      resetAllHandlerState();
      return;
    }
    openPendingConfigScreen(minecraft);

    consumeKeyBindingClicks(player);

    // Elytra tracking runs before the enabled and safety checks, so its take-off and landing state
    // stays current even while the handlers are skipped.
    doubleJumpElytra.updateElytraTakeOffAndLanding(minecraft, player);
    if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.MOD_ENABLED)
        || !SlotSwapper.isSlotClickingSafe(player)) {
      // When the handlers are skipped, the snapshot and attack state are still captured, so once
      // the handlers resume they compare against last tick and not against an old inventory.
      captureInventoryAndAttackState(minecraft, player);
      return;
    }

    runInventoryHandlers(minecraft, player);
    captureInventoryAndAttackState(minecraft, player);
  }

  private void runInventoryHandlers(class_310 minecraft, class_746 player) {
    // Handlers are tried in priority order, and the first that returns true ends the chain, so at
    // most one handler acts per tick.
    if (autoToolWeaponSelector.trySwapToBestToolOrWeapon(minecraft, player)) {
      return;
    }
    if (toolRollback.tryRestoreOriginalToolOnAttackRelease(minecraft, player)) {
      return;
    }
    if (brokenEquipmentReplacer.tryReplaceBrokenEquipment(player)) {
      return;
    }
    refill.tryRefillDepletedHeldStack(player);
  }

  private void openPendingConfigScreen(class_310 minecraft) {
    // While any screen is open the flag stays set, so the config screen appears on the first tick
    // after that screen closes.
    if (!pendingConfigOpen || mc.getCurrentScreen(minecraft) != null) {
      return;
    }
    // The flag is cleared before the factory runs, so a factory that throws does not trigger
    // another attempt on every tick.
    pendingConfigOpen = false;
    mc.openScreen(minecraft, configScreenFactory.get());
  }

  private void captureInventoryAndAttackState(class_310 minecraft, class_746 player) {
    // Runs after the handlers, so the snapshot includes the swaps they just made; the detector and
    // handlers read it on the next tick.
    snapshot.capture(player);
    toolRollback.updateAttackState(minecraft);
  }

  private void consumeKeyBindingClicks(class_746 player) {
    if (keyBindings.consumeOpenConfigClick()) {
      pendingConfigOpen = true;
    }
    keyBindings.consumeToggleClicks(player);
  }

  private void resetAllHandlerState() {
    snapshot.resetToEmpty();
    doubleJumpElytra.resetDoubleJumpState();
    toolRollback.resetRollbackTracking();
    // A pending open request is dropped when the world is left instead of firing after the next
    // join.
    pendingConfigOpen = false;
  }

}
