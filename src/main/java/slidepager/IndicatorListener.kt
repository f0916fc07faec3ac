package slidepager

/**
 * Implemented by the screen that hosts the headline page indicator (IndicatorAdapter).
 */
interface IndicatorListener
