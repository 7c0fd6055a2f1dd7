/*
 * The one injection method the block screen's Hilt component provides.
 */
package block;

/**
 * BaseListActivity casts the generated component to this type before injecting BlockActivity.
 */
public interface BlockActivityComponent {
    void injectBlockActivity();
}
