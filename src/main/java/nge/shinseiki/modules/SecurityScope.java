/*
 * Chooses whether a permission change sets defaults and active values, or only active ones.
 */
package nge.shinseiki.modules;

public enum SecurityScope {

    DEFAULT_SCOPE, ACTIVE_SCOPE

}
