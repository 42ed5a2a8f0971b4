/*
 * Names a group of options; equality is by identity, so two groups with the same name stay
 * distinct.
 */
package nge.shinseiki.modules.config.option;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class OptionGroup {
	private final String groupName;

	@Override
	public int hashCode() {
		return super.hashCode() ^ groupName.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj == this;
	}
}
