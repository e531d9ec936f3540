/*
 * Client entry point that loads the settings file, starts the handler, then registers a key
 * binding and an end-of-tick callback. On each tick the callback drains every queued press of the
 * key, flipping the shared enabled flag once per press and sending the player a message with the
 * new state when a player exists. It runs the handler's per-tick work only while the flag is set.
 * The flag is public static, and the handler also reads it.
 */
package com.renvarex;

import com.renvarex.config.CrystalConfig;
import com.renvarex.handler.CrystalHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class RenvaRex implements ClientModInitializer {
    public static final String MOD_ID = "crystal-optimizer";
    
    public static class_304 toggleKey;
    /**
     * Starts true, so the handler runs from the first tick until the key is pressed.
     */
    public static boolean enabled = true;

    @Override
    public void onInitializeClient() {
        // Settings must be loaded before anything reads them; a missing file is created with
        // defaults.
        CrystalConfig.load();
        
        CrystalHandler.initialize();
        
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.crystal-optimizer.toggle",
                class_3675.class_307.field_1668,
                344, // right shift
                class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "category"))
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops instead of checking once so that several presses queued in one tick each
            // toggle; an even count leaves the state unchanged.
            while (toggleKey.method_1436()) {
                enabled = !enabled;
                // With no player the toggle still happens, but no message is sent.
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43470("Crystal Optimizer: " + (enabled ? "§aEnabled" : "§cDisabled")), true);
                }
            }
            
            if (enabled) {
                CrystalHandler.tick();
            }
        });

        System.out.println("[Crystal Optimizer] Mod initialized successfully!");
    }
}
