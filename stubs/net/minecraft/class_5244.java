// Stand-in for the game's common texts: Done, Cancel and ON/OFF.
package net.minecraft;

public final class class_5244 {
    public static final class_2561 field_24334 = class_2561.method_43470("Done");
    public static final class_2561 field_24335 = class_2561.method_43470("Cancel");

    private class_5244() {
    }

    public static class_2561 method_36134(boolean on) {
        return class_2561.method_43470(on ? "ON" : "OFF");
    }
}
