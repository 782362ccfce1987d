/*
 * Orders TaskInfo items by ascending sort value; any other element type fails the cast.
 */
package app.gift

import com.rm.game.support.net.bean.TaskInfo
import java.util.Comparator

class TaskSortComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TaskInfo).sort, (o2 as TaskInfo).sort)
    }
}
