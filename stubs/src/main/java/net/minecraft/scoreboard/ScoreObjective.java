/* Stand-in for the host (Minecraft 1.12.2, Forge, authlib, LWJGL): a plain replacement that lets the mod run here. */
package net.minecraft.scoreboard;

public class ScoreObjective {
    private final IScoreCriteria.EnumRenderType renderType;

    public ScoreObjective(IScoreCriteria.EnumRenderType renderType) {
        this.renderType = renderType;
    }

    public IScoreCriteria.EnumRenderType func_178766_e() {
        return renderType;
    }
}
