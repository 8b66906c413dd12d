// Stand-in for Minecraft's game options; options screens only hand it on.
package net.minecraft.client;

public class Options {
}
