/*
 * The client mod's entry point. preInit sets the shared config, data directory and random source
 * and loads each option. init registers the key bindings, builds the twelve modules keyed by
 * class, hands them to the security manager, then puts the manager and this object on the event
 * bus and adds the manager as an inbound packet filter. After that, each client tick end runs the
 * scheduler, each whole-overlay frame renders the allowed modules and then the HUD widgets, and
 * each new server connection inserts the packet injections into its pipeline. The static getters
 * return null before preInit, and getModule returns null before init.
 */
package nge.shinseiki;

import io.netty.channel.ChannelPipeline;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import nge.shinseiki.gui.hud.WidgetManager;
import nge.shinseiki.modules.Module;
import nge.shinseiki.modules.ModuleSecurityManager;
import nge.shinseiki.modules.attackindicator.AttackIndicatorModule;
import nge.shinseiki.modules.autoreconnect.AutoReconnectModule;
import nge.shinseiki.modules.config.GuiOptions;
import nge.shinseiki.modules.config.Options;
import nge.shinseiki.modules.config.option.Option;
import nge.shinseiki.modules.damageindicator.DamageIndicatorModule;
import nge.shinseiki.modules.dropkey.DropkeyModule;
import nge.shinseiki.modules.gamma.GammaModule;
import nge.shinseiki.modules.hud.HudModule;
import nge.shinseiki.modules.inventoryoverlay.InventoryOverlayModule;
import nge.shinseiki.modules.keepalive.KeepaliveModule;
import nge.shinseiki.modules.macro.MacroModule;
import nge.shinseiki.modules.noduschat.NodusChatModule;
import nge.shinseiki.modules.ping.PingModule;
import nge.shinseiki.modules.waypoint.WaypointModule;
import nge.shinseiki.network.PacketListenerRegistry;
import nge.shinseiki.util.scheduler.ShinSeikiScheduler;

/**
 * The mod: creates the modules and hands them to the security manager, and drives the scheduler, the modules'
 * frames and the packet filters.
 */
@Mod(modid = ShinSeikiMod.MOD_ID, name = "ShinSeiki", version = "1.0", clientSideOnly = true, acceptedMinecraftVersions = "[1.12.2]")
public class ShinSeikiMod {
    /**
     * The mod id also names the mod's data directory inside the configuration directory.
     */
    public static final String MOD_ID = "shinseikimod";

    /**
     * Set by the constructor, so static code such as WidgetVisibility reaches the instance through
     * getMod.
     */
    private static ShinSeikiMod mod;
    private static Configuration modConfig;
    private static File modDataDir;
    private static Random modRandom;

    /**
     * Keyed by concrete class, so a second module of the same class would replace the first.
     * Insertion order is kept, so modules render in the order init creates them.
     */
    private final Map<Class<? extends Module>, Module> modules = new LinkedHashMap<>();
    /**
     * Consulted on every frame through isModuleAllowed, once for each module.
     */
    private final ModuleSecurityManager securityManager = new ModuleSecurityManager();

    public ShinSeikiMod() {
        mod = this;
    }

    public static ShinSeikiMod getMod() {
        return mod;
    }

    public static Configuration getModConfig() {
        return modConfig;
    }

    public static File getModDataDir() {
        return modDataDir;
    }

    public static Random getModRandom() {
        return modRandom;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        modConfig = new Configuration(event.getSuggestedConfigurationFile());
        modDataDir = new File(event.getModConfigurationDirectory(), MOD_ID);
        // The result of mkdirs is ignored. It creates the directory and any missing parents, and
        // does nothing if they already exist.
        modDataDir.mkdirs();
        modRandom = new Random();
        // Runs after modConfig and modDataDir are assigned and before init, so every option has
        // its stored value before any module is built.
        Options.ALL.forEach(Option::load);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        Keys.ALL.forEach(ClientRegistry::registerKeyBinding);
        for (Module module : new Module[] {new AttackIndicatorModule(), new AutoReconnectModule(), new DamageIndicatorModule(),
                new DropkeyModule(), new GammaModule(), new HudModule(), new InventoryOverlayModule(), new KeepaliveModule(),
                new MacroModule(), new NodusChatModule(), new PingModule(), new WaypointModule()}) {
            modules.put(module.getClass(), module);
        }
        // The manager gets the full module set before it is registered for events and packets
        // below.
        securityManager.initialize(modules.values());
        MinecraftForge.EVENT_BUS.register(securityManager);
        PacketListenerRegistry.registerInboundFilter(securityManager);
        // This object registers last, so its tick, key, overlay and connect handlers can only fire
        // once the modules and the manager are in place.
        MinecraftForge.EVENT_BUS.register(this);
    }

    public boolean isModuleAllowed(Module module) {
        return securityManager.checkModuleAllowed(module);
    }

    public Module getModule(Class<? extends Module> moduleClass) {
        return modules.get(moduleClass);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires at both START and END of a tick; without this check the scheduler
        // would advance twice per tick.
        if (event.phase == TickEvent.Phase.END) {
            ShinSeikiScheduler.updateScheduler();
        }
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (Keys.OPTIONS.func_151468_f()) {
            // Opens the first page (start 0) of a new GuiOptions with neither ancestor nor parent
            // screen.
            Minecraft.func_71410_x().func_147108_a(new GuiOptions(null, null, 0));
        }
    }

    /**
     * Every frame, once: the allowed modules' render, then the HUD widgets.
     */
    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires once for each overlay element type. Letting only ALL through keeps the
        // modules and widgets from drawing several times in a frame.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }
        for (Module module : modules.values()) {
            // The check runs on every frame, so a module the manager starts refusing stops
            // rendering on the next frame.
            if (isModuleAllowed(module)) {
                module.render();
            }
        }
        // Widgets draw after the modules, so they appear on top of anything the modules render.
        WidgetManager.render(event.getResolution());
    }

    @SubscribeEvent
    public void onConnect(FMLNetworkEvent.ClientConnectedToServerEvent event) {
        ChannelPipeline pipeline = event.getManager().channel().pipeline();
        // Both handlers go just ahead of the one named packet_handler, so they see traffic before
        // it does. Each needs its own name because Netty rejects a duplicate name within one
        // pipeline.
        pipeline.addBefore("packet_handler", "shinseiki_inbound", PacketListenerRegistry.INBOUND_INJECTION);
        pipeline.addBefore("packet_handler", "shinseiki_outbound", PacketListenerRegistry.OUTBOUND_INJECTION);
    }
}
