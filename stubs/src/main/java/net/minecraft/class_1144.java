// Stand-in for Minecraft's sound manager (class_1144): keeps the sounds it plays.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1113> playing = new ArrayList<>();

    public void method_4872(class_1113 sound, int delay) {
        playing.add(sound);
    }

    public class_1140.class_11518 method_4873(class_1113 sound) {
        playing.add(sound);
        return class_1140.class_11518.STARTED;
    }
}
