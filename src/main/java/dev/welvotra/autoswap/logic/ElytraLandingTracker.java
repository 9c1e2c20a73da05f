package dev.welvotra.autoswap.logic;

/**
 * Confirms a landing once the player has stood, not flying, for three ticks in a row.
 */
public final class ElytraLandingTracker {
    private static final int LANDED_TICKS_TO_CONFIRM = 3;

    private int landedTicks;

    public boolean isLandingConfirmedAfterTick(boolean landed, boolean stillFlying) {
        // Any tick in the air or still flying restarts the count; once confirmed, the count keeps
        // rising and stays confirmed.
        landedTicks = landed && !stillFlying ? landedTicks + 1 : 0;
        return landedTicks >= LANDED_TICKS_TO_CONFIRM;
    }

    public void resetLandedTicks() {
        landedTicks = 0;
    }
}
