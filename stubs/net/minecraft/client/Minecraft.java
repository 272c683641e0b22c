// Stand-in.
package net.minecraft.client;

import net.minecraft.client.resources.SkinManager;

public class Minecraft {
    /**
     * Created when the class loads, so getInstance never gives null, unlike the game, where it is
     * set once the client is built.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    private final SkinManager skinManager = new SkinManager();
    public static Minecraft getInstance() { return INSTANCE; }
    public SkinManager getSkinManager() { return skinManager; }
}
