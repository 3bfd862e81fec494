package com.fenvolin.lib.design.adapter.recycler.dataset;

import java.util.List;

/** Stand-in for the maker's grouped data: groups in order, each with its children. */
public interface IDataSetGroup<G, C> {
    boolean isEmpty();

    Iterable<G> getGroups();

    int indexOf(G group);

    List<C> getChilds(int groupPosition);

    void addGroup(G group, List<C> childs);

    void addChild(G group, C child);

    void clear();
}
