// Stand-in for Minecraft's player (class_1657): two hands and the overlay messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    public class_1799 mainHand = class_1799.EMPTY;
    public class_1799 offHand = class_1799.EMPTY;
    public final List<class_2561> overlayMessages = new ArrayList<>();

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    /** Chat messages (overlay false) are not kept. */
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            overlayMessages.add(message);
        }
    }
}
