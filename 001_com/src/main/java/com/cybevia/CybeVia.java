/*
 * Registers a common entry point whose only work is printing a load message.
 */
package com.cybevia;

import net.fabricmc.api.ModInitializer;

public class CybeVia implements ModInitializer {
	public static final String MOD_ID = "sample-anchor-glowstone";

	@Override
	public void onInitialize() {
		System.out.println("Sample Anchor Glowstone loaded!");
	}
}
