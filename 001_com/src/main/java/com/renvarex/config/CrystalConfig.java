/*
 * Holds five static settings that persist as a properties file under config/. load() reads the
 * file if it exists, using a default for each missing key, and otherwise writes the defaults out.
 * Every setter changes one value and then rewrites the whole file through save(). Getters return
 * the in-memory values, which start at the same defaults the parser falls back to.
 */
package com.renvarex.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class CrystalConfig {
    private static final File CONFIG_FILE = new File("config/crystal-optimizer.properties");
    /**
     * Shared between load and save, so keys in the file that this class does not know are kept and
     * written back on the next save.
     */
    private static Properties properties = new Properties();
    
    private static boolean instantPlace = true;
    private static boolean optimizeExplosions = true;
    /**
     * Milliseconds; the handler compares it against differences of System.currentTimeMillis
     * values.
     */
    private static int placeDelay = 50;
    private static int explosionDelay = 0;
    private static boolean autoBreak = false;

    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                properties.load(reader);
                // Boolean.parseBoolean yields false for anything but a case-insensitive "true", so
                // a misspelt value turns the option off instead of failing.
                instantPlace = Boolean.parseBoolean(properties.getProperty("instantPlace", "true"));
                optimizeExplosions = Boolean.parseBoolean(properties.getProperty("optimizeExplosions", "true"));
                // A non-numeric delay is reported below; fields parsed before it keep their new
                // values.
                placeDelay = Integer.parseInt(properties.getProperty("placeDelay", "50"));
                explosionDelay = Integer.parseInt(properties.getProperty("explosionDelay", "0"));
                autoBreak = Boolean.parseBoolean(properties.getProperty("autoBreak", "false"));
            } catch (IOException | NumberFormatException e) {
                // Errors are only printed: the remaining fields keep their prior values and the
                // file is not rewritten.
                e.printStackTrace();
            }
        } else {
            // First run writes the current defaults so the file exists for editing.
            save();
        }
    }

    public static void save() {
        properties.setProperty("instantPlace", String.valueOf(instantPlace));
        properties.setProperty("optimizeExplosions", String.valueOf(optimizeExplosions));
        properties.setProperty("placeDelay", String.valueOf(placeDelay));
        properties.setProperty("explosionDelay", String.valueOf(explosionDelay));
        properties.setProperty("autoBreak", String.valueOf(autoBreak));

        try {
            // getParentFile is non-null because the path has a directory part; this creates that
            // directory when it is absent.
            CONFIG_FILE.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                // Overwrites the entire file on every call.
                properties.store(writer, "Crystal Optimizer Configuration");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean shouldInstantPlace() {
        return instantPlace;
    }

    public static boolean shouldOptimizeExplosions() {
        return optimizeExplosions;
    }

    public static int getPlaceDelay() {
        return placeDelay;
    }

    public static int getExplosionDelay() {
        return explosionDelay;
    }

    public static boolean shouldAutoBreak() {
        return autoBreak;
    }

    public static void setInstantPlace(boolean value) {
        instantPlace = value;
        // Each setter saves at once, so changing several settings writes the file once per change.
        save();
    }

    public static void setOptimizeExplosions(boolean value) {
        optimizeExplosions = value;
        save();
    }

    public static void setPlaceDelay(int value) {
        placeDelay = value;
        save();
    }

    public static void setExplosionDelay(int value) {
        explosionDelay = value;
        save();
    }

    public static void setAutoBreak(boolean value) {
        autoBreak = value;
        save();
    }
}
