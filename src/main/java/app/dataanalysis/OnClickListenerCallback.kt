package app.dataanalysis

/**
 * Marks the binding that owns a DataAnalysisClickListener: the data-analysis section header
 * binding, whose collapse listener the click toggles.
 */
interface OnClickListenerCallback
