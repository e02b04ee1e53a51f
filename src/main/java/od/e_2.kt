package od

/**
 * Marks a continuation whose own toString already describes it for debugging.
 */
interface e_2
