package com.fenvolin.lib.design.adapter.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.lib.design.adapter.recycler.dataset.IDataSetGroup;
import com.fenvolin.lib.design.adapter.recycler.holders.ChildViewHolder;
import com.fenvolin.lib.design.adapter.recycler.holders.GroupViewHolder;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolders;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's grouped list adapter: each group's header row followed by its children's rows, made
 * by the holder classes through their (Context, RecyclerView) constructors. A tap on a child goes to the listener.
 */
public class AbsAdapterGroup<G, C> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int GROUP = 0;
    private static final int CHILD = 1;

    private final Context context;
    private final Class<? extends GroupViewHolder<G, C>> groupClass;
    private final Class<? extends ChildViewHolder<G, C>> childClass;
    private final DataSet dataSet = new DataSet();
    private OnChildItemClickListener<G, C> listener;

    public AbsAdapterGroup(Context context, Class<? extends GroupViewHolder<G, C>> groupClass,
                           Class<? extends ChildViewHolder<G, C>> childClass) {
        this.context = context;
        this.groupClass = groupClass;
        this.childClass = childClass;
    }

    public interface OnChildItemClickListener<G, C> {
        boolean onChildItemClick(int groupPosition, int childPosition, G groupItem, int positionInGroup, C childItem);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener<G, C> listener) {
        this.listener = listener;
    }

    public IDataSetGroup<G, C> getDataSet() {
        return dataSet;
    }

    /** {group index, child index or -1 for the header} of an adapter position. */
    private int[] locate(int position) {
        for (int g = 0; g < dataSet.groups.size(); g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            position--;
            int size = dataSet.childs.get(g).size();
            if (position < size) {
                return new int[]{g, position};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = dataSet.groups.size();
        for (List<C> c : dataSet.childs) {
            count += c.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            Class<? extends RecyclerView.ViewHolder> cls = viewType == GROUP ? groupClass : childClass;
            RecyclerView.ViewHolder holder = cls.getConstructor(Context.class, RecyclerView.class).newInstance(context, (RecyclerView) parent);
            if (viewType == CHILD) {
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || listener == null) {
                        return;
                    }
                    int[] at = locate(position);
                    listener.onChildItemClick(at[0], position, dataSet.groups.get(at[0]), at[1], dataSet.childs.get(at[0]).get(at[1]));
                });
            }
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        G group = dataSet.groups.get(at[0]);
        if (at[1] < 0) {
            ItemViewHolders.bindGroup((GroupViewHolder<G, C>) holder, position, at[0], group, dataSet.childs.get(at[0]));
        } else {
            ItemViewHolders.bindChild((ChildViewHolder<G, C>) holder, position, at[0], group, at[1], dataSet.childs.get(at[0]).get(at[1]), dataSet);
        }
    }

    class DataSet implements IDataSetGroup<G, C> {
        final List<G> groups = new ArrayList<>();
        final List<List<C>> childs = new ArrayList<>();

        @Override
        public boolean isEmpty() {
            return groups.isEmpty();
        }

        @Override
        public Iterable<G> getGroups() {
            return groups;
        }

        @Override
        public int indexOf(G group) {
            return groups.indexOf(group);
        }

        @Override
        public List<C> getChilds(int groupPosition) {
            return childs.get(groupPosition);
        }

        @Override
        public void addGroup(G group, List<C> list) {
            groups.add(group);
            childs.add(new ArrayList<>(list));
        }

        @Override
        public void addChild(G group, C child) {
            childs.get(groups.indexOf(group)).add(child);
        }

        @Override
        public void clear() {
            groups.clear();
            childs.clear();
        }
    }
}
