/*
 * Lombok generates a constructor taking color, worldX and worldZ in that order, plus a getter and
 * setter for each field.
 */
package nge.shinseiki.modules.hud;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
public class Marker {
    @Getter @Setter private int color;
    @Getter @Setter private int worldX;
    @Getter @Setter private int worldZ;
}
