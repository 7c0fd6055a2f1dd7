/*
 * Names colour roles by pointing each one at a ColorPalette property, so the roles share those
 * instances instead of creating new ones. Reading any role first initializes ColorRoles, which in
 * turn initializes ColorPalette.
 */
package app.designtokens

object ColorRoles {
    val surfaceTint = ColorPalette.color8
    val onSurface = ColorPalette.color2
    val primary = ColorPalette.color3
    val onPrimary = ColorPalette.color7
    val outline = ColorPalette.color16
    val background = ColorPalette.color6
    val surfaceContainer = ColorPalette.color5
    val surfaceBright = ColorPalette.color1
    val surfaceLowest = ColorPalette.color0
    val onSurfaceVariant = ColorPalette.color14
    val surfaceVariant = ColorPalette.color13
    val secondaryContainer = ColorPalette.color19
    val onSecondaryContainer = ColorPalette.color18
    /**
     * Aliases another role rather than the palette, so it is the same instance as surfaceContainer
     * (color5) and must stay declared after it.
     */
    val primaryContainer = surfaceContainer
    val onPrimaryContainer = ColorPalette.color9
    val tertiary = ColorPalette.color23
    val tertiaryContainer = ColorPalette.color22
    val onTertiaryContainer = ColorPalette.color10
    val errorContainer = ColorPalette.color11
    val onError = ColorPalette.color15
    val error = ColorPalette.color17
    val surfaceDim = ColorPalette.color4
    val inverseSurface = ColorPalette.color20
    val inverseOnSurface = ColorPalette.color21
    /**
     * Likewise aliases surfaceTint, which is color8.
     */
    val scrim = surfaceTint
    val shadow = ColorPalette.color12
    val outlineVariant = ColorPalette.color24
    val onBackground = ColorPalette.color25
}
