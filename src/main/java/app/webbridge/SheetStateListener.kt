package app.webbridge

/**
 * The scroll-changed listener of NetkeibaWebView. Its only implementer, app.evtefen.EvteFenDragListener,
 * carries the touch flags and the bottom sheet's behaviour that NetkeibaWebView.onScrollChanged reads.
 */
interface SheetStateListener
