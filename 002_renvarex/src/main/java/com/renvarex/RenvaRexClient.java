/*
 * Holds the two compile-time switches the particle and sound mixins read; client initialization
 * does nothing.
 */
package com.renvarex;

import net.fabricmc.api.ClientModInitializer;

public class RenvaRexClient implements ClientModInitializer {
    public static final boolean REDUCE_CRYSTAL_EXPLOSION_PARTICLES = true;
    public static final boolean REDUCE_CRYSTAL_EXPLOSION_SOUNDS = true;

    @Override
    public void onInitializeClient() {
    }
}
