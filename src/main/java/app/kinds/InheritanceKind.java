/*
 * Names two inheritance kinds, SUPERTYPE and COMMON, carrying no data or behavior.
 */
package app.kinds;

public enum InheritanceKind {
    SUPERTYPE,
    COMMON;
}
