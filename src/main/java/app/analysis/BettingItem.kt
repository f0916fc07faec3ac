package app.analysis

/**
 * The collapse listener of a data-analysis section header: the section view that owns the header
 * (DataAnalysisCollapseView). The header binding keeps it as its collapseListener variable, and
 * the header's click listener toggles that view's body.
 */
interface BettingItem
