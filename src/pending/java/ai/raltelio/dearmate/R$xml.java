/*
 * Holds one XML resource ID, provider_paths, as an int constant in a class that has no instances.
 */
package ai.raltelio.dearmate;

public final class R$xml {
    public static final int provider_paths = 2132082690;

    private R$xml() {
    }
}
