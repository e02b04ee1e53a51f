/*
 * Orders AdRequester instances by their priority field, delegating the comparison to
 * UtilityHelperApp.compareNullable.
 */
package ads.requester

import app.update.UtilityHelperApp

/**
 * 比较器，用于比较两个AdRequester对象的优先级。
 */
class PriorityComparator<T> : Comparator<AdRequester> {
    /**
     * 比较两个AdRequester对象o1和o2的优先级。
     */
    override fun compare(o1: AdRequester, o2: AdRequester): Int {
        return UtilityHelperApp.compareNullable(o1.priority, o2.priority)
    }
}
