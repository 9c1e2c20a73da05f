// Stand-in for the client's connection to the server: sent packets are shown.
package net.minecraft;

public class class_634 {
    public void method_52787(class_2848 packet) {
        class_310.method_1551().show("[packet] " + packet);
    }
}
