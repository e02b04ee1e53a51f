/*
 * Declares a concrete SyncAccountHolder subclass that adds no members of its own.
 */
package startup

import util.SyncAccountHolder

class StartupPlaceholder : SyncAccountHolder()
