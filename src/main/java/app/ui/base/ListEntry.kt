package app.ui.base

/**
 * List item that also provides a view type
 */
interface ListEntry : ViewTypeProvider, ListItem
