/*
 * Keeps a map from block position to the last time, in milliseconds, that a placement was recorded
 * there. tick() needs both player and world. When either hand holds the checked item and the
 * crosshair targets one of three accepted block kinds, handleCrystalPlacement records the time
 * unless the position is still within the place delay. tick then removes entries older than the
 * delay, onCrystalExplosion drops one position while the mod is enabled, and clear empties the
 * map.
 */
package com.renvarex.handler;

import com.renvarex.RenvaRex;
import com.renvarex.config.CrystalConfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_746;

public class CrystalHandler {
    private static final class_310 client = class_310.method_1551();
    private static final Map<class_2338, Long> crystalCooldowns = new HashMap<>();

    public static void initialize() {
    }

    public static void tick() {
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_746 player = client.field_1724;
        
        boolean holdingCrystal = player.method_6047().method_7909() == class_1802.field_8301 ||
                                 player.method_6079().method_7909() == class_1802.field_8301;

        if (holdingCrystal) {
            class_239 hit = client.field_1765;
            // Only a block-type hit is cast to the block hit class; other kinds are skipped.
            if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHit = (class_3965) hit;
                class_2338 pos = blockHit.method_17777();
                
                if (isValidCrystalBlock(pos)) {
                    handleCrystalPlacement(pos, player);
                }
            }
        }

        // Drop cooldown entries older than the configured place delay
        long currentTime = System.currentTimeMillis();
        // With the default 50 ms delay, an entry stored at t=1000 survives a tick at 1050 (50 is
        // not > 50) and is removed at 1051.
        crystalCooldowns.entrySet().removeIf(entry -> 
            currentTime - entry.getValue() > CrystalConfig.getPlaceDelay()
        );
    }

    private static boolean isValidCrystalBlock(class_2338 pos) {
        if (client.field_1687 == null) return false;
        
        class_2248 block = client.field_1687.method_8320(pos).method_26204();
        return block == class_2246.field_10540 || 
               block == class_2246.field_9987 || 
               block == class_2246.field_22423;
    }

    private static void handleCrystalPlacement(class_2338 pos, class_746 player) {
        long currentTime = System.currentTimeMillis();
        
        if (crystalCooldowns.containsKey(pos)) {
            // Inside the delay it returns without refreshing the timestamp, so expiry counts from
            // the first record rather than the latest attempt.
            if (currentTime - crystalCooldowns.get(pos) < CrystalConfig.getPlaceDelay()) {
                return;
            }
        }
        
        // With instantPlace off, nothing new is stored.
        if (CrystalConfig.shouldInstantPlace()) {
            crystalCooldowns.put(pos, currentTime);
        }
    }

    public static void onCrystalExplosion(class_2338 pos) {
        if (!RenvaRex.enabled) {
            return;
        }
        
        crystalCooldowns.remove(pos);
    }

    public static void clear() {
        crystalCooldowns.clear();
    }
}
