// Stand-in for the game's start: creates the client, runs the mods' entrypoints, then client ticks.
package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.stub.Loader;
import net.minecraft.class_310;

public class Main {
    /** Arguments: the number of client ticks to run (default 1). */
    public static void main(String[] args) throws Exception {
        class_310 client = start();
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 1;
        for (int i = 0; i < ticks; i++) {
            client.tick();
        }
    }

    public static class_310 start() throws Exception {
        class_310 client = new class_310();
        for (ModInitializer entrypoint : Loader.entrypoints("main", ModInitializer.class)) {
            entrypoint.onInitialize();
        }
        for (ClientModInitializer entrypoint : Loader.entrypoints("client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
        return client;
    }
}
