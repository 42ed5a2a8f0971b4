/*
 * Keeps a three-state permission per module in two maps, defaults and active values, and registers
 * or unregisters a module on the Forge event bus when its allowed state flips. initialize seeds
 * both maps with UNKNOWN, registers every module, then applies the first line of the bundled
 * "variant" resource as defaults. Chat packets whose click event value starts with "/sse_set:"
 * change active values, and opening the disconnect, multiplayer or main menu screen schedules a
 * reset to the defaults. Options are ";"-separated "+Name" or "-Name", matched case-insensitively
 * against class simple names.
 */
package nge.shinseiki.modules;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.resources.IResource;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import nge.shinseiki.network.ModuleInboundPacketListener;
import nge.shinseiki.util.OptionalBoolean;
import nge.shinseiki.util.io.LogUtil;
import nge.shinseiki.util.scheduler.ShinSeikiScheduler;

public class ModuleSecurityManager implements ModuleInboundPacketListener {

    /**
     * Returned by getContainingModule and never put in the maps, so checkModuleAllowed answers
     * true for it before any lookup and no option can switch it.
     */
    private static final Module SECURITY_MODULE = new Module() {
        @Override
        public boolean canEnabledStateBeChanged() {
            return false;
        }
    };

    private static void enableModule(Module module) {
        LogUtil.debug("Enabling " + module.getClass().getSimpleName() + " due to permission change...");
        MinecraftForge.EVENT_BUS.register(module);
        module.enable();
    }

    private static void disableModule(Module module) {
        LogUtil.debug("Disabling " + module.getClass().getSimpleName() + " due to permission change...");
        module.disable();
        MinecraftForge.EVENT_BUS.unregister(module);
    }

    private final Map<Module, OptionalBoolean> modulePermissions;
    private final Map<Module, OptionalBoolean> defaultPermissions;

    public ModuleSecurityManager() {
        modulePermissions = new HashMap<>();
        defaultPermissions = new HashMap<>();
    }

    /**
     * UNKNOWN counts as allowed and only a certain FALSE denies; a module never passed to
     * initialize throws instead of answering.
     */
    public boolean checkModuleAllowed(Module module) {
        if (module == SECURITY_MODULE) {
            return true;
        }
        OptionalBoolean state = modulePermissions.get(module);
        if (state == null) {
            throw new IllegalStateException("Invalid module for permission check");
        }
        return !state.isCertain() || state.asBool();
    }

    @Override
    public void onReceive(Object packet) {
        if (packet instanceof SPacketChat) {
            // Descend to the innermost first sibling, which carries the click event
            ITextComponent chatMessage = ((SPacketChat) packet).func_148915_c();
            while (!chatMessage.func_150253_a().isEmpty()) {
                chatMessage = chatMessage.func_150253_a().get(0);
            }
            Style messageStyle = chatMessage.func_150256_b();
            if (messageStyle.func_150235_h() != null) {
                String modifier = messageStyle.func_150235_h().func_150668_b();
                if (modifier.startsWith("/sse_set:")) {
                    // Only the segment after the first colon is used:
                    // "/sse_set:-ALL;+AttackIndicatorModule" gives "-ALL;+AttackIndicatorModule",
                    // and anything after a further colon is dropped.
                    String[] segments = modifier.split(":");
                    if (segments.length > 1) {
                        updateAllModuleSettings(segments[1], SecurityScope.ACTIVE_SCOPE);
                    }
                }
            }
        }
    }

    @Override
    public Module getContainingModule() {
        return SECURITY_MODULE;
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent e) {
        if (e.getGui() instanceof GuiDisconnected
                || e.getGui() instanceof GuiMultiplayer
                || e.getGui() instanceof GuiMainMenu) {
            // The live key set is handed over and read only when the delayed task runs.
            ShinSeikiScheduler.scheduleDelayedTask(() -> resetModules(modulePermissions.keySet()), 10);
        }
    }

    /**
     * Every module starts UNKNOWN, which counts as allowed, so all are registered before the
     * defaults are read; a resource with no first line leaves them so. A read failure is rethrown
     * unchecked and stops initialization.
     */
    public void initialize(Iterable<Module> modules) {
        for (Module module : modules) {
            defaultPermissions.put(module, OptionalBoolean.UNKNOWN);
            modulePermissions.put(module, OptionalBoolean.UNKNOWN);
            enableModule(module);
        }
        ResourceLocation location = new ResourceLocation("shinseikimod", "variant");
        try (IResource resource = Minecraft.func_71410_x().func_110442_L().func_110536_a(location);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(resource.func_110527_b()))) {
            String permissions = bufferedReader.readLine();
            if (permissions != null) {
                updateAllModuleSettings(permissions.trim(), SecurityScope.DEFAULT_SCOPE);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Can not load build variant", e);
        }
    }

