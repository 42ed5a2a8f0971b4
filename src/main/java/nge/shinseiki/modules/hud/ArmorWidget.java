/*
 * HUD widget that shows four armor durability percentages as three-digit numbers inside brackets,
 * each colored by threshold. updateArmorData fills the text and color arrays that render later
 * draws left to right. It also records whether any slot holds armor, and the visibility check uses
 * that to hide the widget outside the editor. Position and size are kept in thousandths of the
 * scaled screen.
 */
package nge.shinseiki.modules.hud;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;

import nge.shinseiki.gui.hud.Widget;

public class ArmorWidget extends Widget {
    private boolean armorExisting;
    private final String[] formattedDurabilities;
    private final int[] formatColors;

    public ArmorWidget(int x, int y, Function<Boolean, Boolean> visibilityCheck) {
        super("armor", (editor) -> true);
        // The check passed to super is replaced here because a lambda reading this.armorExisting
        // cannot be built in the super call. In the editor the widget stays visible even with no
        // armor.
        this.visibilityCheck = (editor) -> visibilityCheck.apply(editor) && (this.armorExisting || editor);
        this.positionX = x;
        this.positionY = y;
        this.formattedDurabilities = new String[]{"---", "---", "---", "---"};
        this.formatColors = new int[]{0, 0, 0, 0};
        this.onResize();
        this.updateAlignments();
    }

    public void updateArmorData(int[] percentages) {
        this.armorExisting = false;
        // Only the sub-second phase is kept, so durability of 5 or below alternates between two
        // colors each half second. The blink moves only as often as this method is called.
        long millis = System.currentTimeMillis() % 1000L;
        for (int i = 0; i < 4; i++) {
            // A negative percentage marks an empty slot.
            if (percentages[i] >= 0) {
                this.armorExisting = true;
                // Zero-pads to three digits, so 7 becomes 007 and matches the width of the ---
                // placeholder.
                this.formattedDurabilities[i] = String.format("%1$03d", percentages[i]);
                int durability = percentages[i];
                // The bands are checked top-down, so each one excludes those above it. For
                // example, 60 fails 100 and >75 and lands in the >50 band.
                if (durability == 100)
                    this.formatColors[i] = 0x00AA00;
                else if (durability > 75)
                    this.formatColors[i] = 0x55FF55;
                else if (durability > 50)
                    this.formatColors[i] = 0xFFAA00;
                else if (durability > 25)
                    this.formatColors[i] = 0xFFFF55;
                else if (durability > 10)
                    this.formatColors[i] = 0xFF5555;
                else if (durability > 5)
                    this.formatColors[i] = 0xAA0000;
                else
                    this.formatColors[i] = millis > 500L ? 0xAA0000 : 0xFFFFFF;
            } else {
                this.formattedDurabilities[i] = "---";
                this.formatColors[i] = 0xAAAAAA;
            }
        }
    }

    @Override
    public void render(ScaledResolution scaledResolution) {
        // Converts thousandths to scaled pixels, e.g. positionX 500 on a 320-wide screen gives
        // 160.
        int posX = (int) (positionX * scaledResolution.func_78326_a() / 1000.0), posY = (int) (positionY * scaledResolution.func_78328_b() / 1000.0);
        FontRenderer renderer = Minecraft.func_71410_x().field_71466_p;
        // Each returned value becomes the x of the next segment, chaining the pieces across the
        // line.
        posX = renderer.func_78276_b("Armor: [", posX + 3, posY + 2, 0xFFFFFF);
        for (int i = 0; i < 4; i++) {
            posX = renderer.func_78276_b(this.formattedDurabilities[i], posX, posY + 2, this.formatColors[i]);
            if (i < 3)
                posX = renderer.func_78276_b(" ", posX, posY + 2, 0xFFFFFF);
        }
        renderer.func_78276_b("]", posX, posY + 2, 0xFFFFFF);
    }

    @Override
    public void onResize() {
        FontRenderer renderer = Minecraft.func_71410_x().field_71466_p;
        ScaledResolution scaledResolution = new ScaledResolution(Minecraft.func_71410_x());
        // Stores 11 scaled pixels in thousandths of the height, e.g. 11000 / 240 gives 45 after
        // integer division.
        this.height = 11000 / scaledResolution.func_78328_b();
        // Measures the placeholder text plus 4 pixels of padding, then converts the result to
        // thousandths of the screen width.
        this.width = renderer.func_78256_a("Armor: [--- --- --- ---]") + 4;
        this.width = 1000 * this.width / scaledResolution.func_78326_a();
        super.onResize();
    }

    public boolean isArmorExisting() {
        return this.armorExisting;
    }
}
