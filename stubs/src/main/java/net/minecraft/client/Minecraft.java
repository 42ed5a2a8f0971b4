/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;

    public final File gameDir;
    public int field_71443_c = 854, field_71440_d = 480;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final RenderItem renderItem = new RenderItem();
    private final RenderManager renderManager = new RenderManager();
    private final TextureManager textureManager = new TextureManager();
    public final GuiIngame field_71456_v;
    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    private ServerData currentServerData;
    /** The assets of every domain, read from the classpath. */
    private final IResourceManager resourceManager = location -> {
        InputStream stream = Minecraft.class.getClassLoader().getResourceAsStream("assets/" + location.domain + "/" + location.path);
        if (stream == null)
            throw new IOException("Missing resource " + location);
        return new IResource() {
            public InputStream func_110527_b() {
                return stream;
            }

            public void close() throws IOException {
                stream.close();
            }
        };
    };

    public Minecraft(File gameDir) {
        instance = this;
        this.gameDir = gameDir;
        renderManager.field_78733_k = field_71474_y;
        field_71456_v = new GuiIngame(this);
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Shows a screen (the main menu for none outside a world) as the GuiOpenEvent leaves it. */
    public void func_147108_a(GuiScreen screen) {
        if (screen == null && field_71441_e == null)
            screen = new GuiMainMenu();
        // Unlike Forge's Minecraft, this stub ignores the result of posting the event, so a
        // cancelled GuiOpenEvent still changes the screen. A null screen in a world also never
        // becomes the game over screen for a dead player.
        GuiOpenEvent event = new GuiOpenEvent(screen);
        MinecraftForge.EVENT_BUS.post(event);
        screen = event.getGui();
        if (field_71462_r != null && screen != field_71462_r)
            field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    public void setServer(ServerData serverData, WorldClient world, EntityPlayerSP player) {
        currentServerData = serverData;
        field_71441_e = world;
        field_71439_g = player;
    }

    /** The connection is lost: the world is left and the disconnect screen shown. */
    public void disconnect(String message) {
        setServer(null, null, null);
        func_147108_a(new GuiDisconnected(new GuiMultiplayer(new GuiMainMenu()), "disconnect.lost", new TextComponentString(message)));
    }

    public ServerData func_147104_D() {
        return currentServerData;
    }

    public NetHandlerPlayClient func_147114_u() {
        return field_71439_g == null ? null : field_71439_g.field_71174_a;
    }

    public boolean func_71387_A() {
        return false;
    }

    public Entity func_175606_aa() {
        return field_71439_g;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }
}
