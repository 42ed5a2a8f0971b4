/*
 * A module that also exposes calls to load and to save its state.
 */
package nge.shinseiki.modules;

public interface SavestateModule extends Module {

    void loadState();

    void saveState();

}
