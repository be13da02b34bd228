// Stand-in for IndexableListView (com.priviren.indexablelistview), which no registry serves: base of its list entries.
package com.priviren.indexablelistview;

public class IndexEntity {
    public IndexEntity() {
    }
}
