/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraftforge.fml.common.eventhandler;

/**
 * This stub has no cancellation or result, unlike Forge's Event.
 */
public class Event {
}