    /**
     * Only a change of allowed state calls enableModule or disableModule, so a module is not
     * registered twice. Example: default UNKNOWN with active FALSE gives wasEnabled false and
     * isEnabled true, so the module is enabled again.
     */
    private void resetModules(Iterable<Module> modules) {
        LogUtil.debug("Permission reset...");
        for (Module module : modules) {
            OptionalBoolean oldPermission = modulePermissions.get(module);
            boolean wasEnabled = !oldPermission.isCertain() || oldPermission.asBool();
            OptionalBoolean newPermission = defaultPermissions.computeIfAbsent(module, x -> OptionalBoolean.UNKNOWN);
            boolean isEnabled = !newPermission.isCertain() || newPermission.asBool();
            modulePermissions.put(module, newPermission);
            if (!wasEnabled && isEnabled) {
                enableModule(module);
            } else if (wasEnabled && !isEnabled) {
                disableModule(module);
            }
        }
    }

    /**
     * split drops trailing empty strings but keeps inner ones, so "+A;;-B" yields an empty middle
     * option.
     */
    private void updateAllModuleSettings(String permissions, SecurityScope scope) {
        String[] options = permissions.split(";");
        for (String option : options) {
            updateModuleSettings(option, scope);
        }
    }

    private void updateModuleSettings(String option, SecurityScope scope) {
        // Keeps charAt(0) below from throwing on an empty option.
        if (option.isEmpty()) {
            return;
        }
        // Disabling everything is honoured only from chat; in DEFAULT_SCOPE "-ALL" falls through
        // and is matched as a module named "ALL".
        if (option.equalsIgnoreCase("-ALL") && scope == SecurityScope.ACTIVE_SCOPE) {
            for (Map.Entry<Module, OptionalBoolean> modulePermission : modulePermissions.entrySet()) {
                if (modulePermission.getKey().canEnabledStateBeChanged()) {
                    // Replacing the value of an existing key is not a structural change, so the
                    // entry-set iteration goes on.
                    modulePermissions.put(modulePermission.getKey(), OptionalBoolean.FALSE);
                    disableModule(modulePermission.getKey());
                }
            }
            return;
        }
        // Any first character other than '+' means disable: "-Foo" and "xFoo" both disable a
        // module named Foo.
        boolean enable = option.charAt(0) == '+';
        String module = option.substring(1);
        for (Map.Entry<Module, OptionalBoolean> modulePermission : modulePermissions.entrySet()) {
            if (modulePermission.getKey().getClass().getSimpleName().equalsIgnoreCase(module)) {
                if (modulePermission.getKey().canEnabledStateBeChanged()) {
                    OptionalBoolean defaultPermission = defaultPermissions.get(modulePermission.getKey());
                    // A default of FALSE locks the module off; no later option, from chat or the
                    // variant line, changes it.
                    if (defaultPermission == OptionalBoolean.FALSE) {
                        return;
                    }
                    // Only a certain FALSE counts as disabled, so "+Name" on an UNKNOWN module
                    // records TRUE without registering it again, while "-Name" on it does disable
                    // it.
                    boolean isModuleDisabled = modulePermission.getValue().isCertain() && !modulePermission.getValue().asBool();
                    // Active changes leave defaults alone, so the next reset undoes them.
                    if (scope == SecurityScope.ACTIVE_SCOPE) {
                        modulePermissions.put(modulePermission.getKey(), OptionalBoolean.of(enable));
                    } else {
                        defaultPermissions.put(modulePermission.getKey(), OptionalBoolean.of(enable));
                        modulePermissions.put(modulePermission.getKey(), OptionalBoolean.of(enable));
                    }
                    if (enable && isModuleDisabled) {
                        enableModule(modulePermission.getKey());
                    } else if (!enable && !isModuleDisabled) {
                        disableModule(modulePermission.getKey());
                    }
                }
                // Stops at the first class whose simple name matches, whether or not it was
                // changed.
                break;
            }
        }
    }

}
