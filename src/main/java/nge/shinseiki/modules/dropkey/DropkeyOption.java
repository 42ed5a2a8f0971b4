/*
 * Drop Key option that is forced on at every load, and on each change stores the new state and
 * then has the drop-key module rebind or unbind the key.
 */
package nge.shinseiki.modules.dropkey;

import nge.shinseiki.ShinSeikiMod;
import nge.shinseiki.modules.config.option.Option;

public class DropkeyOption extends Option {
    public DropkeyOption() {
        super("Drop Key", true);
    }

    @Override
    public void load() {
        state = true;
    }

    @Override
    public void set(boolean state) {
        this.state = state;
        ((DropkeyModule) ShinSeikiMod.getMod().getModule(DropkeyModule.class)).handleOptionChange();
    }
}
