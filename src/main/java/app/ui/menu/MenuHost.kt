package app.ui.menu

/**
 * The screen that hosts the menu web page: MenuJsBridge is built with it and reaches the menu's
 * WebView through it while the page sorts its items (MenuFragment implements it).
 */
interface MenuHost
