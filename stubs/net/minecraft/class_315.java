// Stand-in for the game options: the attack and jump keys and the list of every key mapping.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1668, 0, null);
    public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668, 32, null);
    public final List<class_304> keyMappings = new ArrayList<>(List.of(field_1886, field_1903));
}
