/*
 * Collects a sequence into a List by draining its iterator once. An empty sequence returns the
 * shared EmptyList.INSTANCE, and one element goes through Lists.listOf. Only two or more elements
 * build a new ArrayList: for a, b it adds a first, then loops to add b.
 */
package sequences;

import lists.EmptyList;
import lists.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequencesKt extends SequenceBase {
    public static List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return Lists.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
