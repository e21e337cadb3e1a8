/*
 * Carries a child row's group and child indexes as a view tag, which
 * CourseTreeAdapter.getChildView sets on the child's toggle view.
 */
package cn.com.obdarix.tx.views.adapter_tx;

public final class ChildTag {
    int groupPosition;
    int childPosition;

    final CourseTreeAdapter owner;


    public ChildTag(CourseTreeAdapter owner) {
        this.owner = owner;
    }
}
