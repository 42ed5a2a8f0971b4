/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraftforge.fml.client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.netty.channel.embedded.EmbeddedChannel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** The host's part of a game run: boots the mod, runs ticks and frames, and takes the player's input. */
public class Launcher {
    private static Launcher instance;

    public final Minecraft mc;
    public final Object mod;
    private long lastTick;

    /** Boots the mod once in this process, as Forge does, and shows the main menu. */
    public static synchronized Launcher boot(String modClassName, File gameDir) {
        if (instance == null)
            instance = new Launcher(modClassName, gameDir);
        return instance;
    }

    private Launcher(String modClassName, File gameDir) {
        mc = new Minecraft(gameDir);
        try {
            Class<?> modClass = Class.forName(modClassName);
            mod = modClass.getDeclaredConstructor().newInstance();
            lifecycle(new FMLPreInitializationEvent(new File(gameDir, "config"), modClass.getAnnotation(Mod.class).modid()));
            lifecycle(new FMLInitializationEvent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        mc.func_147108_a(null);
    }

    private void lifecycle(Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                method.invoke(mod, event);
    }

    private static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    public void connect() {
        FMLClientHandler.instance().connectToServer(new GuiMultiplayer(new GuiMainMenu()), new ServerData("Stand-in server", "localhost", false));
    }

    /** One client tick, 50 ms after the last one. */
    public void tick() {
        // A late tick simply runs at once here, whereas Minecraft's timer runs several ticks in
        // one frame to catch up.
        long wait = lastTick + 50 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTick = System.currentTimeMillis();
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (mc.field_71462_r != null)
            mc.field_71462_r.func_73876_c();
        mc.field_71456_v.updateTick();
        EntityPlayerSP player = mc.field_71439_g;
        if (player != null) {
            post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            // Only the player is updated here; unlike Minecraft, other entities and the world
            // itself are not ticked.
            player.onUpdate();
            post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++)
            tick();
    }

    /** One frame: the living entities and the world, the in-game overlay, then the open screen. */
    public void frame() {
        mc.field_71466_p.drawn.clear();
        mc.func_175599_af().drawnStacks.clear();
        if (mc.field_71439_g != null) {
            Entity camera = mc.func_175606_aa();
            // Every living entity gets a render event here, with no view or distance culling as in
            // Minecraft.
            for (EntityLivingBase entity : mc.field_71441_e.func_175644_a(EntityLivingBase.class, e -> e != camera || mc.field_71474_y.field_74320_O != 0))
                post(new RenderLivingEvent.Pre<>(entity, entity.field_70165_t - camera.field_70165_t, entity.field_70163_u - camera.field_70163_u, entity.field_70161_v - camera.field_70161_v));
            // Partial ticks are always 1 here, whereas Minecraft passes the fraction of time
            // between two ticks.
            post(new RenderWorldLastEvent(1F));
            mc.field_71456_v.func_175180_a(1F);
        }
        if (mc.field_71462_r != null)
            mc.field_71462_r.func_73863_a(0, 0, 1F);
    }

    /** The strings drawn in the last frame. */
    public List<FontRenderer.Drawn> text() {
        return mc.field_71466_p.drawn;
    }

    public void press(int keyCode) {
        key(keyCode, (char) 0, true);
        key(keyCode, (char) 0, false);
    }

    public void hold(int keyCode) {
        key(keyCode, (char) 0, true);
    }

    public void release(int keyCode) {
        key(keyCode, (char) 0, false);
    }

    public void type(String text) {
        for (char character : text.toCharArray())
            key(0, character, true);
    }

    /** A key event: to the open screen, or to the key bindings, the mod and the game's own keys. */
    public void key(int keyCode, char character, boolean down) {
        try {
            if (mc.field_71462_r != null) {
                if (down)
                    mc.field_71462_r.keyTyped(character, keyCode);
                return;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        KeyBinding.setKeyBindState(keyCode, down);
        post(new InputEvent.KeyInputEvent());
        GameSettings settings = mc.field_71474_y;
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null)
            return;
        while (settings.keyBindInventory.func_151468_f())
            mc.func_147108_a(new GuiInventory(player));
        while (settings.keyBindChat.func_151468_f())
            mc.func_147108_a(new GuiChat());
        // Dropping only shrinks the held stack by one here; unlike Minecraft, no packet goes to
        // the server and no item entity appears.
        while (settings.field_74316_C.func_151468_f()) {
            ItemStack held = player.func_184614_ca();
            player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, held.func_190916_E() > 1
                    ? new ItemStack(held.func_77973_b(), held.func_190916_E() - 1, held.func_77952_i()) : ItemStack.field_190927_a);
        }
    }

    /** A click at a place of the scaled screen: to the open screen, or an attack or use in the world. */
    public void click(int x, int y, int button) {
        ScaledResolution resolution = new ScaledResolution(mc);
        Mouse.setEvent(button, true, x * resolution.func_78325_e(), mc.field_71440_d - y * resolution.func_78325_e() - 1);
        if (mc.field_71462_r != null) {
            try {
                post(new GuiScreenEvent.MouseInputEvent.Pre(mc.field_71462_r));
                mc.field_71462_r.mouseClicked(x, y, button);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            // A left click here only swings the arm, with no attack or block hit at the crosshair
            // as in Minecraft, and a right click uses nothing.
            KeyBinding.setKeyBindState(button - 100, true);
            post(new InputEvent.MouseInputEvent());
            if (button == 0 && mc.field_71439_g != null)
                mc.field_71439_g.swing();
            KeyBinding.setKeyBindState(button - 100, false);
        }
        Mouse.setEvent(-1, false, Mouse.getX(), Mouse.getY());
    }

    private EmbeddedChannel channel() {
        return (EmbeddedChannel) mc.func_147114_u().func_147298_b().channel();
    }

    /** A packet from the server, read by the connection's pipeline. */
    public void deliver(Packet packet) {
        channel().writeInbound(packet);
    }

    /** The chat messages that the player has sent since the last call. */
    public List<String> sentChat() {
        List<String> messages = new ArrayList<>();
        for (Object packet; (packet = channel().readOutbound()) != null; )
            if (packet instanceof CPacketChatMessage)
                messages.add(((CPacketChatMessage) packet).getMessage());
        return messages;
    }

    /** Starts the mod, joins the stand-in server, runs three seconds of ticks and frames and prints the last frame's text. */
    public static void main(String[] args) {
        Launcher game = boot(args[0], new File("run"));
        game.connect();
        game.tick();
        game.deliver(new SPacketChat(new TextComponentString("Welcome to the stand-in server")));
        for (int i = 0; i < 60; i++) {
            game.tick();
            game.frame();
        }
        game.hold(Keyboard.KEY_TAB);
        game.frame();
        System.out.println("== Text drawn in the last frame ==");
        game.text().forEach(System.out::println);
    }
}
