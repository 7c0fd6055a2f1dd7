package chatmodel

/**
 * One entry of the chat room's menu: the action sent when chosen and the label shown.
 */
data class MenuItem(val action: String?, val label: String)
